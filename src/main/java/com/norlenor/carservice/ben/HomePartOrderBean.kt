package com.norlenor.carservice.ben

import com.norlenor.carservice.base.BaseBen

/**
 * 停车订单：state 为状态文字（停车中、待缴费、已完成），amount 为停车费（分），payTime 为支付时间
 */
data class HomePartOrderBean(
    val id: String,
    val parkId: String,
    val parkName: String?,
    val plateNo: String?,
    val inTime: String?,
    val outTime: String?,
    val amount: Int,
    val state: String?,
    val payTime: String?
) : BaseBen()
