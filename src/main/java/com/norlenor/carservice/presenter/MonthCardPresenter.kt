package com.norlenor.carservice.presenter

import com.norlenor.carservice.base.BaseModel
import com.norlenor.carservice.base.BasePresenter
import com.norlenor.carservice.view.MonthCardView

/**
 * 月卡详情的 Presenter
 */
class MonthCardPresenter : BasePresenter<BaseModel, MonthCardView>()
