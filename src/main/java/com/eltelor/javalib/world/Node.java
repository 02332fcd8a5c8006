/*
 * A named world node whose setter returns the node for chaining.
 */
package com.eltelor.javalib.world;

/**
 * 世界中的节点
 */
public class Node {

    private String name;

    public Node setName(String name) {
        this.name = name;
        return this;
    }

}
