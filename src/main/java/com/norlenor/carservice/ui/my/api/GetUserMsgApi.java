/*
 * Request object holding one phone number for the verification-code endpoint; the setter returns
 * the same object so it can be chained into the request call.
 */
package com.norlenor.carservice.ui.my.api;

import com.hjq.http.config.IRequestApi;

/**
 * 发送验证码
 */

public final class GetUserMsgApi implements IRequestApi {

    private String phone;

    public String getPhone() {
        return phone;
    }

    public GetUserMsgApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    @Override
    public String getApi() {
        return "ugc/user/passwd/verCode";
    }
}
