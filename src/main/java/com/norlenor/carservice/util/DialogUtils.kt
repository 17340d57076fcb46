/*
 * Wraps XPopup builders for the two dialog shapes used here: a bottom list and a confirm dialog.
 */
package com.norlenor.carservice.util

import android.app.Activity
import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.lxj.xpopup.interfaces.OnSelectListener

/**
 * 弹框
 */
object DialogUtils {

    /** 底部弹框，列出 content（如停车场） */
    fun showBottomChoiceDialog(context: Context, content: String, listener: OnSelectListener) {
        // The list always holds exactly one entry, content, under the fixed title 适用停车场, so
        // picking it reports position 0.
        XPopup.Builder(context).asBottomList("适用停车场", arrayOf(content), listener).show()
    }

    /** 确认弹框：左 cancelText，右 confirmText */
    fun showCustomDialog(
        activity: Activity, title: String, content: String, cancelText: String, confirmText: String,
        isHideCancel: Boolean, confirmListener: OnConfirmListener, cancelListener: OnCancelListener
    ) {
        // The arguments are forwarded in asConfirm's own order, with isHideCancel last.
        XPopup.Builder(activity)
            .asConfirm(title, content, cancelText, confirmText, confirmListener, cancelListener, isHideCancel)
            .show()
    }
}
