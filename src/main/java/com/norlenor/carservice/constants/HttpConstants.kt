/*
 * Builds server URLs from the carservice.server system property, which is re-read on every access,
 * so the page URLs follow the host currently set.
 */
package com.norlenor.carservice.constants

/**
 * 服务器地址：设置 carservice.server（默认本机）
 */
object HttpConstants {
    val HOST_URL: String get() = System.getProperty("carservice.server", "http://127.0.0.1:8086/")!!

    /** 月卡办理须知，后接城市 */
    val H5_URL_MONTHLYCARD: String get() = HOST_URL + "h5/monthlyCard?city="

    /** 开票须知，后接城市 */
    val H5_URL_RECEIPT_DESCRIPTION: String get() = HOST_URL + "h5/receiptDescription?city="

    /** 客服电话 */
    const val phoneName = "400-800-0000"
}
