/*
 * Holds one default delivery address: an id, a contact name and phone, and detail text. It has no
 * area fields and no default mark, and unlike the list item it is not Serializable.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

/**
 * 默认收货地址
 */
public class AddressVo extends BaseVo2<AddressVo.Data> {

    public static class Data {

        private long id;

        private String contactName;

        private String contactPhone;

        private String detailAddress;

        public long getId() {
            return id;
        }

        public String getContactName() {
            return contactName;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public String getDetailAddress() {
            return detailAddress;
        }
    }
}
