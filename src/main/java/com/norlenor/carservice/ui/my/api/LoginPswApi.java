/*
 * Request object for password login that carries the phone number and password as plain strings;
 * the setters return this for chaining and do no validation or encoding.
 */
package com.norlenor.carservice.ui.my.api;

import com.hjq.http.config.IRequestApi;

/**
 * 密码登录
 */

public final class LoginPswApi implements IRequestApi {

    private String passwd;
    private String phone;

    public String getPasswd() {
        return passwd;
    }

    public LoginPswApi setPasswd(String passwd) {
        this.passwd = passwd;
        return this;
    }

    public String getPhone() {
        return phone;
    }

    public LoginPswApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    @Override
    public String getApi() {
        return "ugc/user/login/passwd";
    }
}
