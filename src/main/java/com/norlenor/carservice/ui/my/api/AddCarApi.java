/*
 * Defines the request that adds a car by plate number.
 */
package com.norlenor.carservice.ui.my.api;

import com.hjq.http.config.IRequestApi;

/**
 * 添加车辆
 */
public final class AddCarApi implements IRequestApi {

    private String plateNo;

    public String getPlateNo() {
        return plateNo;
    }

    /**
     * Returns this, so the request is built inline inside api().
     */
    public AddCarApi setPlateNo(String plateNo) {
        this.plateNo = plateNo;
        return this;
    }

    @Override
    public String getApi() {
        return "ugc/car/add";
    }
}
