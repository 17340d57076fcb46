package com.norlenor.carservice.ui.my.model

/**
 * 列表行：type 为 1 时是空白分隔行
 */
data class RecycleItemBean(val id: Int, val description: String, val type: Int = 0)
