/*
 * Request object for the pay-and-open-gate endpoint, sent with a plate number and a
 * balance-deduction value.
 */
package com.norlenor.carservice.ui.my.api;

import com.hjq.http.config.IRequestApi;

/**
 * 一键缴费开闸
 */

public final class OpenCarPayApi implements IRequestApi {

    private String plateNo;

    /**
     * An int rather than a boolean; its accepted values are not defined in this class, and it
     * holds 0 until set.
     */
    private int balanceDeductionState;

    public String getPlateNo() {
        return plateNo;
    }

    public OpenCarPayApi setPlateNo(String plateNo) {
        this.plateNo = plateNo;
        return this;
    }

    public int getBalanceDeductionState() {
        return balanceDeductionState;
    }

    public OpenCarPayApi setBalanceDeductionState(int balanceDeductionState) {
        this.balanceDeductionState = balanceDeductionState;
        return this;
    }

    @Override
    public String getApi() {
        return "ugc/car/shut";
    }
}
