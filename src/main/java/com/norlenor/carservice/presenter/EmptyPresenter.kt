package com.norlenor.carservice.presenter

import com.norlenor.carservice.base.BaseModel
import com.norlenor.carservice.base.BasePresenter
import com.norlenor.carservice.base.BaseView

/**
 * 无请求界面的 Presenter
 */
class EmptyPresenter : BasePresenter<BaseModel, BaseView>()
