package com.norlenor.carservice.viewadapter

import com.norlenor.carservice.base.BaseViewAdapter
import com.norlenor.carservice.ben.ChooseCouponBean
import com.norlenor.carservice.ben.ConditionPartHistoryBean
import com.norlenor.carservice.ben.HomePartOrderBean
import com.norlenor.carservice.ben.OrderPayAliInfoBean
import com.norlenor.carservice.ben.OrderPayInfoBean
import com.norlenor.carservice.view.OrderView

/**
 * An open no-op OrderView covering every order and payment callback.
 */
open class OrderViewAdapter : BaseViewAdapter(), OrderView {
    override fun getNoPayCouponList(includeNull: OrderPayInfoBean?) {

    }

    override fun getOrderCouponList(includeNull: List<ChooseCouponBean>?) {

    }

    /**
     * Both payment check outcomes do nothing by default, so a subclass must override both or one
     * result goes unnoticed.
     */
    override fun checkPayFail() {

    }

    override fun checkPaySucc() {

    }

    /**
     * The Ali and non-Ali pay info callbacks are independent, and overriding one does not cover
     * the other.
     */
    override fun getAliOrderPayInfoSucc(includeNull: OrderPayAliInfoBean?) {

    }

    override fun getOrderPayInfoSucc(includeNull: OrderPayInfoBean?) {

    }

    override fun getPlateOrderSucc(includeNull: List<HomePartOrderBean>?) {

    }

    override fun getUnPayOrderSucc(includeNull: List<HomePartOrderBean>?) {

    }

    override fun getOrderDetails(includeNull: HomePartOrderBean?) {

    }

    override fun getMoneySucc(includeNull: Int) {

    }

    override fun reportSucc() {

    }

    override fun getHistorySucc(includeNull: List<ConditionPartHistoryBean>?) {

    }

    override fun getWalletPay(includeNull: OrderPayInfoBean?) {

    }

    override fun showLoading(content: String?) {

    }

    override fun dismissLoading() {

    }

    override fun httpError(displayMessage: String?) {

    }
}
