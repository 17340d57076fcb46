/*
 * Defines the request for invoice records; ReceiptRecordsActivity reads the reply as
 * ReceiptRecordBean items.
 */
package com.norlenor.carservice.ui.my.api;

import com.hjq.http.config.IRequestApi;

/**
 * 开票记录
 */

public final class GetReceiptRecordsApi implements IRequestApi {

    @Override
    public String getApi() {
        return "hpc/invoice/records";
    }
}
