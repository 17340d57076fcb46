/*
 * Request object for one page of a driver's parking invoices, keyed by driverId.
 */
package com.norlenor.carservice.ui.my.api;

import com.hjq.http.config.IRequestApi;

/**
 * 停车发票列表
 */

public final class ParkingBillsListApi implements IRequestApi {

    private String driverId;

    /**
     * The field is pageNo here but pageNum in ParckingOrderListApi, so copying paging values
     * between the two list requests needs care.
     */
    private String pageNo;

    /**
     * pageSize is a string; this class sets no default or upper bound for it.
     */
    private String pageSize;

    public String getDriverId() {
        return driverId;
    }

    public ParkingBillsListApi setDriverId(String driverId) {
        this.driverId = driverId;
        return this;
    }

    public String getPageNo() {
        return pageNo;
    }

    public ParkingBillsListApi setPageNo(String pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public String getPageSize() {
        return pageSize;
    }

    public ParkingBillsListApi setPageSize(String pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    @Override
    public String getApi() {
        return "hpc/invoice/parking";
    }
}
