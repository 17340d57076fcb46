/*
 * Holds one banner entry; clickUrl may be null, imageRes, disType and city stay writable, and
 * disType defaults to 2.
 */
package com.norlenor.carservice.ben

import com.norlenor.carservice.base.BaseBen

data class BannerListBean(
    val clickUrl: String?,
    val code: String,
    val color: String,
    val createTime: String,
    val desc: String,
    val id: String,
    val imageUrl: String,
    val type: Int,
    val updateTime: String,
    var imageRes : Int,
    var disType : Int? = 2,
    var city : String? = ""
):BaseBen()
