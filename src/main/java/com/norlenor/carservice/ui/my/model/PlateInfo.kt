/*
 * Holds an immutable plate record: a formatted plate number, a raw plate number and an Int colour
 * code, all Serializable.
 */
package com.norlenor.carservice.ui.my.model

import java.io.Serializable

data class PlateInfo(
    val formatPlateNo: String,
    val plateColor: Int,
    val plateNo: String
): Serializable
