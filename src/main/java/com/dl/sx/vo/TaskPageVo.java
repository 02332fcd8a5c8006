/*
 * Pairs myTaskList, a list of PointTaskVo.Data entries, with one BannerVo list as BaseVo2's Data.
 * Unlike the page types with top and bottom banners, it has a single banner list.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

public class TaskPageVo extends BaseVo2<TaskPageVo.Data> {
    public static class Data {
        private List<PointTaskVo.Data> myTaskList;
        private List<BannerVo> bannerList;

        public List<PointTaskVo.Data> getMyTaskList() {
            return myTaskList;
        }

        public void setMyTaskList(List<PointTaskVo.Data> myTaskList) {
            this.myTaskList = myTaskList;
        }

        public List<BannerVo> getBannerList() {
            return bannerList;
        }

        public void setBannerList(List<BannerVo> bannerList) {
            this.bannerList = bannerList;
        }
    }
}
