/*
 * Store upgrade result, carrying one Data object that holds only the store's version number.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

/**
 * 店铺升级结果
 */
public class StoreVo extends BaseVo2<StoreVo.Data> {
    public static class Data {
        private int version; // 店铺版本

        public int getVersion() {
            return version;
        }
    }
}
