/*
 * Payment channels each order object offers: WeChat, Alipay with a result listener, and wallet.
 */
package com.norlenor.carservice.inner;

import android.app.Activity;
import android.content.Context;

public interface PayOrder {
    void payByWx(Context cxt, String orderId);
    void payByAlipay(Activity cxt, String orderId,PayListener listener);
    void WalletPay();
}
