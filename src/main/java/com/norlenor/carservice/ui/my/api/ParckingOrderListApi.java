/*
 * Request object for one page of the parking-fee list, filtered by state.
 */
package com.norlenor.carservice.ui.my.api;

import com.hjq.http.config.IRequestApi;

/**
 * 停车费用查询列表
 */

public final class ParckingOrderListApi implements IRequestApi {

    /**
     * state is an int and is 0 when it was never set.
     */
    private int state;
    /**
     * pageSize and pageNum are strings and this class does no arithmetic, so moving to the next
     * page means the caller turns 2 into "3" before setting it.
     */
    private String pageSize;
    private String pageNum;

    public int getState() {
        return state;
    }

    public ParckingOrderListApi setState(int state) {
        this.state = state;
        return this;
    }

    public String getPageSize() {
        return pageSize;
    }

    public ParckingOrderListApi setPageSize(String pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public String getPageNum() {
        return pageNum;
    }

    public ParckingOrderListApi setPageNum(String pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    @Override
    public String getApi() {
        return "hpc/parking/order/list";
    }
}
