/*
 * Carries one price as a double, with no unit stated here.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

/**
 * 广告投放价格
 */
public class AdvertPriceVo extends BaseVo2<AdvertPriceVo.Data> {

    public static class Data {

        private double price;

        public double getPrice() {
            return price;
        }
    }
}
