package com.norlenor.carservice.ben

import com.norlenor.carservice.base.BaseBen

/**
 * 微信下单结果：prepay 为 WxOrderBean1 的 JSON
 */
data class OrderPayInfoBean1(
    val billNo: String,
    val prepay: String?
) : BaseBen()
