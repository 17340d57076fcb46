/*
 * Implements IntegralView with empty bodies for every callback and hook, so an open subclass
 * handles only the points results it needs.
 */
package com.norlenor.carservice.viewadapter

import com.norlenor.carservice.base.BaseViewAdapter
import com.norlenor.carservice.ben.IntegralShopBean
import com.norlenor.carservice.ben.IntegralShopTitleBean
import com.norlenor.carservice.ui.my.model.IntegralDetailsBean
import com.norlenor.carservice.view.IntegralView

open class IntegralViewAdapter : BaseViewAdapter(), IntegralView {
    override fun getIntegral(integral: Int) {

    }

    override fun getIntegralShopTitle(list: List<IntegralShopTitleBean>?) {

    }

    /**
     * The override keeps the non-null list parameter from IntegralView, unlike the other list
     * callbacks.
     */
    override fun getIntegralShopList(list: List<IntegralShopBean>) {

    }

    override fun getIntegralDetailsList(list: List<IntegralDetailsBean>?) {

    }

    override fun showLoading(content: String?) {

    }

    override fun dismissLoading() {

    }

    override fun httpError(displayMessage: String?) {

    }
}
