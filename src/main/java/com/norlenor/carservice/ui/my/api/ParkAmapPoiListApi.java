/*
 * Request object holding keyword search parameters for looking up places: keywords, city, and the
 * paging values offset and page. All four are strings that start null, and the setters store them
 * unchanged and return this so they can be chained.
 */
package com.norlenor.carservice.ui.my.api;

import com.hjq.http.config.IRequestApi;

/**
 * 获取高德地图关键字查询地点的接口
 */

public final class ParkAmapPoiListApi implements IRequestApi {

    private String keywords;
    /**
     * offset and page are text, so the caller passes numbers already converted, for example "20"
     * and "1".
     */
    private String offset;
    private String page;
    private String city;

    public String getKeywords() {
        return keywords;
    }

    public ParkAmapPoiListApi setKeywords(String keywords) {
        this.keywords = keywords;
        return this;
    }

    public String getOffset() {
        return offset;
    }

    public ParkAmapPoiListApi setOffset(String offset) {
        this.offset = offset;
        return this;
    }

    public String getPage() {
        return page;
    }

    public ParkAmapPoiListApi setPage(String page) {
        this.page = page;
        return this;
    }

    public String getCity() {
        return city;
    }

    public ParkAmapPoiListApi setCity(String city) {
        this.city = city;
        return this;
    }

    @Override
    public String getApi() {
        return "";
    }
}
