// Stand-in for EasyHttp's IRequestApi (library not served by any registry): only what this app calls.
package com.hjq.http.config;

/**
 * A request: its path; its non-static fields are the parameters.
 */
public interface IRequestApi {
    String getApi();
}
