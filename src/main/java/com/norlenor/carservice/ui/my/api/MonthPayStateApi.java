/*
 * Request object that queries the payment state of a monthly-package order by its orderNo; the
 * setter returns this for chaining.
 */
package com.norlenor.carservice.ui.my.api;

import com.hjq.http.config.IRequestApi;

/**
 * 查询停车月包订单支付状态
 */

public final class MonthPayStateApi implements IRequestApi {

    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public MonthPayStateApi setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    @Override
    public String getApi() {
        return "hpc/bag/orderState";
    }
}
