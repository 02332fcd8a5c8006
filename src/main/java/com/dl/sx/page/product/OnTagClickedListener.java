/*
 * Callback invoked with a tag's name when that tag is clicked.
 */
package com.dl.sx.page.product;

/**
 * 标签点击监听器
 */

public interface OnTagClickedListener {

    void onTagClicked(String tagName);
}
