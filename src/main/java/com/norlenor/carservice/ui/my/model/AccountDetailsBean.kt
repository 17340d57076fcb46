package com.norlenor.carservice.ui.my.model

/**
 * 帐户明细：time 为月份，list 为该月的收支
 */
data class AccountDetailsBean(
    val time: String,
    val list: List<ListBean>?
) {
    /** 一条收支：amount 单位分，支出为负 */
    data class ListBean(
        val title: String,
        val amount: Int,
        val time: String
    )
}
