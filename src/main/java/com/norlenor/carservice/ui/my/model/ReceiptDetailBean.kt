/*
 * Holds an immutable Serializable record of eleven fields, all non-null Strings except
 * invoiceAmount, an Int, so requestTime and completeTime stay unparsed text.
 */
package com.norlenor.carservice.ui.my.model

import java.io.Serializable

/**
 * Data class equality compares all eleven fields, so two details are equal only when every value,
 * resendUrl included, matches.
 */
data class ReceiptDetailBean(
    val completeTime: String,
    val invoiceAmount: Int,
    val invoiceContent: String,
    val invoiceId: String,
    val invoiceState: String,
    val invoiceTitle: String,
    val invoiceTitleType: String,
    val invoiceTitleTypeText: String,
    val requestTime: String,
    val resendUrl: String,
    val taxpayerId: String
): Serializable
