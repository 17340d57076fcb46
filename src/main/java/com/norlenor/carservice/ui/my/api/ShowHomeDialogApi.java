/*
 * Request object that fetches the home-page popup ad for a city; the city string stays null if
 * setCity is not called.
 */
package com.norlenor.carservice.ui.my.api;

import com.hjq.http.config.IRequestApi;

/**
 * 首页弹框广告
 */
public final class ShowHomeDialogApi implements IRequestApi {
    private String city;

    public String getCity() {
        return city;
    }

    public ShowHomeDialogApi setCity(String city) {
        this.city = city;
        return this;
    }

    @Override
    public String getApi() {
        return "asc/adpopup/getAdPopup";
    }
}
