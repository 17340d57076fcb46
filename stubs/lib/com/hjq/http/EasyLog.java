// Stand-in for EasyHttp's EasyLog (library not served by any registry): only what this app calls.
package com.hjq.http;

import android.util.Log;

public final class EasyLog {
    private EasyLog() {
    }

    public static void json(String json) {
        Log.d("EasyHttp", json);
    }
}
