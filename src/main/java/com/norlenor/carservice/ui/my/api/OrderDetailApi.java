/*
 * Request object for a parking order's detail, identified by orderId and parkId and carrying
 * isUseCoupon.
 */
package com.norlenor.carservice.ui.my.api;

import com.hjq.http.config.IRequestApi;

/**
 * 订单详情
 */

public final class OrderDetailApi implements IRequestApi {

    private String orderId;
    private String parkId;
    /**
     * isUseCoupon is an int, not a boolean, so it holds 0 unless setIsUseCoupon is called; this
     * class does not define which numbers are accepted.
     */
    private int isUseCoupon;

    public String getOrderId() {
        return orderId;
    }

    public OrderDetailApi setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public String getParkId() {
        return parkId;
    }

    public OrderDetailApi setParkId(String parkId) {
        this.parkId = parkId;
        return this;
    }

    public int getIsUseCoupon() {
        return isUseCoupon;
    }

    public OrderDetailApi setIsUseCoupon(int isUseCoupon) {
        this.isUseCoupon = isUseCoupon;
        return this;
    }

    @Override
    public String getApi() {
        return "hpc/parking/order/detail";
    }
}
