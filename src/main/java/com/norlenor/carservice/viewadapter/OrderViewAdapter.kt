/*
 * Implements every OrderView callback, and the loading and error hooks, with empty bodies. An open
 * subclass overrides only the order, payment or coupon results it uses, and every other call does
 * nothing.
 */
package com.norlenor.carservice.viewadapter

import com.norlenor.carservice.base.BaseViewAdapter
import com.norlenor.carservice.ben.ChooseCouponBean
import com.norlenor.carservice.ben.ConditionPartHistoryBean
import com.norlenor.carservice.ben.HomePartOrderBean
import com.norlenor.carservice.ben.OrderPayAliInfoBean
import com.norlenor.carservice.ben.OrderPayInfoBean
import com.norlenor.carservice.view.OrderView

open class OrderViewAdapter : BaseViewAdapter(), OrderView {
    override fun getNoPayCouponList(bean: OrderPayInfoBean?) {

    }

    override fun getOrderCouponList(list: List<ChooseCouponBean>?) {

    }

    /**
     * checkPayFail and checkPaySucc are both empty, so a subclass that handles payment should
     * override the pair; overriding only one drops the other outcome.
     */
    override fun checkPayFail() {

    }

    override fun checkPaySucc() {

    }

    /**
     * The two pay info callbacks take different bean types, so each payment kind needs its own
     * override.
     */
    override fun getAliOrderPayInfoSucc(bean: OrderPayAliInfoBean?) {

    }

    override fun getOrderPayInfoSucc(bean: OrderPayInfoBean?) {

    }

    override fun getPlateOrderSucc(list: List<HomePartOrderBean>?) {

    }

    override fun getUnPayOrderSucc(list: List<HomePartOrderBean>?) {

    }

    override fun getOrderDetails(bean: HomePartOrderBean?) {

    }

    override fun getMoneySucc(money: Int) {

    }

    override fun reportSucc() {

    }

    override fun getHistorySucc(list: List<ConditionPartHistoryBean>?) {

    }

    override fun getWalletPay(bean: OrderPayInfoBean?) {

    }

    override fun showLoading(content: String?) {

    }

    override fun dismissLoading() {

    }

    override fun httpError(displayMessage: String?) {

    }
}
