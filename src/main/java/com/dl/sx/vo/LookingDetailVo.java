/*
 * Detail of one garment sourcing request. It holds what is wanted (name, pictures, style demands,
 * price range, quantity, deadline and remark), where (a district id with province, city and
 * district names), view and comment counts, and the requesting user with contact details and
 * verification states. All fields are read-only through getters.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

/**
 * 服装找款详情
 */
public class LookingDetailVo extends BaseVo2<LookingDetailVo.Data> {
    public static class Data {
        private long id;
        private String name; // 商品名
        private List<MultiPictureVo> pictureList; // 图片
        private List<String> styleAsk; // 风格要求
        /**
         * The two price bounds are separate doubles per piece, e.g. 30.0 and 50.0 give a range of
         * 30.0 to 50.0. An unset bound reads as 0.0.
         */
        private double intentionPriceMin; // 意向单价范围(元/件)最低价格
        private double intentionPriceMax; // 意向单价范围(元/件)最高价格
        private int needCount; // 需要多少数量
        /**
         * A long whose unit is not stated here; unset reads as 0.
         */
        private long endTime; // 找货时间
        private String remark; // 其他说明
        /**
         * Only the district has an id; the province and city come as names only.
         */
        private long districtId;
        private String provinceName;
        private String cityName;
        private String districtName;
        /**
         * Both counts are ints that read as 0 when unset.
         */
        private int visitCount; // 浏览数
        private int commentCount; // 留言数
        private long userId;
        private String userName;
        private String userAvatarUrl;
        private String userPhone;
        /**
         * Company and personal verification are two separate int codes, so each is checked on its
         * own.
         */
        private int userRealCompanyState; // 企业认证状态
        private int userRealPersonState; // 个人认证状态

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<MultiPictureVo> getPictureList() {
            return pictureList;
        }

        public List<String> getStyleAsk() {
            return styleAsk;
        }

        public double getIntentionPriceMin() {
            return intentionPriceMin;
        }

        public double getIntentionPriceMax() {
            return intentionPriceMax;
        }

        public int getNeedCount() {
            return needCount;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getRemark() {
            return remark;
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

        public int getVisitCount() {
            return visitCount;
        }

        public int getCommentCount() {
            return commentCount;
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

        public int getUserRealCompanyState() {
            return userRealCompanyState;
        }

        public int getUserRealPersonState() {
            return userRealPersonState;
        }
    }
}
