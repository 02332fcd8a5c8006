/*
 * Holds one selectable placement length in days with its discount, and is Serializable so it can
 * be passed as one object.
 */
package com.dl.sx.vo;

import java.io.Serializable;

/**
 * 可选的投放时长
 */
public class DurationItemVo implements Serializable {

    private int day;

    private double discount;

    public int getDay() {
        return day;
    }

    public double getDiscount() {
        return discount;
    }
}
