// Stand-in for XPopup's popups (library not served by any registry): only what this app calls.
// A popup is a view shown in a Dialog; with a watch view it opens just below that view.
package com.lxj.xpopup.core

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

abstract class BasePopupView(context: Context) : FrameLayout(context) {

    internal var watchView: View? = null
    internal var shadowBg = true
    private var dialog: Dialog? = null

    /** Where the popup opens when no watch view is given. */
    protected open val popupGravity = Gravity.CENTER

    /** The popup's layout; 0 when the subclass builds its views itself. */
    protected open fun getImplLayoutId(): Int = 0

    /** Called once, after the layout is inflated. */
    protected open fun onCreate() {}

    /** A white column, added to the popup, that starts with the title. */
    protected fun titledBox(title: CharSequence?): LinearLayout {
        val box = LinearLayout(context)
        box.orientation = LinearLayout.VERTICAL
        box.setBackgroundColor(Color.WHITE)
        box.setPadding(48, 32, 48, 32)
        box.addView(TextView(context).apply { text = title; textSize = 17f; setTextColor(Color.BLACK) })
        addView(box)
        return box
    }

    fun show(): BasePopupView {
        val shown = dialog ?: Dialog(context).also {
            dialog = it
            if (getImplLayoutId() != 0) LayoutInflater.from(context).inflate(getImplLayoutId(), this, true)
            onCreate()
            it.setContentView(this)
        }
        shown.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            if (!shadowBg) window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.setGravity(popupGravity)
            watchView?.let { view ->
                val at = IntArray(2)
                view.getLocationOnScreen(at)
                window.setGravity(Gravity.TOP or Gravity.START)
                window.attributes = window.attributes.also { it.x = at[0]; it.y = at[1] + view.height }
            }
        }
        shown.show()
        return this
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}
