/*
 * Carries a newer home page layout: Data holds three banner lists, group chat cards, general home
 * items, WxGroupVo items and a group chat total, and is the BaseVo2 payload type. Its members only
 * store and return values.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

public class HomePageVo5 extends BaseVo2<HomePageVo5.Data> {
    public static class Data{
        private List<BannerVo> bannerItems1; //顶部长条
        private List<BannerVo> bannerItems2; //活动
        private List<BannerVo> bannerItems3; //品牌推广
        private List<ChatRoomVo> imConversationItems; //群聊卡片
        private List<HomeItemVo> items;
        private List<WxGroupVo> wxGroupItems;
        /**
         * A plain int, so it reads 0 when never set, and it is not derived from
         * imConversationItems.
         */
        private int imUserCount;//群聊总数

        /**
         * The accessors name this property bannerTop while the field is bannerItems1; the same
         * split holds for bannerCenter with bannerItems2 and bannerBottom with bannerItems3, so
         * anything that reads by accessor name sees different names than anything that reads
         * fields directly.
         */
        public List<BannerVo> getBannerTop() {
            return bannerItems1;
        }
        public void setBannerTop(List<BannerVo> bannerItems1) {
            this.bannerItems1 = bannerItems1;
        }

        public List<ChatRoomVo> getImConversationItems() {
            return imConversationItems;
        }
        public void setImConversationItems(List<ChatRoomVo> imConversationItems) {
            this.imConversationItems = imConversationItems;
        }

        public List<BannerVo> getBannerCenter() {
            return bannerItems2;
        }
        public void setBannerCenter(List<BannerVo> bannerItems2) {
            this.bannerItems2 = bannerItems2;
        }
        public List<BannerVo> getBannerBottom() {
            return bannerItems3;
        }
        public void setBannerBottom(List<BannerVo> bannerItems3) {
            this.bannerItems3 = bannerItems3;
        }

        public int getImUserCount() {
            return imUserCount;
        }
        public void setImUserCount(int imUserCount) {
            this.imUserCount = imUserCount;
        }

        public List<HomeItemVo> getItems(){
            return items;
        }
        public void setItems(List<HomeItemVo> items){
            this.items=items;
        }
        public List<WxGroupVo> getWxGroupItems() { return wxGroupItems; }
        public void setWxGroupItems(List<WxGroupVo>  wxGroupItems) { this.wxGroupItems = wxGroupItems; }
    }
}
