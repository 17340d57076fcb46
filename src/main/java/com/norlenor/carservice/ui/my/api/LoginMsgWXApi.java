/*
 * Request object for the bind-check endpoint, carrying an openid and source together with the
 * phone number and verification code to be checked. Each setter returns this, so all four values
 * can be set in one chain.
 */
package com.norlenor.carservice.ui.my.api;

import com.hjq.http.config.IRequestApi;

/**
 * 微信登录验证码
 */

public final class LoginMsgWXApi implements IRequestApi {

    private String openid;

    /**
     * source is plain text with no validation in this class.
     */
    private String source;

    private String phone;

    private String verCode;

    public String getOpenid() {
        return openid;
    }

    public LoginMsgWXApi setOpenid(String openid) {
        this.openid = openid;
        return this;
    }

    public String getSource() {
        return source;
    }

    public LoginMsgWXApi setSource(String source) {
        this.source = source;
        return this;
    }

    public String getPhone() {
        return phone;
    }

    public LoginMsgWXApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public String getVerCode() {
        return verCode;
    }

    public LoginMsgWXApi setVerCode(String verCode) {
        this.verCode = verCode;
        return this;
    }

    @Override
    public String getApi() {
        return "ugc/user/bind/ckCode";
    }
}
