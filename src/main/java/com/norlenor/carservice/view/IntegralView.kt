/*
 * Callbacks for points data: the current balance as an Int, shop category titles, shop items and
 * detail records.
 */
package com.norlenor.carservice.view

import com.norlenor.carservice.base.BaseView
import com.norlenor.carservice.ben.IntegralShopBean
import com.norlenor.carservice.ben.IntegralShopTitleBean
import com.norlenor.carservice.ui.my.model.IntegralDetailsBean

interface IntegralView : BaseView {
    fun getIntegral(integral:Int)
    fun getIntegralShopTitle(list: List<IntegralShopTitleBean>?)
    /**
     * This is the only list here that is declared non-null, so implementers need not check it for
     * null.
     */
    fun getIntegralShopList(list: List<IntegralShopBean>)
    fun getIntegralDetailsList(list:List<IntegralDetailsBean>?)
}
