/*
 * Request object for cancelling a monthly parking package identified by certCode, with the cancel
 * time passed as a string.
 */
package com.norlenor.carservice.ui.my.api;

import com.hjq.http.config.IRequestApi;

/**
 * 停车月包取消订单
 */

public final class MonthCancelApi implements IRequestApi {

    private String certCode;
    /**
     * cancelTime is text, not a date type, so any formatting must already be done when
     * setCancelTime is called.
     */
    private String cancelTime;

    public String getCertCode() {
        return certCode;
    }

    public MonthCancelApi setCertCode(String certCode) {
        this.certCode = certCode;
        return this;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public MonthCancelApi setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
        return this;
    }

    @Override
    public String getApi() {
        return "hpc/bag/cancel";
    }
}
