package com.norlenor.carservice.ui.my.model

/**
 * 我的车辆：defaultCar "1" 为默认车辆；isCa 0 未认证、1 已认证、2 审核中、3 未通过（reason 为原因）；
 * balanceDeductionState 1 开启余额支付
 */
data class CarBean(
    val id: String,
    val plate: String,
    val defaultCar: String?,
    val isCa: String,
    val reason: String?,
    val balanceDeductionState: Int
)
