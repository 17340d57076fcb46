/*
 * Defines the request that makes one car, chosen by id, the default car.
 */
package com.norlenor.carservice.ui.my.api;

import com.hjq.http.config.IRequestApi;

/**
 * 设为默认车辆
 */

public final class DefaultCarApi implements IRequestApi {

    private String id;

    public String getId() {
        return id;
    }

    /**
     * Returns this for chaining inside api().
     */
    public DefaultCarApi setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String getApi() {
        return "ugc/car/default";
    }
}
