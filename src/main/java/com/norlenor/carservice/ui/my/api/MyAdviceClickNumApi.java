/*
 * Request object that records one ad click, sending the ad's int id, which is 0 if setId was never
 * called.
 */
package com.norlenor.carservice.ui.my.api;

import com.hjq.http.config.IRequestApi;

/**
 * 点击广告所触发的接口
 */

public final class MyAdviceClickNumApi implements IRequestApi {

    private int id;

    public int getId() {
        return id;
    }

    public MyAdviceClickNumApi setId(int id) {
        this.id = id;
        return this;
    }

    @Override
    public String getApi() {
        return "asc/advertising/addClickNum";
    }
}
