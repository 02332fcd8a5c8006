/*
 * Shows category elements as tiles, each with a name and an image. The item named "全部" gets a
 * bundled icon, and every other item loads its image URL. A tap passes the name and the item's
 * keyword list to the listener set by the caller.
 */
package com.dl.sx.page.product;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.ElementVo;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends SmartRecyclerAdapter<ElementVo.Data> {

    private Context mContext;
    private OnCategoryClickListener onCategoryClickListener;

    CategoryAdapter(Context mContext) {
        this.mContext = mContext;
    }

    void setOnCategoryClickListener(OnCategoryClickListener onCategoryClickListener) {
        this.onCategoryClickListener = onCategoryClickListener;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new SmartViewHolder(LayoutInflater.from(mContext).inflate(R.layout.recycler_product_home_category, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, ElementVo.Data data, int position) {
        ImageView coverView = holder.find(R.id.iv_cover);
        TextView nameTv = holder.find(R.id.tv_name);

        String name = data.getName();
        // A null or empty name is shown as an empty string.
        nameTv.setText(LibStr.isEmpty(name) ? "" : name);

        // Checks for emptiness before equals so that a null name never reaches the comparison.
        if (!LibStr.isEmpty(name) && name.equals("全部")){
            coverView.setImageResource(R.drawable.icon_more_product2);
        }else {
            // Uses the grey_err color both while loading and when the load fails.
            SxGlide.load(mContext, coverView, data.getImageUrl(), R.color.grey_err, R.color.grey_err);
        }

        ElementVo.Data.Extra extra = data.getExtra();
        // Starts as an empty list so the click passes a list even when the item has no extra; with
        // an extra, whatever getKeywords returns is used as is.
        List<String> keywords = new ArrayList<>();
        if (extra != null) keywords = extra.getKeywords();
        // The lambda can only capture effectively final locals, so the reassigned keywords
        // variable is copied here.
        final List<String> finalKeywords = keywords;

        holder.itemView.setOnClickListener(v -> {
            // Taps on items with an empty name, or taps made while no listener is set, do nothing.
            if (!LibStr.isEmpty(name) && onCategoryClickListener != null) {
                onCategoryClickListener.onCategoryClicked(name, finalKeywords);
            }
        });
    }

    interface OnCategoryClickListener {
        void onCategoryClicked(String title, List<String> keywords);
    }
}
