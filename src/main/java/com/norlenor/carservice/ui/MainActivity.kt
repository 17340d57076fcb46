package com.norlenor.carservice.ui

import android.widget.TextView
import com.norlenor.carservice.MyApplication
import com.norlenor.carservice.R
import com.norlenor.carservice.base.BaseActivity
import com.norlenor.carservice.base.BaseModel
import com.norlenor.carservice.http.callback.BusinessCallback
import com.norlenor.carservice.http.model.HttpData
import com.norlenor.carservice.presenter.EmptyPresenter
import com.norlenor.carservice.ui.my.api.GetUserInfoWithTokenApi
import com.norlenor.carservice.ui.my.model.UserInfoBean
import com.norlenor.carservice.ui.my.receipt.ReceiptActivity
import com.hjq.http.EasyHttp
import com.jakewharton.rxbinding4.view.clicks

/**
 * 首页：各功能入口；启动时加载用户信息
 */
class MainActivity : BaseActivity<EmptyPresenter, BaseModel>() {

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun initEveryOne() {
        setDefaultBar()
        EasyHttp.get(this)
            .api(GetUserInfoWithTokenApi())
            .request(object : BusinessCallback<HttpData<UserInfoBean>>(this) {
                override fun onBusinessSucceed(data: HttpData<UserInfoBean>) {
                    super.onBusinessSucceed(data)
                    MyApplication.instances.userInfoBean = data.data
                }
            })
    }

    override fun bindViewAndModel() {
    }

    override fun addListener() {
        findViewById<TextView>(R.id.entry_receipt).clicks().subscribe { starActivity(ReceiptActivity::class.java) }
    }
}
