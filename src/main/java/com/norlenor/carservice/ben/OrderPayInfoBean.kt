package com.norlenor.carservice.ben

import com.norlenor.carservice.base.BaseBen

/**
 * 下单结果：billNo 订单号，prepay 第三方支付参数（钱包支付为空）
 */
data class OrderPayInfoBean(
    val billNo: String,
    val prepay: String?
) : BaseBen()
