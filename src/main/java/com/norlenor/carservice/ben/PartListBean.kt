package com.norlenor.carservice.ben

import com.norlenor.carservice.base.BaseBen

/**
 * 附近停车场：distance 离定位点的米数，freeBerth 空余车位
 */
data class PartListBean(
    val parkId: String?,
    val parkName: String?,
    val address: String?,
    val lat: Double,
    val lng: Double,
    val distance: Int,
    val freeBerth: Int
) : BaseBen()
