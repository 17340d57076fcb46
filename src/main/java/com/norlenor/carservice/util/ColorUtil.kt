/*
 * Resolves color resources through the application instance, so callers need no Context of their
 * own; the one shared instance comes from getInstance().
 */
package com.norlenor.carservice.util

import androidx.core.content.ContextCompat
import com.norlenor.carservice.MyApplication

/**
 * 取资源颜色
 */
class ColorUtil private constructor() {

    fun getColor(id: Int): Int = ContextCompat.getColor(MyApplication.instances, id)

    companion object {
        private val instance = ColorUtil()
        fun getInstance() = instance
    }
}
