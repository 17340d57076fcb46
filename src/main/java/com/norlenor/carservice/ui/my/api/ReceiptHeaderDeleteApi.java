/*
 * Request object that deletes one invoice header by id; unlike the int ids in MessageReadClickApi
 * and MyAdviceClickNumApi, this id is a String.
 */
package com.norlenor.carservice.ui.my.api;

import com.hjq.http.config.IRequestApi;

/**
 * 抬头列表删除
 */

public final class ReceiptHeaderDeleteApi implements IRequestApi {

    private String id;

    public String getId() {
        return id;
    }

    public ReceiptHeaderDeleteApi setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String getApi() {
        return "hpc/invoice/delete";
    }
}
