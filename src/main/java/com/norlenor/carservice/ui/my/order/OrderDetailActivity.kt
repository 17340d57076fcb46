/*
 * Shows one parking order in detail. The order passed in the intent supplies the order and park
 * ids, the detail request fetches the full order, and the returned fields fill the page's text
 * views. The back arrow closes the page.
 */
package com.norlenor.carservice.ui.my.order

import android.widget.ImageView
import android.widget.TextView
import com.norlenor.carservice.R
import com.norlenor.carservice.base.BaseActivity
import com.norlenor.carservice.base.BaseModel
import com.norlenor.carservice.ben.HomePartOrderBean
import com.norlenor.carservice.http.callback.BusinessCallback
import com.norlenor.carservice.http.model.HttpData
import com.norlenor.carservice.presenter.EmptyPresenter
import com.norlenor.carservice.ui.my.api.OrderDetailApi
import com.hjq.http.EasyHttp
import com.jakewharton.rxbinding4.view.clicks
import java.text.DecimalFormat

/**
 * 订单详情：按传入订单（orderBean）的 id、车场加载
 */
class OrderDetailActivity : BaseActivity<EmptyPresenter, BaseModel>() {

    override fun getLayoutId(): Int = R.layout.activity_order_detail

    override fun initEveryOne() {
        setDefaultBar()
        // Needs a HomePartOrderBean under "orderBean". If the extra is missing, the cast throws
        // before any request is sent.
        val orderBean = intent.getSerializableExtra("orderBean") as HomePartOrderBean
        EasyHttp.get(this)
            .api(OrderDetailApi().setOrderId(orderBean.id).setParkId(orderBean.parkId))
            .request(object : BusinessCallback<HttpData<HomePartOrderBean>>(this) {
                override fun onBusinessSucceed(data: HttpData<HomePartOrderBean>) {
                    // The page's fields are set only inside this success callback.
                    super.onBusinessSucceed(data)
                    val bean = data.data
                    findViewById<TextView>(R.id.park_name_tv).text = bean.parkName
                    findViewById<TextView>(R.id.plate_tv).text = bean.plateNo
                    findViewById<TextView>(R.id.state_tv).text = bean.state
                    findViewById<TextView>(R.id.in_time_tv).text = "入场时间：" + bean.inTime
                    findViewById<TextView>(R.id.out_time_tv).text = "出场时间：" + bean.outTime
                    // amount is divided by 100.0 and shown with two decimals, so 3000 gives
                    // 停车费：30.00元.
                    findViewById<TextView>(R.id.amount_tv).text = "停车费：" + DecimalFormat("0.00").format(bean.amount / 100.0) + "元"
                    findViewById<TextView>(R.id.pay_time_tv).text = "支付时间：" + bean.payTime
                }
            })
    }

    override fun bindViewAndModel() {
    }

    override fun addListener() {
        // The back arrow finishes the activity.
        findViewById<ImageView>(R.id.back_iv).clicks().subscribe { finish() }
    }
}
