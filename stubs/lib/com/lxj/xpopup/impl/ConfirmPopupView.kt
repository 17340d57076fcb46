// Stand-in for XPopup's ConfirmPopupView (library not served by any registry): a title, a text and
// two buttons; either button closes it after calling its listener.
package com.lxj.xpopup.impl

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener

@SuppressLint("ViewConstructor")
class ConfirmPopupView(
    context: Context,
    private val title: CharSequence?,
    private val content: CharSequence?,
    private val cancelText: CharSequence?,
    private val confirmText: CharSequence?,
    private val confirmListener: OnConfirmListener?,
    private val cancelListener: OnCancelListener?,
    private val isHideCancel: Boolean
) : BasePopupView(context) {

    override fun onCreate() {
        val box = titledBox(title)
        box.addView(TextView(context).apply { text = content; setPadding(0, 24, 0, 24) })
        val buttons = LinearLayout(context)
        if (!isHideCancel) buttons.addView(TextView(context).apply {
            // XPopup keeps its own default labels when the given text is empty; this stub shows
            // the text as given, so a null label leaves the button blank.
            text = cancelText
            setPadding(0, 16, 64, 16)
            setOnClickListener { cancelListener?.onCancel(); dismiss() }
        })
        buttons.addView(TextView(context).apply {
            text = confirmText
            setTextColor(Color.rgb(0x21, 0x8f, 0xf0))
            setPadding(0, 16, 0, 16)
            setOnClickListener { confirmListener?.onConfirm(); dismiss() }
        })
        box.addView(buttons)
    }
}
