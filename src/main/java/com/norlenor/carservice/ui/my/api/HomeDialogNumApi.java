/*
 * Request object that reports one click on a home-page popup ad by its id.
 */
package com.norlenor.carservice.ui.my.api;

import com.hjq.http.config.IRequestApi;

/**
 * 首页弹框广告点击量+1
 */

public final class HomeDialogNumApi implements IRequestApi {

    private int id;

    public int getId() {
        return id;
    }

    /**
     * id is an int, so an object whose id was never set holds 0 rather than no value.
     */
    public HomeDialogNumApi setId(int id) {
        this.id = id;
        return this;
    }

    @Override
    public String getApi() {
        return "asc/adpopup/addClickNum";
    }
}
