/*
 * Defines the request for car parks near a point. lng, lat and type are set through chaining
 * setters.
 */
package com.norlenor.carservice.ui.my.api;

import com.hjq.http.config.IRequestApi;

/**
 * 附近停车场（由近到远）
 */

public final class NearByPartApi implements IRequestApi {

    /**
     * Coordinates are held as strings, so callers convert numbers to text before setting them.
     */
    private String lng;
    private String lat;
    private String type;

    public String getLng() {
        return lng;
    }

    public NearByPartApi setLng(String lng) {
        this.lng = lng;
        return this;
    }

    public String getLat() {
        return lat;
    }

    public NearByPartApi setLat(String lat) {
        this.lat = lat;
        return this;
    }

    public String getType() {
        return type;
    }

    public NearByPartApi setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public String getApi() {
        return "hpc/park/nearby";
    }
}
