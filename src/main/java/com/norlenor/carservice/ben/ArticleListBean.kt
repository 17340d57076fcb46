/*
 * Holds one article record as read-only values: title, content, links, status flags and view, like
 * and share counts.
 */
package com.norlenor.carservice.ben

import com.norlenor.carservice.base.BaseBen

/**
 * createBy and updateBy are typed Any, so they accept a value of any type.
 */
data class ArticleListBean(
    val articleType: String,
    val articleUrl: String,
    val auditStatus: String,
    val author: String,
    val content: String,
    val createBy: Any,
    val createTime: String,
    val id: Int,
    val imageUrl: String,
    val isDel: Int,
    val isDisable: Int,
    val isTop: Int,
    val likesNum: Int,
    val linkUrl: String,
    val online: Int,
    val pid: String,
    val publisherId: Int,
    val shareNum: Int,
    val title: String,
    val updateBy: Any,
    val updateTime: String,
    val viewNum: Int
):BaseBen()
