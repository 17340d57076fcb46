/*
 * Home screen with no presenter work. On create it requests the current user and stores the reply
 * on the application object. Each entry view opens its feature screen without extras. Network
 * failures reach BaseActivity.onFail through the callback, which toasts the message; business
 * failures toast the server message.
 */
package com.norlenor.carservice.ui

import android.widget.TextView
import com.norlenor.carservice.MyApplication
import com.norlenor.carservice.R
import com.norlenor.carservice.base.BaseActivity
import com.norlenor.carservice.base.BaseModel
import com.norlenor.carservice.http.callback.BusinessCallback
import com.norlenor.carservice.http.model.HttpData
import com.norlenor.carservice.presenter.EmptyPresenter
import com.norlenor.carservice.ui.map.SearchParkActivity
import com.norlenor.carservice.ui.my.api.GetUserInfoWithTokenApi
import com.norlenor.carservice.ui.my.car.MyCarActivity
import com.norlenor.carservice.ui.my.model.UserInfoBean
import com.norlenor.carservice.ui.my.wallet.AccountDetailActivity
import com.norlenor.carservice.ui.my.monthly_card.MyMonthCardActivity
import com.norlenor.carservice.ui.my.order.OrderManagerActivity11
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
        // The request uses this activity as its lifecycle owner. userInfoBean changes only on a
        // code-200 reply.
        EasyHttp.get(this)
            .api(GetUserInfoWithTokenApi())
            .request(object : BusinessCallback<HttpData<UserInfoBean>>(this) {
                override fun onBusinessSucceed(data: HttpData<UserInfoBean>) {
                    super.onBusinessSucceed(data)
                    // Screens that read userInfoBean before this reply arrives see the earlier
                    // value or null.
                    MyApplication.instances.userInfoBean = data.data
                }
            })
    }

    override fun bindViewAndModel() {
    }

    override fun addListener() {
        // Each entry id must exist in activity_main; otherwise findViewById returns null and
        // subscribing fails.
        findViewById<TextView>(R.id.entry_car).clicks().subscribe { starActivity(MyCarActivity::class.java) }
        findViewById<TextView>(R.id.entry_wallet).clicks().subscribe { starActivity(AccountDetailActivity::class.java) }
        findViewById<TextView>(R.id.entry_park).clicks().subscribe { starActivity(SearchParkActivity::class.java) }
        findViewById<TextView>(R.id.entry_month_card).clicks().subscribe { starActivity(MyMonthCardActivity::class.java) }
        findViewById<TextView>(R.id.entry_order).clicks().subscribe { starActivity(OrderManagerActivity11::class.java) }
        findViewById<TextView>(R.id.entry_receipt).clicks().subscribe { starActivity(ReceiptActivity::class.java) }
    }
}
