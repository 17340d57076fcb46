/*
 * Shows a two-button dialog from its own layout and passes each button tap to one optional
 * listener. The setters return the dialog so calls can be chained, and a tap made before any
 * listener is set does nothing.
 */
package com.norlenor.carservice.widget

import android.app.Dialog
import android.content.Context
import android.widget.TextView
import com.norlenor.carservice.R

/**
 * 取消月卡确认框：positive 为“再想想”，negtive 为“确定取消”
 */
class MonthCancelDialog(context: Context) : Dialog(context) {

    private var listener: OnClickBottomListener? = null

    init {
        setContentView(R.layout.dialog_month_cancel)
        // Both handlers read listener when the tap happens, so a listener set after construction
        // still gets the taps.
        findViewById<TextView>(R.id.positive).setOnClickListener { listener?.onPositiveClick() }
        findViewById<TextView>(R.id.negtive).setOnClickListener { listener?.onNegtiveClick() }
    }

    fun setMessage(message: CharSequence): MonthCancelDialog {
        findViewById<TextView>(R.id.message).text = message
        return this
    }

    fun setOnClickBottomListener_2(listener: OnClickBottomListener): MonthCancelDialog {
        this.listener = listener
        return this
    }

    interface OnClickBottomListener {
        fun onPositiveClick()
        fun onNegtiveClick()
    }
}
