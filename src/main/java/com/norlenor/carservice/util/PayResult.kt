/*
 * Reads resultStatus out of a raw payment result map and ignores every other entry.
 */
package com.norlenor.carservice.util

/**
 * 支付宝支付结果：resultStatus 9000 为支付成功
 */
class PayResult(rawResult: Map<String?, String?>) {
    val resultStatus: String = rawResult["resultStatus"] ?: ""
}
