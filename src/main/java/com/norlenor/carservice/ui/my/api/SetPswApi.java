/*
 * Request object that registers a password for a phone number; unlike ModifyPswApi, it sends no
 * verification code. Both strings start null and are set through chained setters.
 */
package com.norlenor.carservice.ui.my.api;

import com.hjq.http.config.IRequestApi;

/**
 * 设置密码
 */

public final class SetPswApi implements IRequestApi {

    private String phone;
    private String password;

    public String getPhone() {
        return phone;
    }

    public SetPswApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public String getPassword() {
        return password;
    }

    public SetPswApi setPassword(String password) {
        this.password = password;
        return this;
    }

    @Override
    public String getApi() {
        return "ugc/user/reg/passwd";
    }
}
