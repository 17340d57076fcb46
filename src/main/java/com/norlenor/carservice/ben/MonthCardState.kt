package com.norlenor.carservice.ben

import com.norlenor.carservice.base.BaseBen

/**
 * 月卡订单状态：state 1 已支付、0 未支付；endTime 续费后到期
 */
data class MonthCardState(
    val state: Int,
    val endTime: String?
) : BaseBen()
