/*
 * Types the shopping-cart response as a BaseVo2 whose payload is a list of Data, one per cart
 * line. Most fields are read-only, but quantity and checked have setters, so a line's count and
 * selection can change after parsing. Data and AttrBean are both Serializable, so a line goes
 * through Java serialization whole, together with its list of spec entries.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.io.Serializable;
import java.util.List;

/**
 * 购物车列表
 */
public class CartVo extends BaseVo2<List<CartVo.Data>> {

    /**
     * 购物车中的一件商品
     */
    public static class Data implements Serializable {

        private long id;

        private long skuId;

        private String spuName;

        private String coverUrl;

        private float salePrice;

        /**
         * setQuantity checks nothing: 0, a negative value or a count above skuCount (the stock) is
         * stored exactly as given.
         */
        private int quantity;

        /**
         * 库存
         */
        private int skuCount;

        private float deliveryCost;

        private List<AttrBean> attr;

        /**
         * 是否勾选
         */
        private boolean checked;

        public long getId() {
            return id;
        }

        public long getSkuId() {
            return skuId;
        }

        public String getSpuName() {
            return spuName;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public float getSalePrice() {
            return salePrice;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public int getSkuCount() {
            return skuCount;
        }

        public float getDeliveryCost() {
            return deliveryCost;
        }

        public List<AttrBean> getAttr() {
            return attr;
        }

        public boolean isChecked() {
            return checked;
        }

        /**
         * checked starts false, the boolean default, until it is set here or by the parsed data.
         */
        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        /**
         * 规格
         */
        public static class AttrBean implements Serializable {

            private String name;

            private String value;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
