/*
 * Describes one shop product group as an id and a name. The name can be changed in place, while
 * the id only has a getter.
 */
package com.dl.sx.vo;

import java.io.Serializable;

/**
 * 店铺产品分组; 以 Serializable 在页面之间传递
 */
public class ProductSort implements Serializable {
    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
