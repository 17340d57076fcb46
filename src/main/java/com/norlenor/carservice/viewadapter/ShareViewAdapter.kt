/*
 * Implements ShareCodeView with empty bodies, so an open subclass overrides only what it uses.
 */
package com.norlenor.carservice.viewadapter

import com.norlenor.carservice.base.BaseViewAdapter
import com.norlenor.carservice.ui.my.model.GiftShareBean
import com.norlenor.carservice.view.ShareCodeView

open class ShareViewAdapter : BaseViewAdapter(), ShareCodeView {
    /**
     * Receives a non-null bean, so an override needs no null check.
     */
    override fun getShareCodeSuc(giftShare: GiftShareBean) {

    }

    override fun showLoading(content: String?) {

    }

    override fun dismissLoading() {

    }

    override fun httpError(displayMessage: String?) {

    }
}
