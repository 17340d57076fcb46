/*
 * Parameterless sign-in request; the object supplies only the endpoint path.
 */
package com.norlenor.carservice.ui.my.api;

import com.hjq.http.config.IRequestApi;

/**
 * 签到
 */

public final class IntegralSignApi implements IRequestApi {

    @Override
    public String getApi() {
        return "ugc/attendance/add";
    }
}
