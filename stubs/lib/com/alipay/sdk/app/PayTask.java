// Stand-in for the Alipay SDK's PayTask (a billing service, not rebuilt here): it always answers
// unpaid (resultStatus 4000); only a test's own call to answerPaidForTest can make it answer paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static boolean paidForTest;

    public PayTask(Activity activity) {
    }

    /** For tests only. */
    public static void answerPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paidForTest ? "9000" : "4000");
        result.put("result", paidForTest ? orderInfo : "");
        result.put("memo", paidForTest ? "" : "支付未完成");
        return result;
    }
}
