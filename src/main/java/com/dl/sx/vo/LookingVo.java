/*
 * Represents a list of goods-sourcing requests: BaseVo2 carries a List of Data, each with an id,
 * picture, name, style requirements, a unit price range, quantity, remark and three time stamps.
 * Every member only stores or returns a field.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

public class LookingVo extends BaseVo2<List<LookingVo.Data>> {

    public static class Data {
        private long id;
        private String topPictureUrl; //商品大图
        private String name; //商品名
        /**
         * Null until set; the setter stores the given list reference without copying.
         */
        private List<String> styleAsk; //风格要求
        /**
         * Setters do not check the pair, so intentionPriceMin ≤ intentionPriceMax holds only if
         * the caller keeps it; for example 12.5 and 15.0 mean 12.5 to 15.0 yuan per piece.
         */
        private double intentionPriceMin; //意向单价范围(元/件)最低价格
        private double intentionPriceMax; //意向单价范围(元/件)最高价格
        private long createTime; //创建时间
        /**
         * Sits next to createTime and endTime as a raw long; no method here relates the three.
         */
        private long systemTime;
        private long endTime; //找货时间

        /**
         * A long that reads 0 when never set, like the other numeric fields.
         */
        private long needCount;//需要多少数量
        /**
         * Remark text is not checked for null or length.
         */
        private String remark;//其他说明


        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getTopPictureUrl() {
            return topPictureUrl;
        }

        public void setTopPictureUrl(String topPictureUrl) {
            this.topPictureUrl = topPictureUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getStyleAsk() {
            return styleAsk;
        }

        public void setStyleAsk(List<String> styleAsk) {
            this.styleAsk = styleAsk;
        }

        public void setIntentionPriceMin(double intentionPriceMin) {
            this.intentionPriceMin = intentionPriceMin;
        }

        public double getIntentionPriceMin() {
            return intentionPriceMin;
        }

        public double getIntentionPriceMax() {
            return intentionPriceMax;
        }

        public void setIntentionPriceMax(double intentionPriceMax) {
            this.intentionPriceMax = intentionPriceMax;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getSystemTime() {
            return systemTime;
        }

        public void setSystemTime(long systemTime) {
            this.systemTime = systemTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public long getNeedCount() {
            return needCount;
        }

        public void setNeedCount(long needCount) {
            this.needCount = needCount;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
