/*
 * Request object for the find-password endpoint, carrying the phone number, a verification code
 * and the new password. All three are plain strings that start null and are set through chained
 * setters without any checks in this class.
 */
package com.norlenor.carservice.ui.my.api;

import com.hjq.http.config.IRequestApi;

/**
 * 修改密码
 */

public final class ModifyPswApi implements IRequestApi {

    private String phone;
    private String verCode;
    /**
     * Named password here, while LoginPswApi uses passwd, so keep each name as it is when editing
     * either class.
     */
    private String password;

    public String getPhone() {
        return phone;
    }

    public ModifyPswApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public String getVerCode() {
        return verCode;
    }

    public ModifyPswApi setVerCode(String verCode) {
        this.verCode = verCode;
        return this;
    }

    public String getPassword() {
        return password;
    }

    public ModifyPswApi setPassword(String password) {
        this.password = password;
        return this;
    }

    @Override
    public String getApi() {
        return "ugc/user/find/passwd";
    }
}
