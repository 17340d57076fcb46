// Stand-in for EasyHttp's OnHttpListener (library not served by any registry): only what this app calls.
package com.hjq.http.listener;

public interface OnHttpListener {
    /** The parsed answer, on the main thread. */
    void onSucceed(Object result);

    /** No answer or an unreadable one, on the main thread. */
    void onFail(Exception e);
}
