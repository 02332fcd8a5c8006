/*
 * Pairs a position id with a top category id as a standalone bean, not a BaseVo2 subclass. Both
 * ints read 0 until set.
 */
package com.dl.sx.vo;

public class RecommendPosition {
    /**
     * 推荐位ID
     */
    private int positionId;
    private int productTopCategoryId;

    public int getPositionId() {
        return positionId;
    }

    public void setPositionId(int positionId) {
        this.positionId = positionId;
    }

    public int getProductTopCategoryId() {
        return productTopCategoryId;
    }

    public void setProductTopCategoryId(int productTopCategoryId) {
        this.productTopCategoryId = productTopCategoryId;
    }
}
