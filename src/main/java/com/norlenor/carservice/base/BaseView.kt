/*
 * Implemented by screens; presenters call these around each request.
 */
package com.norlenor.carservice.base

/**
 * 界面回调：加载中、加载结束、请求失败
 */
interface BaseView {
    fun showLoading(content: String?)
    fun dismissLoading()
    fun httpError(displayMessage: String?)
}
