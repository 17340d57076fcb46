package com.norlenor.carservice.ben

import com.norlenor.carservice.base.BaseBen

/**
 * 支付宝下单结果：prepay 为支付宝的订单串
 */
data class OrderPayAliInfoBean(
    val billNo: String,
    val prepay: String?
) : BaseBen()
