/*
 * Defines the request for one invoice's detail, keyed by both a group id and an invoice id.
 */
package com.norlenor.carservice.ui.my.api;

import com.hjq.http.config.IRequestApi;

/**
 * 开票详情
 */

public final class GetReceiptDetailApi implements IRequestApi {

    /**
     * ReceiptRecordBean carries both groupId and invoiceId, so a record row can supply the pair.
     */
    private String groupId;

    private String invoiceId;

    public String getGroupId() {
        return groupId;
    }

    public GetReceiptDetailApi setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public GetReceiptDetailApi setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
        return this;
    }

    @Override
    public String getApi() {
        return "hpc/invoice/detail";
    }
}
