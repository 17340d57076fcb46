package com.norlenor.carservice.ui.my.model

/**
 * 用户信息：carNum 为已绑定车辆数
 */
data class UserInfoBean(
    val phone: String,
    val carNum: String
)
