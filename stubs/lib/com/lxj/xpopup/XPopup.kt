// Stand-in for XPopup (library not served by any registry): only what this app calls.
package com.lxj.xpopup

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.BottomListPopupView
import com.lxj.xpopup.impl.ConfirmPopupView
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.lxj.xpopup.interfaces.OnSelectListener

object XPopup {

    class Builder(private val context: Context) {
        private var shadowBg = true
        private var watchView: View? = null

        fun hasShadowBg(has: Boolean) = apply { shadowBg = has }

        /** The popup opens at this view. */
        fun watchView(view: View) = apply { watchView = view }

        fun asCustom(popup: BasePopupView): BasePopupView {
            popup.shadowBg = shadowBg
            // In XPopup the watch view only records where a touch landed, for popups that attach
            // there; this stub places any popup just below the view.
            popup.watchView = watchView
            return popup
        }

        fun asConfirm(
            title: CharSequence?, content: CharSequence?, cancelText: CharSequence?, confirmText: CharSequence?,
            confirmListener: OnConfirmListener?, cancelListener: OnCancelListener?, isHideCancel: Boolean
        ): BasePopupView = asCustom(
            ConfirmPopupView(context, title, content, cancelText, confirmText, confirmListener, cancelListener, isHideCancel)
        )

        fun asBottomList(title: CharSequence?, data: Array<String>, listener: OnSelectListener?): BasePopupView =
            asCustom(BottomListPopupView(context, title, data, listener))
    }
}
