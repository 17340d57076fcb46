/*
 * Callback through which payment code hands an Android Message back to its caller.
 */
package com.norlenor.carservice.inner;

import android.os.Message;

public interface PayListener {
    public void onPayListener(Message msg);
}
