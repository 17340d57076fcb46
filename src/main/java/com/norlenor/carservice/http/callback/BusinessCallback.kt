/*
 * Wraps a response listener. onSucceed expects an HttpData, checks its code and routes to one of
 * four hooks: list or single, success or failure. Transport errors go to the wrapped listener. The
 * default failure hooks toast the server message, and the typed success hooks forward to untyped
 * ones that do nothing.
 */
package com.norlenor.carservice.http.callback

import com.hjq.http.listener.OnHttpListener
import com.hjq.toast.ToastUtils
import com.norlenor.carservice.http.model.HttpData
import com.norlenor.carservice.http.model.HttpListData

/**
 * 业务回调：code 200 为业务成功，其余为业务失败（提示 message），网络失败交给界面。
 * 成功可覆写 onBusinessSucceed(T) 或 onBusinessSucceed(HttpData<*>)，列表同理；
 * 后者在 JVM 上另有名字，两种覆写才不冲突。
 */
/** 业务成功的 code */
const val SUCCEED = 200

@Suppress("UNCHECKED_CAST", "INAPPLICABLE_JVM_NAME")
open class BusinessCallback<T>(private val listener: OnHttpListener) : OnHttpListener {

    override fun onSucceed(result: Any?) {
        // A result of any other type throws ClassCastException.
        val data = result as HttpData<*>
        val succeed = data.code == SUCCEED
        when {
            // The list check comes first because an HttpListData is also an HttpData.
            data is HttpListData<*> && succeed -> onBusinessListSucceed(data as T)
            data is HttpListData<*> -> onBusinessListFailed(data)
            succeed -> onBusinessSucceed(data as T)
            else -> onBusinessFailed(data)
        }
    }

    override fun onFail(e: Exception?) {
        listener.onFail(e)
    }

    open fun onBusinessSucceed(data: T) {
        onBusinessSucceed(data as HttpData<*>)
    }

    @JvmName("onBusinessSucceedAny")
    open fun onBusinessSucceed(data: HttpData<*>) {
    }

    open fun onBusinessListSucceed(data: T) {
        onBusinessListSucceed(data as HttpListData<*>)
    }

    @JvmName("onBusinessListSucceedAny")
    open fun onBusinessListSucceed(data: HttpListData<*>) {
    }

    open fun onBusinessFailed(data: HttpData<*>) {
        ToastUtils.show(data.message)
    }

    open fun onBusinessListFailed(data: HttpListData<*>) {
        ToastUtils.show(data.message)
    }
}
