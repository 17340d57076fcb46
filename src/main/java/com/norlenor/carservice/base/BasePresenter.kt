/*
 * Base presenter. It holds the lifecycle owner that BaseActivity sets, plus the model and view
 * bound later through bindModeAndView. failure is the shared network-failure listener that
 * subclasses pass to their callbacks.
 */
package com.norlenor.carservice.base

import androidx.lifecycle.LifecycleOwner
import com.hjq.http.listener.OnHttpListener

/**
 * Presenter 基类：BaseActivity 创建它，交给它界面的生命周期，界面再绑定模型和回调
 */
open class BasePresenter<M : BaseModel, V : BaseView> {
    lateinit var owner: LifecycleOwner
    var mModel: M? = null
    var mView: V? = null

    /** 网络失败交给界面的 httpError */
    protected val failure = object : OnHttpListener {
        override fun onSucceed(result: Any?) {}

        override fun onFail(e: Exception?) {
            mView?.dismissLoading()
            mView?.httpError(e?.message)
        }
    }

    fun bindModeAndView(model: M, view: V) {
        mModel = model
        mView = view
    }
}
