/*
 * Response whose payload is a list; getItems returns getData under another name.
 */
package com.norlenor.carservice.http.model;

import java.util.List;

/**
 * 列表接口返回：data 为列表
 */
public class HttpListData<T> extends HttpData<List<T>> {

    public List<T> getItems() {
        return getData();
    }
}
