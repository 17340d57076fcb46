/*
 * Defines the request that applies for one invoice covering several bills under one chosen title.
 */
package com.norlenor.carservice.ui.my.api;

import com.hjq.http.config.IRequestApi;

/**
 * 申请开票：billIds 为逗号分隔的账单 id
 */

public final class ApplyReceiptApi implements IRequestApi {

    /**
     * Built by joining bill ids, so bills a1 and b2 give "a1,b2".
     */
    private String billIds;

    /**
     * Set from the selected ReceiptHeaderBean's id.
     */
    private String titleId;

    public String getBillIds() {
        return billIds;
    }

    public ApplyReceiptApi setBillIds(String billIds) {
        this.billIds = billIds;
        return this;
    }

    public String getTitleId() {
        return titleId;
    }

    public ApplyReceiptApi setTitleId(String titleId) {
        this.titleId = titleId;
        return this;
    }

    @Override
    public String getApi() {
        return "hpc/invoice/apply";
    }
}
