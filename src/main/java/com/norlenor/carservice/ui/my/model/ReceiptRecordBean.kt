package com.norlenor.carservice.ui.my.model

import java.io.Serializable

/**
 * 开票记录：invoiceAmount 以分计
 */
data class ReceiptRecordBean(
    val groupId: String,
    val invoiceId: String,
    val invoiceTitle: String,
    val invoiceAmount: Int,
    val requestTime: String
) : Serializable
