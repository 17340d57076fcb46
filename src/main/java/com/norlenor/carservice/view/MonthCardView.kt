/*
 * One callback that delivers a nullable list of month card records, on top of the BaseView
 * contract.
 */
package com.norlenor.carservice.view

import com.norlenor.carservice.base.BaseView
import com.norlenor.carservice.ben.MonthCardListBean

interface MonthCardView : BaseView {
    fun getMonthCardSucc(records: List<MonthCardListBean>?)
}
