/*
 * Holds a list of delivery addresses, each carrying a contact, an id and a name for each of
 * province, city and district, free detail text, a post code and a default mark. Data is
 * Serializable, so an item can travel in an Intent or Bundle. Only defaultFlag can be changed
 * after the object is filled.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.io.Serializable;
import java.util.List;

/**
 * 收货地址列表
 */
public class AddressListVo extends BaseVo2<List<AddressListVo.Data>> {

    /**
     * 一条收货地址
     */
    public static class Data implements Serializable {

        private long id;

        private String contactName;

        private String contactPhone;

        /**
         * Each area level comes as a numeric id and a name, and nothing here checks that the two
         * agree.
         */
        private long provinceId;

        private String provinceName;

        private long cityId;

        private String cityName;

        private long districtId;

        private String districtName;

        private String detailAddress;

        private String postCode;

        /**
         * 1 为默认地址，0 为普通地址
         */
        private int defaultFlag;

        public long getId() {
            return id;
        }

        public String getContactName() {
            return contactName;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public long getProvinceId() {
            return provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public long getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public long getDistrictId() {
            return districtId;
        }

        public String getDistrictName() {
            return districtName;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public String getPostCode() {
            return postCode;
        }

        public int getDefaultFlag() {
            return defaultFlag;
        }

        /**
         * This is the only setter, so a caller can move the default mark between items in a list
         * it already holds.
         */
        public void setDefaultFlag(int defaultFlag) {
            this.defaultFlag = defaultFlag;
        }
    }
}
