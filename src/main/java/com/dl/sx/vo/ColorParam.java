/*
 * One measurement-parameter option: an int value paired with its display name.
 */
package com.dl.sx.vo;

import java.io.Serializable;

/**
 * 测色参数的一个选项
 */
public class ColorParam implements Serializable {

    private int value;

    private String name;

    public int getValue() {
        return value;
    }

    public String getName() {
        return name;
    }
}
