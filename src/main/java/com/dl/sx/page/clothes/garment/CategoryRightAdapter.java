/*
 * Fills a grid of category cells, each with a picture loaded by Glide and a name, and passes the
 * tapped cell's item to the selection listener.
 */
package com.dl.sx.page.clothes.garment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.vo.ClothesCategoryListVo;

public class CategoryRightAdapter extends SmartRecyclerAdapter<ClothesCategoryListVo.Data> {
    private Context mContext;
    private OnSelectedListener onSelectedListener;

    public CategoryRightAdapter(Context context){
        mContext = context;

    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new SmartViewHolder(LayoutInflater.from(mContext).inflate(R.layout.sx_recycler_clothes_category_right,parent,false));
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, ClothesCategoryListVo.Data item, int position) {
        ImageView imageView = holder.find(R.id.iv);
        TextView textView = holder.find(R.id.tv);


        // The grey_err color is used both while loading and when the image fails, so a cell never
        // shows a stale picture from a recycled view.
        Glide.with(mContext)
                .load(item.getPictureUrl())
                .placeholder(R.color.grey_err)
                .error(R.color.grey_err)
                .into(imageView);
        String name = item.getName();
        // A name that LibStr.isEmpty rejects is shown as an empty string.
        textView.setText(LibStr.isEmpty(name) ? "" : name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnSelectedListener must be called before cells are tapped.
                onSelectedListener.onSelected(item);
            }
        });

    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    /**
     * Reports the second-level category the user tapped.
     */
    interface OnSelectedListener{
        void onSelected(ClothesCategoryListVo.Data data);
    }
}
