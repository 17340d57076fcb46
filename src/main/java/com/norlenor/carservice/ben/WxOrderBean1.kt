package com.norlenor.carservice.ben

import com.norlenor.carservice.base.BaseBen

/**
 * 微信支付参数（PayReq）
 */
data class WxOrderBean1(
    val appid: String,
    val partnerid: String,
    val prepayid: String,
    val noncestr: String,
    val timestamp: String,
    val sign: String
) : BaseBen()
