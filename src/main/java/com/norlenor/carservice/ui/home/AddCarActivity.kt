/*
 * Adds a vehicle by plate. The add button posts the typed plate, and on a code-200 reply the
 * screen posts an EventAddCar on EventBus and closes. Business failures toast the server message,
 * and network failures go to BaseActivity.onFail. Back simply finishes.
 */
package com.norlenor.carservice.ui.home

import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.norlenor.carservice.R
import com.norlenor.carservice.base.BaseActivity
import com.norlenor.carservice.base.BaseModel
import com.norlenor.carservice.http.callback.BusinessCallback
import com.norlenor.carservice.http.model.HttpData
import com.norlenor.carservice.presenter.EmptyPresenter
import com.norlenor.carservice.ui.my.api.AddCarApi
import com.norlenor.carservice.ui.my.event.EventAddCar
import com.hjq.http.EasyHttp
import com.jakewharton.rxbinding4.view.clicks
import org.greenrobot.eventbus.EventBus

/**
 * 添加车辆：按车牌添加，成功后通知车辆列表并关闭
 */
class AddCarActivity : BaseActivity<EmptyPresenter, BaseModel>() {

    override fun getLayoutId(): Int = R.layout.activity_add_car

    override fun initEveryOne() {
        setDefaultBar()
    }

    override fun bindViewAndModel() {
    }

    override fun addListener() {
        findViewById<ImageView>(R.id.back_iv).clicks().subscribe {
            finish()
        }
        findViewById<TextView>(R.id.add_tv).clicks().subscribe {
            // The plate text is read at click time and sent as typed, with no local check; the
            // server's code decides.
            EasyHttp.post(this)
                .api(AddCarApi().setPlateNo(findViewById<EditText>(R.id.plate_et).text.toString()))
                .request(object : BusinessCallback<HttpData<Boolean>>(this) {
                    override fun onBusinessSucceed(data: HttpData<Boolean>) {
                        super.onBusinessSucceed(data)
                        // Subscribers registered for EventAddCar receive this before the screen
                        // finishes.
                        EventBus.getDefault().post(EventAddCar(""))
                        finish()
                    }
                })
        }
    }
}
