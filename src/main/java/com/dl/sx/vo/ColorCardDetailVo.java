/*
 * Types the color-card detail response as a BaseVo2 whose payload is a single Data. Data repeats
 * the fields of ColorProductListVo.Data and adds the owning Company and a contactable flag. It is
 * a separate class, though, so a field added to the list type must be added here by hand, and the
 * reverse.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

/**
 * 色卡详情
 */
public class ColorCardDetailVo extends BaseVo2<ColorCardDetailVo.Data> {

    /**
     * 色卡详情
     */
    public static class Data {

        private long id;

        private String name;

        private String shortName;

        private int colorCount;

        /**
         * The cover colors are kept as strings; nothing here parses them or checks their format.
         */
        private String coverBackgroundColor;

        private String coverTextColor;

        private List<Kv> params;

        private List<String> pictureUrls;

        private Company company;

        /**
         * 1 为可联系
         */
        private int contactable;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getShortName() {
            return shortName;
        }

        public int getColorCount() {
            return colorCount;
        }

        public String getCoverBackgroundColor() {
            return coverBackgroundColor;
        }

        public String getCoverTextColor() {
            return coverTextColor;
        }

        public List<Kv> getParams() {
            return params;
        }

        public List<String> getPictureUrls() {
            return pictureUrls;
        }

        public Company getCompany() {
            return company;
        }

        /**
         * Any value other than 1, such as the default 0 or 2, means the card is not contactable,
         * so showing the company phone depends on this check.
         */
        public int getContactable() {
            return contactable;
        }

        /**
         * 色卡所属公司
         */
        public static class Company {

            private String name;

            private String phone;

            private String address;

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getAddress() {
                return address;
            }
        }
    }
}
