/*
 * Holds an immutable park id and name pair, and is Serializable so it can pass through Java
 * serialization.
 */
package com.norlenor.carservice.ui.my.model

import java.io.Serializable

data class ParkInfo(
    val parkId: Int,
    val parkName: String
): Serializable
