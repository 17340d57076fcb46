/*
 * Defines the request for invoice titles; ReceiptApplyActivity reads the reply as a list of
 * ReceiptHeaderBean.
 */
package com.norlenor.carservice.ui.my.api;

import com.hjq.http.config.IRequestApi;

/**
 * 发票抬头列表
 */

public final class GetReceiptHeaderListApi implements IRequestApi {

    @Override
    public String getApi() {
        return "hpc/invoice/title/list";
    }
}
