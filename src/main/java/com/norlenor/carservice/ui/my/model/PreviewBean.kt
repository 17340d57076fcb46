/*
 * Holds immutable preview values; unlike the other models here it is not Serializable, and
 * refundMoney may be null but defaults to 0 when omitted.
 */
package com.norlenor.carservice.ui.my.model

data class PreviewBean(
    val cancelTime: Int,
    val cancelable: Int,
    val explain: String,
    val refundMoney: Int? = 0
)
