/*
 * Defines the wallet detail request, which sends no parameters.
 */
package com.norlenor.carservice.ui.my.api;

import com.hjq.http.config.IRequestApi;

/**
 * 帐户明细：按月分组的收支记录
 */

public final class AccountDetailsApi implements IRequestApi {

    @Override
    public String getApi() {
        return "ugc/wallet/details";
    }
}
