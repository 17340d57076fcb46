// Stand-in for the Toast library (not served by any registry): only what this app calls.
package com.hjq.toast;

import android.app.Application;
import android.widget.Toast;

public final class ToastUtils {

    private static Application application;

    private ToastUtils() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static void show(CharSequence text) {
        Toast.makeText(application, text, Toast.LENGTH_SHORT).show();
    }
}
