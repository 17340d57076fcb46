package com.norlenor.carservice.ui.my.model

/**
 * 月卡续费套餐：duration 月数，price 价格（分），endTime 续费后到期，maxStartTime 续费起始
 */
data class MonthCardPackageBean(
    val duration: Int,
    val price: Int,
    val endTime: String,
    val maxStartTime: String,
    val ruleId: String
)
