/*
 * Implements ShopView with empty bodies, so an open subclass overrides only the shop results it
 * shows.
 */
package com.norlenor.carservice.viewadapter

import com.norlenor.carservice.base.BaseViewAdapter
import com.norlenor.carservice.ben.ShopListBean
import com.norlenor.carservice.view.ShopView

open class ShopViewAdapter : BaseViewAdapter(), ShopView {
    override fun getShopList(list: List<ShopListBean>?) {

    }

    /**
     * The details reuse ShopListBean and may be null.
     */
    override fun getShopDetails(bean: ShopListBean?) {

    }

    override fun showLoading(content: String?) {

    }

    override fun dismissLoading() {

    }

    override fun httpError(displayMessage: String?) {

    }
}
