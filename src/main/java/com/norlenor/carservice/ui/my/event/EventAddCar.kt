package com.norlenor.carservice.ui.my.event

/**
 * 车辆有变动（添加、默认、解绑、余额支付）：车辆列表重新加载
 */
data class EventAddCar(val msg: String)
