/*
 * Parameterless request object; only the exit endpoint path is supplied.
 */
package com.norlenor.carservice.ui.my.api;

import com.hjq.http.config.IRequestApi;

/**
 * 退出登录
 */

public final class LogoutApi implements IRequestApi {

    @Override
    public String getApi() {
        return "ugc/user/exit";
    }
}
