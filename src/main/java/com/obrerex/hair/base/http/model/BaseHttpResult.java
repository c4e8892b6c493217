package com.obrerex.hair.base.http.model;

/**
 * Envelope of every backend reply: {"code": 0, "message": "...", "data": ...}. Code 0 means
 * success; otherwise message explains the failure and data is usually absent.
 */
public class BaseHttpResult<T> {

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
