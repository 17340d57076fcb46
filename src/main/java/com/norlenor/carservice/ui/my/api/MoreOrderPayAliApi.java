/*
 * Request object that pays several parking arrears together through the zfb bulk endpoint; all ids
 * travel in one arrearsIds string.
 */
package com.norlenor.carservice.ui.my.api;

import com.hjq.http.config.IRequestApi;

/**
 * 停车费用合并支付宝支付
 */

public final class MoreOrderPayAliApi implements IRequestApi {

    private String arrearsIds;

    public String getArrearsIds() {
        return arrearsIds;
    }

    public MoreOrderPayAliApi setArrearsIds(String arrearsIds) {
        this.arrearsIds = arrearsIds;
        return this;
    }

    @Override
    public String getApi() {
        return "hpc/parking/order/bulk/zfb";
    }
}
