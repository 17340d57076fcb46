/*
 * Request object that loads the grab activity view for a city, passing one city string set through
 * the chained setter.
 */
package com.norlenor.carservice.ui.my.api;

import com.hjq.http.config.IRequestApi;

/**
 * 首页我要抢占一级菜单申请接口
 */

public final class ToSnapUpApi implements IRequestApi {

    private String city;

    public String getCity() {
        return city;
    }

    public ToSnapUpApi setCity(String city) {
        this.city = city;
        return this;
    }

    @Override
    public String getApi() {
        return "asc/grab/activityView";
    }
}
