/*
 * Response whose data is a list of membership entries; Data nests Rights, which gives one
 * membership right's name and icon URL and is also the element type of VirtualProductItem's rights
 * list.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

/**
 * 会员数据
 */
public class VipVo extends BaseVo2<List<VipVo.Data>> {
    public static class Data {
        /**
         * 一项会员权益
         */
        public static class Rights {
            private String name;
            private String iconUrl;

            public String getName() {
                return name;
            }

            public String getIconUrl() {
                return iconUrl;
            }
        }
    }
}
