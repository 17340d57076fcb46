/*
 * Subclasses choose which PayOrder implementation callers receive from create.
 */
package com.norlenor.carservice.inner;

public abstract class PayFactory {
    /**
     * 创建支付单对应的支付对象
     */
    public abstract PayOrder create();
}
