/*
 * Parameterless request object naming the user-info endpoint; it holds no fields, only the path.
 */
package com.norlenor.carservice.ui.my.api;

import com.hjq.http.config.IRequestApi;

/**
 * 用户信息
 */

public final class GetUserInfoWithTokenApi implements IRequestApi {

    @Override
    public String getApi() {
        return "ugc/user/get";
    }
}
