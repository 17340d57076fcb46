/*
 * Read-only response envelope holding a status code, a message and a payload typed by T.
 */
package com.norlenor.carservice.http.model;

/**
 * 接口返回：code 为 200 时业务成功，否则 message 说明原因
 */
public class HttpData<T> {

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
