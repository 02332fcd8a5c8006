/*
 * Carries PositionVo entries and duration options as BaseVo2's Data. Unlike RecommendPositionVo,
 * it is wrapped in BaseVo2 and keeps durations in two forms.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.util.List;

public class RecommendSysConfigVo extends BaseVo2<RecommendSysConfigVo.Data> {
    public static class Data {
        /**
         * 推荐位列表
         */
        private List<PositionVo> positionList;
        /**
         * 推荐时长
         */
        private List<Integer> durationList;
        /**
         * 推荐时长列表
         */
        private List<DurationItemVo> durationItemList;

        public List<PositionVo> getPositionList() {
            return positionList;
        }

        public void setPositionList(List<PositionVo> positionList) {
            this.positionList = positionList;
        }

        /**
         * Here durations are bare Integers, while getDurationItemList returns DurationItemVo
         * objects. The two lists are set separately, and nothing keeps them the same length or in
         * step.
         */
        public List<Integer> getDurationList() {
            return durationList;
        }

        public void setDurationList(List<Integer> durationList) {
            this.durationList = durationList;
        }

        public List<DurationItemVo> getDurationItemList() {
            return durationItemList;
        }

        public void setDurationItemList(List<DurationItemVo> durationItemList) {
            this.durationItemList = durationItemList;
        }
    }
}
