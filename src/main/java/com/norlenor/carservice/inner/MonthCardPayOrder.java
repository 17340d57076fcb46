/*
 * Month-card payment object that passes the order id for WeChat and Alipay payments to the shared
 * PayUtils instance.
 */
package com.norlenor.carservice.inner;

import android.app.Activity;
import android.content.Context;

import com.norlenor.carservice.util.PayUtils;

public class MonthCardPayOrder implements PayOrder {

    @Override
    public void payByWx(Context ctx,String orderId) {
        PayUtils.Companion.getPayInstance().payByWx(ctx,orderId);
    }
    @Override
    public void WalletPay() {
    }

    @Override
    public void payByAlipay(Activity ctx, String orderId, PayListener listener) {
        // Only the Alipay path takes a listener for getting a result back.
        PayUtils.Companion.getPayInstance().payForAli(ctx,orderId,listener);
    }
}
