/*
 * Request object for paying a monthly parking package through the zfb payment endpoint, with the
 * same six string fields and chained setters as MonthPayWalletApi and MonthPayWeChatApi.
 */
package com.norlenor.carservice.ui.my.api;

import com.hjq.http.config.IRequestApi;

/**
 * 停车月包支付宝支付
 */

public final class MonthPayZFBApi implements IRequestApi {

    private String certCode;
    private String duration;
    private String startTime;
    private String endTime;
    /**
     * ruleId is text even though it names a rule, so it is never checked as a number here.
     */
    private String ruleId;
    /**
     * payAmount is kept as the caller's string with no parsing or rounding, so 30 and 30.00 stay
     * different texts.
     */
    private String payAmount;

    public String getCertCode() {
        return certCode;
    }

    public MonthPayZFBApi setCertCode(String certCode) {
        this.certCode = certCode;
        return this;
    }

    public String getDuration() {
        return duration;
    }

    public MonthPayZFBApi setDuration(String duration) {
        this.duration = duration;
        return this;
    }

    public String getStartTime() {
        return startTime;
    }

    public MonthPayZFBApi setStartTime(String startTime) {
        this.startTime = startTime;
        return this;
    }

    public String getEndTime() {
        return endTime;
    }

    public MonthPayZFBApi setEndTime(String endTime) {
        this.endTime = endTime;
        return this;
    }

    public String getRuleId() {
        return ruleId;
    }

    public MonthPayZFBApi setRuleId(String ruleId) {
        this.ruleId = ruleId;
        return this;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public MonthPayZFBApi setPayAmount(String payAmount) {
        this.payAmount = payAmount;
        return this;
    }

    @Override
    public String getApi() {
        return "hpc/bag/pay/zfb";
    }
}
