/*
 * Parameterless request for the monthly-package transaction record list; it has no fields.
 */
package com.norlenor.carservice.ui.my.api;

import com.hjq.http.config.IRequestApi;

/**
 * 停车月包交易记录
 */

public final class MonthCardListApi implements IRequestApi {

    @Override
    public String getApi() {
        return "hpc/bag/record";
    }
}
