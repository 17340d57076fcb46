/*
 * Starts app payments through the WeChat and Alipay SDKs, shared through one lazily created
 * instance. WeChat payment turns a JSON order string into a payment request and hands it to the
 * installed client. Alipay payment runs a blocking payment call on a new thread and reports the
 * result map through a listener.
 */
package com.norlenor.carservice.util

import android.app.Activity
import android.content.Context
import android.os.Message
import android.widget.Toast
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.norlenor.carservice.ben.WxOrderBean1
import com.norlenor.carservice.inner.PayListener
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class PayUtils {
    companion object {
        var payInstance = PayHolder.instance
    }

    private object PayHolder {
        val instance = PayUtils()
    }


    fun payByWx(context: Context, prepay: String) {

        // A malformed prepay string makes Gson throw here, before the install check or any toast
        // is shown.
        var wxOrderBean1 = Gson().fromJson(prepay, WxOrderBean1::class.java)

        var api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", false)
        api.registerApp("YOUR_WX_APP_ID")

        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "未安装微信客户端，请先下载", Toast.LENGTH_LONG).show()
            return
        }

        var request = PayReq()

        request.appId = wxOrderBean1.appid
        request.partnerId = wxOrderBean1.partnerid
        request.prepayId = wxOrderBean1.prepayid
        request.packageValue = "Sign=WXPay"
        request.nonceStr = wxOrderBean1.noncestr
        request.timeStamp = wxOrderBean1.timestamp
        request.sign = wxOrderBean1.sign

        api.sendReq(request)
    }

    fun payForAli(activity: Activity, params: String, payListener: PayListener) {
        // The Alipay SDK call blocks, so it runs off the calling thread
        var rn = object : Runnable {
            override fun run() {

                var aliPay = PayTask(activity)

                var map = aliPay.payV2(params, true)

                LogUtils.i("msp", map.toString())

                var message = Message()

                // The listener gets code 2 with the SDK's result map as obj, and is called on this
                // worker thread, not the main thread.
                message.what = 2

                message.obj = map

                payListener.onPayListener(message)

            }

        }

        var thread = Thread(rn)

        thread.start()

    }


}
