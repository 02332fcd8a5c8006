/*
 * Response envelope like BaseVo2 with a second payload, extra, carried beside data. Each payload
 * has its own type parameter, so one response can carry two independently typed values.
 */
package com.dl.sx.core;

/**
 * 带附加信息的接口返回结构 {code, message, data, extra}
 *
 * @param <T> data 的类型
 * @param <E> extra 的类型
 */
public class BaseVo3<T, E> {

    private int code;

    private String message;

    private T data;

    private E extra;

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

    public E getExtra() {
        return extra;
    }

    public void setExtra(E extra) {
        this.extra = extra;
    }
}
