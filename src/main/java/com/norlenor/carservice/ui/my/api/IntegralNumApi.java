/*
 * Parameterless request that queries the user's points count through the attendance endpoint.
 */
package com.norlenor.carservice.ui.my.api;

import com.hjq.http.config.IRequestApi;

/**
 * 我的积分数量查询
 */

public final class IntegralNumApi implements IRequestApi {

    @Override
    public String getApi() {
        return "ugc/attendance/show";
    }
}
