/*
 * Wraps the editable copy of one moment: the fields set when posting, without id, visit count,
 * share data or author. Its Area adds a district id and district name to the province and city
 * found in DynamicDetailVo.Data.Area.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

/**
 * 动态编辑详情
 */
public class DynamicManageDetailVo extends BaseVo2<DynamicManageDetailVo.Data> {

    /**
     * 编辑中的动态
     */
    public static class Data {

        private int type;

        private String content;

        private List<String> pictureUrls;

        /**
         * Same meaning as the matching fields in DynamicDetailVo.Data; dataPrice is a float, so a
         * price such as 0.1 is not exact.
         */
        private int dataLevel;

        private float dataPrice;

        /**
         * Four separate contact strings; none is required here and any unset one stays null.
         */
        private String phoneNumber;

        private String wxNumber;

        private String qqNumber;

        private String dyNumber;

        private Area area;

        public int getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        public List<String> getPictureUrls() {
            return pictureUrls;
        }

        public int getDataLevel() {
            return dataLevel;
        }

        public float getDataPrice() {
            return dataPrice;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getWxNumber() {
            return wxNumber;
        }

        public String getQqNumber() {
            return qqNumber;
        }

        public String getDyNumber() {
            return dyNumber;
        }

        public Area getArea() {
            return area;
        }

        public static class Area {

            /**
             * The only numeric key in Area; the three short names sit beside it as plain strings.
             */
            private long districtId;

            private String provinceShortName;

            private String cityShortName;

            private String districtShortName;

            public long getDistrictId() {
                return districtId;
            }

            public String getProvinceShortName() {
                return provinceShortName;
            }

            public String getCityShortName() {
                return cityShortName;
            }

            public String getDistrictShortName() {
                return districtShortName;
            }
        }
    }
}
