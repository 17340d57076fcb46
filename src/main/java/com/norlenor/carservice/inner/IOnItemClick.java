package com.norlenor.carservice.inner;

/**
 * 列表点击：position 行，type 点击的类型，t 行数据
 */
public interface IOnItemClick<T> {
    void onItemClick(int position, int type, T t);
}
