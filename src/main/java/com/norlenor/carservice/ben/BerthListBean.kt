/*
 * Holds a berth's code, id and status as read-only strings.
 */
package com.norlenor.carservice.ben

import com.norlenor.carservice.base.BaseBen

data class BerthListBean(
    val berthCode: String,
    val berthId: String,
    val status: String
):BaseBen()
