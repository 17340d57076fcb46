/*
 * Converts dp to pixels using the display density.
 */
package com.norlenor.carservice.util

import android.content.Context

/**
 * 尺寸换算
 */
object DisplayUtil {
    /**
     * Adding 0.5 before truncating rounds to the nearest pixel, so 10dp at density 2.75 gives 27.5
     * + 0.5, which becomes 28.
     */
    fun dip2px(context: Context, dpValue: Float): Int =
        (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
}
