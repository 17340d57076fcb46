/*
 * Request object for a points-store exchange, built by chaining the three setters and then passed
 * to the HTTP library along with the path from getApi.
 */
package com.norlenor.carservice.ui.my.api;

import com.hjq.http.config.IRequestApi;

/**
 * 积分兑换
 */

public final class IntegralExchangeApi implements IRequestApi {

    /**
     * client and type accept any string, including null, without checks in this class.
     */
    private String client;

    private String type;

    /**
     * Being an int, goodsRuleId holds 0 when it was never set.
     */
    private int goodsRuleId;

    public String getClient() {
        return client;
    }

    public IntegralExchangeApi setClient(String client) {
        this.client = client;
        return this;
    }

    public String getType() {
        return type;
    }

    public IntegralExchangeApi setType(String type) {
        this.type = type;
        return this;
    }

    public int getGoodsRuleId() {
        return goodsRuleId;
    }

    public IntegralExchangeApi setGoodsRuleId(int goodsRuleId) {
        this.goodsRuleId = goodsRuleId;
        return this;
    }

    @Override
    public String getApi() {
        return "asc/pointStore/exchange";
    }
}
