/*
 * Pays a parking order passed in the "bean" extra. initEveryOne shows the order's park, plate,
 * entry time, state and amount, and three buttons each post the order id to a pay endpoint. Wallet
 * pay finishes on a code-200 reply. WeChat hands the returned prepay string to PayUtils without
 * tracking the outcome here. Alipay shows a dialog, runs the payment and decides from the returned
 * status. Network failures go to BaseActivity.onFail, which closes the dialog and toasts.
 */
package com.norlenor.carservice.ui.home

import android.widget.ImageView
import android.widget.TextView
import com.norlenor.carservice.R
import com.norlenor.carservice.base.BaseActivity
import com.norlenor.carservice.base.BaseModel
import com.norlenor.carservice.ben.HomePartOrderBean
import com.norlenor.carservice.ben.OrderPayAliInfoBean
import com.norlenor.carservice.ben.OrderPayInfoBean
import com.norlenor.carservice.ben.OrderPayInfoBean1
import com.norlenor.carservice.http.callback.BusinessCallback
import com.norlenor.carservice.http.model.HttpData
import com.norlenor.carservice.inner.PayListener
import com.norlenor.carservice.presenter.EmptyPresenter
import com.norlenor.carservice.ui.my.api.MoreOrderPayAliApi
import com.norlenor.carservice.ui.my.api.MoreOrderPayWalletApi
import com.norlenor.carservice.ui.my.api.MoreOrderPayWxApi
import com.norlenor.carservice.util.PayResult
import com.norlenor.carservice.util.PayUtils
import com.hjq.http.EasyHttp
import com.jakewharton.rxbinding4.view.clicks
import java.text.DecimalFormat

/**
 * 停车缴费：显示传入的订单（bean），余额、微信或支付宝支付
 */
class PartPayActivity : BaseActivity<EmptyPresenter, BaseModel>() {
    private lateinit var bean: HomePartOrderBean

    override fun getLayoutId(): Int = R.layout.activity_part_pay

    override fun initEveryOne() {
        setDefaultBar()
        // The cast throws if the extra is missing or of another type, so callers must pass a
        // HomePartOrderBean.
        bean = intent.getSerializableExtra("bean") as HomePartOrderBean
        findViewById<TextView>(R.id.park_name_tv).text = bean.parkName
        findViewById<TextView>(R.id.plate_tv).text = bean.plateNo
        findViewById<TextView>(R.id.in_time_tv).text = "入场时间：" + bean.inTime
        findViewById<TextView>(R.id.state_tv).text = bean.state
        // Dividing by 100.0 keeps the fraction: 1250 becomes 12.5 and is shown as 12.50元.
        findViewById<TextView>(R.id.amount_tv).text = DecimalFormat("0.00").format(bean.amount / 100.0) + "元"
    }

    override fun bindViewAndModel() {
    }

    override fun addListener() {
        findViewById<ImageView>(R.id.back_iv).clicks().subscribe { finish() }
        findViewById<TextView>(R.id.pay_wallet).clicks().subscribe { walletPay() }
        findViewById<TextView>(R.id.pay_wechat).clicks().subscribe { wechatPay() }
        findViewById<TextView>(R.id.pay_alipay).clicks().subscribe { aliPay() }
    }

    // 余额支付
    private fun walletPay() {
        EasyHttp.post(this)
            .api(MoreOrderPayWalletApi().setArrearsIds(bean.id))
            .request(object : BusinessCallback<HttpData<OrderPayInfoBean?>>(this) {
                override fun onBusinessSucceed(data: HttpData<OrderPayInfoBean?>) {
                    super.onBusinessSucceed(data)
                    shortToast("支付成功")
                    finish()
                }
            })
    }

    // 微信支付
    private fun wechatPay() {
        EasyHttp.post(this)
            .api(MoreOrderPayWxApi().setArrearsIds(bean.id))
            .request(object : BusinessCallback<HttpData<OrderPayInfoBean1?>>(this) {
                override fun onBusinessSucceed(data: HttpData<OrderPayInfoBean1?>) {
                    super.onBusinessSucceed(data)
                    // Nothing happens when data or prepay is null; the screen stays open either
                    // way.
                    data.data?.prepay?.let { PayUtils.payInstance.payByWx(this@PartPayActivity, it) }
                }
            })
    }

    // 支付宝支付，结果在工作线程回调
    private fun aliPay() {
        EasyHttp.post(this)
            .api(MoreOrderPayAliApi().setArrearsIds(bean.id))
            .request(object : BusinessCallback<HttpData<OrderPayAliInfoBean?>>(this) {
                override fun onBusinessSucceed(data: HttpData<OrderPayAliInfoBean?>) {
                    super.onBusinessSucceed(data)
                    // Without an order string the handler returns without showing the dialog.
                    val prepay = data.data?.prepay ?: return
                    // The dialog opens before the payment starts and is dismissed in the callback
                    // on success and on failure.
                    changeLoad("支付中...")
                    PayUtils.payInstance.payForAli(this@PartPayActivity, prepay, PayListener { msg ->
                        @Suppress("UNCHECKED_CAST")
                        val result = PayResult(msg.obj as Map<String?, String?>)
                        // Dialog and toast calls need the UI thread, so they are posted back with
                        // runOnUiThread.
                        runOnUiThread {
                            dismissload()
                            // Only status 9000 counts as paid. Any other status shows the failure
                            // toast and keeps the screen open, so the user can pay again.
                            if ("9000" == result.resultStatus) {
                                shortToast("支付成功")
                                finish()
                            } else {
                                shortToast("支付失败...")
                            }
                        }
                    })
                }
            })
    }
}
