/*
 * Parameterless account-removal request; note that LogoutApi uses the exit path, not this one.
 */
package com.norlenor.carservice.ui.my.api;

import com.hjq.http.config.IRequestApi;

/**
 *  注销账号
 */
public final class RemoveAccountApi implements IRequestApi {
    @Override
    public String getApi() {
        return "ugc/user/logout";
    }
}
