/*
 * Callback that maps an item of type T to a string key.
 */
package com.norlenor.carservice.inner;

/**
 * 列表取字符串：如搜索框的关键字
 */
public interface IOnItemStrDate<T> {
    String getStrKey(T data);
}
