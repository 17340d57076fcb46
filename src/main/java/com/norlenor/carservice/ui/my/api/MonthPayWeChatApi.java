/*
 * Request object for paying a monthly parking package through the wx payment endpoint. Its six
 * string fields and chained setters match MonthPayWalletApi and MonthPayZFBApi, so a caller can
 * fill any of the three from the same values, and only the endpoint path differs.
 */
package com.norlenor.carservice.ui.my.api;

import com.hjq.http.config.IRequestApi;

/**
 * 停车月包微信支付
 */

public final class MonthPayWeChatApi implements IRequestApi {

    private String certCode;
    /**
     * duration, startTime and endTime are strings; nothing here checks that endTime follows
     * startTime or that duration matches the span between them.
     */
    private String duration;
    private String startTime;
    private String endTime;
    private String ruleId;
    private String payAmount;

    public String getCertCode() {
        return certCode;
    }

    public MonthPayWeChatApi setCertCode(String certCode) {
        this.certCode = certCode;
        return this;
    }

    public String getDuration() {
        return duration;
    }

    public MonthPayWeChatApi setDuration(String duration) {
        this.duration = duration;
        return this;
    }

    public String getStartTime() {
        return startTime;
    }

    public MonthPayWeChatApi setStartTime(String startTime) {
        this.startTime = startTime;
        return this;
    }

    public String getEndTime() {
        return endTime;
    }

    public MonthPayWeChatApi setEndTime(String endTime) {
        this.endTime = endTime;
        return this;
    }

    public String getRuleId() {
        return ruleId;
    }

    public MonthPayWeChatApi setRuleId(String ruleId) {
        this.ruleId = ruleId;
        return this;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public MonthPayWeChatApi setPayAmount(String payAmount) {
        this.payAmount = payAmount;
        return this;
    }

    @Override
    public String getApi() {
        return "hpc/bag/pay/wx";
    }
}
