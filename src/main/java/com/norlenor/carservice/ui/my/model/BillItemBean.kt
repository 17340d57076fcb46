package com.norlenor.carservice.ui.my.model

import java.io.Serializable

/**
 * 停车账单：amount 以分计，bChecked 为是否勾选开票
 */
data class BillItemBean(
    val id: String,
    val parkName: String,
    val plateNo: String,
    val time: String,
    val amount: Int,
    var bChecked: Boolean = false
) : Serializable
