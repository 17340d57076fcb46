/*
 * Request object for the version endpoint, carrying the current version string; the field stays
 * null until setCurrVersion is called, and the setter returns this for chaining.
 */
package com.norlenor.carservice.ui.my.api;

import com.hjq.http.config.IRequestApi;

/**
 * 获取版本号
 */

public final class GetVersionApi implements IRequestApi {

    private String currVersion;

    public String getCurrVersion() {
        return currVersion;
    }

    public GetVersionApi setCurrVersion(String currVersion) {
        this.currVersion = currVersion;
        return this;
    }

    @Override
    public String getApi() {
        return "asc/sys/get";
    }
}
