package com.norlenor.carservice.ui.my.monthly_card

import android.view.View
import com.norlenor.carservice.ui.my.model.MonthCardPackageBean

/**
 * Pairs a month-card package bean with the View that displays it.
 */
data class MonthCardItem(
    var view: View,
    var bean: MonthCardPackageBean
)
