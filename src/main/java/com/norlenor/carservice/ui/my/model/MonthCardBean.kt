package com.norlenor.carservice.ui.my.model

import java.io.Serializable

/**
 * 月卡：证号、适用停车场、车牌、起止时间，validTime 为有效期文字
 */
data class MonthCardBean(
    val certCode: String?,
    val parkInfos: List<ParkInfo>,
    val plateInfos: List<PlateInfo>,
    val startTime: String?,
    val endTime: String?,
    val validTime: String?
) : Serializable
