/*
 * Wraps one garment listing in BaseVo2. Seller fields sit flat on Data (name, avatar, phone and
 * two verification states) instead of a nested user. It also holds price and minimum order, a
 * two-level category, a three-level place, clothing attributes, title and detail picture lists, a
 * comment count and a collection id.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

/**
 * 服装详情
 */
public class GarmentDetailVo extends BaseVo2<GarmentDetailVo.Data> {

    /**
     * 服装详情
     */
    public static class Data {

        private long id;

        private long userId;

        private String userName;

        private String userAvatarUrl;

        private String userPhone;

        /**
         * Two verification states, one for the person and one for the company, where other classes
         * here use a single realAuthState.
         */
        private int userRealPersonState;

        private int userRealCompanyState;

        private String name;

        /**
         * A double, so money values like 0.1 are not exact; round before showing or summing.
         */
        private double price;

        /**
         * 起批量（件）
         */
        private int startUpQuantity;

        /**
         * Category comes in two levels, top parent and direct parent, each as an id plus a name,
         * so the path can be shown without a lookup.
         */
        private long categoryTopParentId;

        private String categoryTopParentName;

        private long categoryParentId;

        private String categoryParentName;

        /**
         * The only place id; province, city and district names are given as text beside it.
         */
        private long districtId;

        private String provinceName;

        private String cityName;

        private String districtName;

        private String brand;

        private String goodsCode;

        /**
         * Size, colour and part are each a single string; this class does not split them into
         * lists.
         */
        private String clothesSize;

        private String clothesColor;

        private String clothesPart;

        private String remark;

        /**
         * Title and detail pictures are separate MultiPictureVo lists; either stays null if unset.
         */
        private List<MultiPictureVo> titlePicturePaths;

        private List<MultiPictureVo> detailPicturePaths;

        private int commentCount;

        /**
         * 大于 0 表示已收藏
         */
        private long collectionId;

        /**
         * With no setter, collectionId cannot change on this object; a value of 0 stays 0 here
         * until a fresh Data replaces it.
         */
        public long getId() {
            return id;
        }

        public long getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserAvatarUrl() {
            return userAvatarUrl;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public int getUserRealPersonState() {
            return userRealPersonState;
        }

        public int getUserRealCompanyState() {
            return userRealCompanyState;
        }

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }

        public int getStartUpQuantity() {
            return startUpQuantity;
        }

        public long getCategoryTopParentId() {
            return categoryTopParentId;
        }

        public String getCategoryTopParentName() {
            return categoryTopParentName;
        }

        public long getCategoryParentId() {
            return categoryParentId;
        }

        public String getCategoryParentName() {
            return categoryParentName;
        }

        public long getDistrictId() {
            return districtId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getDistrictName() {
            return districtName;
        }

        public String getBrand() {
            return brand;
        }

        public String getGoodsCode() {
            return goodsCode;
        }

        public String getClothesSize() {
            return clothesSize;
        }

        public String getClothesColor() {
            return clothesColor;
        }

        public String getClothesPart() {
            return clothesPart;
        }

        public String getRemark() {
            return remark;
        }

        public List<MultiPictureVo> getTitlePicturePaths() {
            return titlePicturePaths;
        }

        public List<MultiPictureVo> getDetailPicturePaths() {
            return detailPicturePaths;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public long getCollectionId() {
            return collectionId;
        }
    }
}
