package com.norlenor.carservice.ui.my.model

/**
 * 发票抬头：名称与税号
 */
data class ReceiptHeaderBean(
    val id: String,
    val name: String,
    val taxNumber: String
)
