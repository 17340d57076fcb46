/*
 * Implements MonthCardView with empty bodies, so an open subclass overrides only what it needs.
 */
package com.norlenor.carservice.viewadapter

import com.norlenor.carservice.base.BaseViewAdapter
import com.norlenor.carservice.ben.MonthCardListBean
import com.norlenor.carservice.view.MonthCardView

open class MonthCardViewAdapter : BaseViewAdapter(),MonthCardView{
    override fun getMonthCardSucc(records: List<MonthCardListBean>?) {

    }

    override fun showLoading(content: String?) {

    }

    override fun dismissLoading() {

    }

    /**
     * Left empty, so a failed request reports nothing unless this is overridden.
     */
    override fun httpError(displayMessage: String?) {

    }
}
