/*
 * Shows a dialog with an icon, a message and one button, each set by chained calls. The button's
 * tap goes to an optional listener; with none set, the tap does nothing in this class.
 */
package com.norlenor.carservice.widget

import android.app.Dialog
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.norlenor.carservice.R

/**
 * 结果弹框：图标、文字和一个按钮
 */
class MyCarCancelDialog(context: Context) : Dialog(context) {

    private var listener: OnClickBottomListener? = null

    init {
        setContentView(R.layout.dialog_my_car_cancel)
        findViewById<TextView>(R.id.negtive).setOnClickListener { listener?.onNegtiveClick() }
    }

    /**
     * This works as soon as the dialog exists, because init has already set the layout; resId must
     * name an image the ImageView can load.
     */
    fun setImg(resId: Int): MyCarCancelDialog {
        findViewById<ImageView>(R.id.img).setImageResource(resId)
        return this
    }

    fun setMessage(message: CharSequence): MyCarCancelDialog {
        findViewById<TextView>(R.id.message).text = message
        return this
    }

    fun setOnClickBottomListener_2(listener: OnClickBottomListener): MyCarCancelDialog {
        this.listener = listener
        return this
    }

    interface OnClickBottomListener {
        fun onNegtiveClick()
    }
}
