/*
 * Builds each row as a bare ImageView that spans the list width with wrap-content height.
 * adjustViewBounds lets the height follow the picture's aspect ratio, so a wide picture gives a
 * short row.
 */
package com.dl.sx.page.expo;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;

@Deprecated
public class ProductPictureAdapter extends SmartRecyclerAdapter<String> {

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        ImageView iv = new ImageView(parent.getContext());
        ViewGroup.LayoutParams rvLp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        iv.setAdjustViewBounds(true);
        iv.setLayoutParams(rvLp);
        return new SmartViewHolder(iv);
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, String dataSource, int position) {
    }
}
