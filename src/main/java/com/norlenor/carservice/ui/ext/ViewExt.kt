/*
 * Small view and text helpers shared by adapters and screens.
 */
package com.norlenor.carservice.ui.ext

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.jakewharton.rxbinding4.view.clicks

/** 点击（RxBinding） */
fun View.click(block: () -> Unit) {
    clicks().subscribe { block() }
}

/** 显示或隐藏（GONE） */
fun View.show(show: Boolean) {
    // GONE also frees the view's layout space, unlike INVISIBLE.
    visibility = if (show) View.VISIBLE else View.GONE
}

/** 整段着色 */
fun SpannableString.colorSpan(color: Int): SpannableString {
    // The span covers the whole current text, 0 to length, and the method returns this for
    // chaining.
    setSpan(ForegroundColorSpan(color), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}

fun getResColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)
