/*
 * Request object that pays several parking arrears in one wx bulk payment, identified by a single
 * arrearsIds string set through the chained setter.
 */
package com.norlenor.carservice.ui.my.api;

import com.hjq.http.config.IRequestApi;

/**
 * 停车费用合并微信支付
 */

public final class MoreOrderPayWxApi implements IRequestApi {

    private String arrearsIds;

    public String getArrearsIds() {
        return arrearsIds;
    }

    public MoreOrderPayWxApi setArrearsIds(String arrearsIds) {
        this.arrearsIds = arrearsIds;
        return this;
    }

    @Override
    public String getApi() {
        return "hpc/parking/order/bulk/wx";
    }
}
