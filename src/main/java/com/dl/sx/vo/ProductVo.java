/*
 * Holds one product's detail as a single Data object. It combines the product with its category
 * path, given as three names from the top level down plus the leaf category id. It also carries
 * price and unit, two picture lists, a video URL with its cover, the location, ten descriptive
 * attributes, two counters, collection and recommendation state, and the owning user's name,
 * avatar, phone and real-name state. Every field has only a getter, so nothing in this class
 * writes them.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

/**
 * 产品详情
 */
public class ProductVo extends BaseVo2<ProductVo.Data> {
    public static class Data {
        private long id;
        private String name;
        /**
         * Only the leaf category comes with an id; the two parent levels come as names only, so
         * any lookup by id has to use this one.
         */
        private long categoryId;
        /**
         * With categoryParentName and categoryName, this gives the category path from the top
         * down. The three names are separate strings, so a caller joins them to show the full
         * path.
         */
        private String categoryTopParentName; // 一级分类名称
        private String categoryParentName; // 二级分类名称
        private String categoryName;
        private int type; // 产品类型
        private double price;
        private String unit; // 价格单位
        private List<MultiPictureVo> topPicturePaths; // 顶部图片
        private List<MultiPictureVo> descriptionPicturePaths; // 描述图片
        private String videoUrl;
        private String videoCoverUrl;
        private long areaId;
        private String addressName;
        private String shortAddressName;
        /**
         * These ten attribute strings match ProductLastInfoVo.Data one to one by name and type, so
         * values can be copied field by field between the two.
         */
        private String brand; // 品牌
        private String model; // 型号
        private String part; // 成分
        private String weight; // 克重
        private String width; // 幅宽
        private String color; // 颜色
        private String size; // 尺寸
        private String madeIn; // 产地
        private String spec; // 规格
        private String technology; // 工艺
        private String remark;
        /**
         * Both counters here only have getters. ProductListVo lets browseCount be set, but this
         * detail object cannot be changed in place.
         */
        private int browseCount; // 浏览数
        private int commentCount; // 留言数
        /**
         * A Data object whose collectionId was never set holds the long default 0, which by the
         * rule in the comment counts as not collected.
         */
        private long collectionId; // 收藏ID, 大于0为已收藏
        /**
         * Only the 0 case has a meaning in this class; any other value simply means the product is
         * recommended in some way.
         */
        private int recommendState; // 推荐状态: 0未推荐
        private long userId;
        private String userName;
        private String userHeadUrl;
        private String phone;
        private int realAuthState; // 实名认证状态

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public long getCategoryId() {
            return categoryId;
        }

        public String getCategoryTopParentName() {
            return categoryTopParentName;
        }

        public String getCategoryParentName() {
            return categoryParentName;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public int getType() {
            return type;
        }

        public double getPrice() {
            return price;
        }

        public String getUnit() {
            return unit;
        }

        public List<MultiPictureVo> getTopPicturePaths() {
            return topPicturePaths;
        }

        public List<MultiPictureVo> getDescriptionPicturePaths() {
            return descriptionPicturePaths;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getVideoCoverUrl() {
            return videoCoverUrl;
        }

        public long getAreaId() {
            return areaId;
        }

        public String getAddressName() {
            return addressName;
        }

        public String getShortAddressName() {
            return shortAddressName;
        }

        public String getBrand() {
            return brand;
        }

        public String getModel() {
            return model;
        }

        public String getPart() {
            return part;
        }

        public String getWeight() {
            return weight;
        }

        public String getWidth() {
            return width;
        }

        public String getColor() {
            return color;
        }

        public String getSize() {
            return size;
        }

        public String getMadeIn() {
            return madeIn;
        }

        public String getSpec() {
            return spec;
        }

        public String getTechnology() {
            return technology;
        }

        public String getRemark() {
            return remark;
        }

        public int getBrowseCount() {
            return browseCount;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public long getCollectionId() {
            return collectionId;
        }

        public int getRecommendState() {
            return recommendState;
        }

        public long getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserHeadUrl() {
            return userHeadUrl;
        }

        public String getPhone() {
            return phone;
        }

        public int getRealAuthState() {
            return realAuthState;
        }
    }
}
