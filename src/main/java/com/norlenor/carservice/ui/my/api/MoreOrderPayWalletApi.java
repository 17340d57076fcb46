/*
 * Request object that pays several parking arrears at once from the wallet; the ids are packed
 * into one arrearsIds string, whose format this class does not check.
 */
package com.norlenor.carservice.ui.my.api;

import com.hjq.http.config.IRequestApi;

/**
 * 停车费用合并钱包支付
 */

public final class MoreOrderPayWalletApi implements IRequestApi {

    private String arrearsIds;

    public String getArrearsIds() {
        return arrearsIds;
    }

    public MoreOrderPayWalletApi setArrearsIds(String arrearsIds) {
        this.arrearsIds = arrearsIds;
        return this;
    }

    @Override
    public String getApi() {
        return "hpc/parking/order/bulk/wallet";
    }
}
