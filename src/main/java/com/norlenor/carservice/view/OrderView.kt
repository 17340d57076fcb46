/*
 * Callbacks for order work: the balance, part history, order details, unpaid and per-plate order
 * lists, wallet payment, two kinds of payment info, payment checks and coupon choices. Most
 * results are nullable, so each implementation must allow for a missing bean or list.
 */
package com.norlenor.carservice.view

import com.norlenor.carservice.base.BaseView
import com.norlenor.carservice.ben.ChooseCouponBean
import com.norlenor.carservice.ben.ConditionPartHistoryBean
import com.norlenor.carservice.ben.HomePartOrderBean
import com.norlenor.carservice.ben.OrderPayAliInfoBean
import com.norlenor.carservice.ben.OrderPayInfoBean

interface OrderView : BaseView {
    /**
     * The amount arrives as a plain Int; this interface does not fix its unit.
     */
    fun getMoneySucc(money:Int)
    fun reportSucc()
    fun getHistorySucc(list:List<ConditionPartHistoryBean>?)
    fun getWalletPay(bean:OrderPayInfoBean?)
    fun getOrderDetails(bean: HomePartOrderBean?)
    fun getUnPayOrderSucc(list: List<HomePartOrderBean>?)
    fun getPlateOrderSucc(list: List<HomePartOrderBean>?)
    /**
     * getOrderPayInfoSucc and getAliOrderPayInfoSucc take different bean types, so each payment
     * kind needs its own handling.
     */
    fun getOrderPayInfoSucc(bean:OrderPayInfoBean?)
    fun getAliOrderPayInfoSucc(bean:OrderPayAliInfoBean?)
    /**
     * Neither payment check callback carries data, so the receiver must keep any order context
     * itself.
     */
    fun checkPaySucc()
    fun checkPayFail()
    fun getOrderCouponList(list:List<ChooseCouponBean>?)
//    获取不使用优惠券的支付金额
    fun getNoPayCouponList(bean:OrderPayInfoBean?)
}
