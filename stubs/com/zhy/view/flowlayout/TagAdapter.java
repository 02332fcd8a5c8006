/*
 * Stand-in for flowlayout-lib's TagAdapter (com.zhy.view.flowlayout, not served on Maven
 * Central): the tags of a TagFlowLayout, one view per item of the list (none for a null list).
 */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {

    private final List<T> mTagDatas;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    /** The view that shows the item at position. */
    public abstract View getView(FlowLayout parent, int position, T t);
}
