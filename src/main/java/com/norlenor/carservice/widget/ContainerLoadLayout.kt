/*
 * Frame that switches between a centered loading text and its other children: onLoad shows only
 * the text, and onOK shows the children while hiding the text.
 */
package com.norlenor.carservice.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.norlenor.carservice.ui.ext.show

/**
 * 加载容器：加载中只显示提示，加载完显示内容
 */
class ContainerLoadLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val loading = TextView(context)

    init {
        loading.text = "加载中..."
        loading.gravity = Gravity.CENTER
        // Hidden at first, so the content shows until onLoad is called.
        loading.show(false)
        addView(loading, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun onLoad() = showLoading(true)

    fun onOK() = showLoading(false)

    /** 注册加载请求，立即执行 */
    fun registerRequest(request: () -> Unit) = request()

    private fun showLoading(show: Boolean) {
        // A child is visible when "is the loading text" equals show, so a single pass handles both
        // states without tracking the content views.
        for (i in 0 until childCount) getChildAt(i).show((getChildAt(i) == loading) == show)
    }
}
