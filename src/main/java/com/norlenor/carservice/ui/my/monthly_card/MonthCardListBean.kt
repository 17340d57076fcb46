package com.norlenor.carservice.ui.my.monthly_card

import android.view.View
import com.norlenor.carservice.ui.my.model.MonthCardPackageBean

/**
 * Pairs a month-card package bean with an optional View, null by default.
 */
data class MonthCardListBean(
    var view: View? = null,
    var bean: MonthCardPackageBean
)
