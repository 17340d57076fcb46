/*
 * Request object that sends a single code string to the login endpoint; the code stays null until
 * setCode is called.
 */
package com.norlenor.carservice.ui.my.api;

import com.hjq.http.config.IRequestApi;

/**
 * 微信登录
 */

public final class LoginWXApi implements IRequestApi {

    private String code;

    public String getCode() {
        return code;
    }

    public LoginWXApi setCode(String code) {
        this.code = code;
        return this;
    }

    @Override
    public String getApi() {
        return "ugc/user/wxLogin";
    }
}
