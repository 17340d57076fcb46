package com.norlenor.carservice.ui.my.event

/**
 * 抬头有变动（添加）：抬头列表重新加载
 */
data class EventUpdateReceiptHeaderList(val msg: String)
