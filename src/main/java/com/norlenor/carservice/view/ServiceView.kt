/*
 * Callbacks for services, rewards, reward types, coupon claims, grabbed coupons and service cars.
 */
package com.norlenor.carservice.view

import com.norlenor.carservice.base.BaseView
import com.norlenor.carservice.ben.CouponsListBean
import com.norlenor.carservice.ben.RewordListBean
import com.norlenor.carservice.ben.ServiceCarListBean
import com.norlenor.carservice.ben.ServiceListBean

interface ServiceView : BaseView {
    fun getServiceListSucc(list: List<ServiceListBean>?)
    /**
     * A service-specific error path with a nullable message, separate from httpError; a null
     * message must be handled.
     */
    fun getServiceError(displayMessage: String?)
    fun getAllRewordListSucc(list: List<RewordListBean>?)
    /**
     * Reward types arrive as plain strings, not beans.
     */
    fun getRewordTypeSucc(list: List<String>?)
    fun getCouponSucc()
    fun getCouponFails()
    fun getRabCouponsList(list: List<CouponsListBean>?)
    fun getCarListSucc(list: List<ServiceCarListBean>?)
}
