/*
 * Factory subclass whose create call returns a new month-card payment object.
 */
package com.norlenor.carservice.inner;

/**
 * 月卡创建
 */
public class MonthCardPayFactory extends PayFactory {
    @Override
    public PayOrder create() {
        return new MonthCardPayOrder();
    }
}
