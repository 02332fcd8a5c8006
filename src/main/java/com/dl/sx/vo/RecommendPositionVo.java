/*
 * Holds a list of PositionVo and a list of DurationVo as a plain bean outside BaseVo2. Both lists
 * are stored by reference and stay null until set.
 */
package com.dl.sx.vo;

import java.util.List;

public class RecommendPositionVo {
    /**
     * 推荐位列表
     */
    private List<PositionVo> positionList;
    /**
     * 推荐时长
     */
    private List<DurationVo> durationList;

    public List<PositionVo> getPositionList() {
        return positionList;
    }

    public void setPositionList(List<PositionVo> positionList) {
        this.positionList = positionList;
    }

    public List<DurationVo> getDurationList() {
        return durationList;
    }

    public void setDurationList(List<DurationVo> durationList) {
        this.durationList = durationList;
    }
}
