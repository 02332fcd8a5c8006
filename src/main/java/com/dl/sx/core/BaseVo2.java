/*
 * Generic response envelope from the API: a numeric code, a message text and a typed data payload,
 * each exposed through plain getters and setters.
 */
package com.dl.sx.core;

/**
 * 接口统一返回结构 {code, message, data}
 *
 * @param <T> data 的类型
 */
public class BaseVo2<T> {

    private int code;

    private String message;

    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
