/*
 * Request object for paying a monthly parking package from the wallet. It carries six string
 * fields: the package certCode, the duration, the start and end times, the rule id and the amount.
 * Each is set through a setter that returns this, so the request can be built in one chain.
 * MonthPayWeChatApi and MonthPayZFBApi have the same fields and differ only in the path from
 * getApi.
 */
package com.norlenor.carservice.ui.my.api;

import com.hjq.http.config.IRequestApi;

/**
 * 停车月包钱包支付
 */

public final class MonthPayWalletApi implements IRequestApi {

    private String certCode;
    private String duration;
    private String startTime;
    private String endTime;
    private String ruleId;
    /**
     * payAmount, like duration and the times, is text rather than a number, so no rounding or
     * range check happens here.
     */
    private String payAmount;

    public String getCertCode() {
        return certCode;
    }

    public MonthPayWalletApi setCertCode(String certCode) {
        this.certCode = certCode;
        return this;
    }

    public String getDuration() {
        return duration;
    }

    public MonthPayWalletApi setDuration(String duration) {
        this.duration = duration;
        return this;
    }

    public String getStartTime() {
        return startTime;
    }

    public MonthPayWalletApi setStartTime(String startTime) {
        this.startTime = startTime;
        return this;
    }

    public String getEndTime() {
        return endTime;
    }

    public MonthPayWalletApi setEndTime(String endTime) {
        this.endTime = endTime;
        return this;
    }

    public String getRuleId() {
        return ruleId;
    }

    public MonthPayWalletApi setRuleId(String ruleId) {
        this.ruleId = ruleId;
        return this;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public MonthPayWalletApi setPayAmount(String payAmount) {
        this.payAmount = payAmount;
        return this;
    }

    @Override
    public String getApi() {
        return "hpc/bag/pay/wallet";
    }
}
