// Stand-in for XPopup's BottomListPopupView (library not served by any registry): a title over
// one row per item, at the bottom of the screen; a tapped row is handed to the listener.
package com.lxj.xpopup.impl

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.widget.TextView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.OnSelectListener

@SuppressLint("ViewConstructor")
class BottomListPopupView(
    context: Context,
    private val title: CharSequence?,
    private val data: Array<String>,
    private val listener: OnSelectListener?
) : BasePopupView(context) {

    override val popupGravity = Gravity.BOTTOM

    override fun onCreate() {
        val box = titledBox(title)
        data.forEachIndexed { position, item ->
            box.addView(TextView(context).apply {
                text = item
                setPadding(0, 24, 0, 24)
                setOnClickListener { listener?.onSelect(position, item); dismiss() }
            })
        }
    }
}
