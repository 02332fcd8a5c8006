/*
 * Response shape for one mall product's detail page, given to BaseVo2 as its Data type. Data holds
 * display text, prices, picture and video links, the delivery origin, and nested lists for
 * guarantees, parameters, spec attributes and SKUs. The nested Guarantees class at the end gives
 * each guarantee a name and a content string. Every field is private and has only a getter, so
 * nothing in these classes changes a value once it is filled.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

/**
 * 商城商品详情
 */
public class MallGoodsDetailVo extends BaseVo2<MallGoodsDetailVo.Data> {
    public static class Data {
        private String name;
        private String coverUrl;
        /**
         * No field has an initializer, so any list that was never filled reads back as null rather
         * than empty; check for null before iterating.
         */
        private List<String> topPicturePaths; // 顶部轮播图
        private String videoUrl;
        private String videoCoverUrl;
        private List<String> introPicturePaths; // 详情图
        private String description;
        /**
         * salePrice and marketPrice are separate floats, and nothing here checks how one relates
         * to the other.
         */
        private float salePrice; // 售价
        private float marketPrice; // 市场价
        private float deliveryCost; // 运费
        /**
         * The delivery origin comes in three parts: province name, city text and deliveryAddress.
         * None of them is combined in this class.
         */
        private String deliveryProvinceName;
        private String deliveryCityIdName;
        private String deliveryAddress; // 发货地
        private List<Guarantees> guarantees; // 服务保障
        private List<GoodsParamJsonVo> paramJson; // 商品参数
        private List<GoodsAttrsVo> attrs; // 规格属性
        private List<GoodsSkuVo> skuList;
        /**
         * The customer-service user's ID and display name arrive together in the same payload.
         */
        private long customerServiceUserId; // 客服用户ID
        private String customerServiceUserName;

        public String getName() {
            return name;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public List<String> getTopPicturePaths() {
            return topPicturePaths;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getVideoCoverUrl() {
            return videoCoverUrl;
        }

        public List<String> getIntroPicturePaths() {
            return introPicturePaths;
        }

        public String getDescription() {
            return description;
        }

        public float getSalePrice() {
            return salePrice;
        }

        public float getMarketPrice() {
            return marketPrice;
        }

        public float getDeliveryCost() {
            return deliveryCost;
        }

        public String getDeliveryProvinceName() {
            return deliveryProvinceName;
        }

        public String getDeliveryCityIdName() {
            return deliveryCityIdName;
        }

        public String getDeliveryAddress() {
            return deliveryAddress;
        }

        public List<Guarantees> getGuarantees() {
            return guarantees;
        }

        public List<GoodsParamJsonVo> getParamJson() {
            return paramJson;
        }

        public List<GoodsAttrsVo> getAttrs() {
            return attrs;
        }

        public List<GoodsSkuVo> getSkuList() {
            return skuList;
        }

        public long getCustomerServiceUserId() {
            return customerServiceUserId;
        }

        public String getCustomerServiceUserName() {
            return customerServiceUserName;
        }

        /**
         * 一项服务保障
         */
        public static class Guarantees {
            /**
             * Each guarantee has only a name and a content string, and both can only be read.
             */
            private String name;
            private String content;

            public String getName() {
                return name;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
