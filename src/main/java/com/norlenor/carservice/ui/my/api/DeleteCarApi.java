/*
 * Defines the request that unbinds one car, identified by id.
 */
package com.norlenor.carservice.ui.my.api;

import com.hjq.http.config.IRequestApi;

/**
 * 解绑车辆
 */

public final class DeleteCarApi implements IRequestApi {

    private String id;

    public String getId() {
        return id;
    }

    /**
     * Returns this, so the request is built inline.
     */
    public DeleteCarApi setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String getApi() {
        return "ugc/car/delete";
    }
}
