/*
 * Request object for logging in with a phone number and a verification code; both fields start
 * null and are set through chained setters before the request is sent.
 */
package com.norlenor.carservice.ui.my.api;

import com.hjq.http.config.IRequestApi;

/**
 * 验证码登录
 */

public final class LoginMsgApi implements IRequestApi {

    private String phone;
    private String verCode;

    public String getPhone() {
        return phone;
    }

    public LoginMsgApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public String getVerCode() {
        return verCode;
    }

    public LoginMsgApi setVerCode(String verCode) {
        this.verCode = verCode;
        return this;
    }

    @Override
    public String getApi() {
        return "ugc/user/login";
    }
}
