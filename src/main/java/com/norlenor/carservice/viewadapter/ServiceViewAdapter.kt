/*
 * Implements ServiceView with empty bodies for every callback and hook. An open subclass picks the
 * service, reward, coupon or car results it needs.
 */
package com.norlenor.carservice.viewadapter

import com.norlenor.carservice.base.BaseViewAdapter
import com.norlenor.carservice.ben.CouponsListBean
import com.norlenor.carservice.ben.RewordListBean
import com.norlenor.carservice.ben.ServiceCarListBean
import com.norlenor.carservice.ben.ServiceListBean
import com.norlenor.carservice.view.ServiceView

open class ServiceViewAdapter : BaseViewAdapter(),ServiceView{
    /**
     * Coupon success and failure are both empty, so a claim gives no feedback unless both are
     * overridden.
     */
    override fun getCouponSucc() {

    }

    override fun getCouponFails() {

    }

    override fun getAllRewordListSucc(list: List<RewordListBean>?) {

    }

    override fun getRewordTypeSucc(list: List<String>?) {

    }

    override fun getRabCouponsList(list: List<CouponsListBean>?) {

    }

    override fun getCarListSucc(list: List<ServiceCarListBean>?) {

    }

    override fun getServiceListSucc(list: List<ServiceListBean>?) {

    }

    /**
     * This and httpError are separate empty hooks; a subclass that shows errors must override both
     * to cover service-specific failures.
     */
    override fun getServiceError(displayMessage: String?) {

    }

    override fun showLoading(content: String?) {

    }

    override fun dismissLoading() {

    }

    override fun httpError(displayMessage: String?) {

    }
}
