/*
 * Defines the request for the user's car list; it takes no parameters.
 */
package com.norlenor.carservice.ui.my.api;

import com.hjq.http.config.IRequestApi;

/**
 * 我的车辆列表
 */

public final class CarListApi implements IRequestApi {

    @Override
    public String getApi() {
        return "ugc/car/list";
    }
}
