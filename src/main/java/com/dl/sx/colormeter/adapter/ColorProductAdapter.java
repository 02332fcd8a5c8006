/*
 * Renders colour-card products as cards. Each card has a tinted cover showing a short name, a
 * colour count and an id, then the product name and a nested list of at most four parameter
 * key-value pairs. Cover and text colours come from hex strings in the data, with grey and white
 * used when those strings are empty. Each bind builds a fresh inner adapter for the parameter
 * list. Touches on that list are handed to the card, and a tap on the card opens
 * ColorCardDetailActivity with the card's id.
 */
package com.dl.sx.colormeter.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.colormeter.activity.ColorCardDetailActivity;
import com.dl.sx.vo.ColorProductListVo;
import com.dl.sx.vo.Kv;

import java.util.List;

public class ColorProductAdapter extends SmartRecyclerAdapter<ColorProductListVo.Data> {
    private Context mContext;

    public ColorProductAdapter(Context context) {
        mContext = context;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SmartViewHolder(LayoutInflater.from(mContext).inflate(R.layout.recycler_color_card, parent, false));
    }

    /**
     * Parsed once, when the class loads; this is the cover tint used when no background colour is
     * given.
     */
    private static final int GREY = Color.parseColor("#999999");

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, ColorProductListVo.Data data, int position) {
        ImageView ivCover = holder.find(R.id.iv);
        TextView tvShort = holder.find(R.id.tv_short);
        TextView tvCount = holder.find(R.id.tv_count);
        TextView tvName = holder.find(R.id.tv_name);
        RecyclerView rv = holder.find(R.id.rv);
        TextView tvId = holder.find(R.id.tv_id);

        String coverBackgroundColor = data.getCoverBackgroundColor();
        if (!LibStr.isEmpty(coverBackgroundColor)) {
            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException for strings it cannot parse.
            ivCover.setImageTintList(ColorStateList.valueOf(Color.parseColor(coverBackgroundColor)));
        } else {
            ivCover.setImageTintList(ColorStateList.valueOf(GREY));
        }

        String coverTextColor = data.getCoverTextColor();
        // One cover text colour is applied to all three labels that sit on the cover.
        if (!LibStr.isEmpty(coverTextColor)) {
            tvShort.setTextColor(ColorStateList.valueOf(Color.parseColor(coverTextColor)));
            tvCount.setTextColor(ColorStateList.valueOf(Color.parseColor(coverTextColor)));
            tvId.setTextColor(ColorStateList.valueOf(Color.parseColor(coverTextColor)));
        } else {
            tvShort.setTextColor(ColorStateList.valueOf(Color.WHITE));
            tvCount.setTextColor(ColorStateList.valueOf(Color.WHITE));
            tvId.setTextColor(ColorStateList.valueOf(Color.WHITE));
        }

        tvId.setText(String.format("ID:%d",data.getId()));

        String shortName = data.getShortName();
        tvShort.setText(LibStr.isEmpty(shortName) ? "" : shortName);

        // Appending "" turns the count into a string, so a count of 12 shows as "12色".
        tvCount.setText(String.format("%s色",data.getColorCount() + ""));

        String name = data.getName();
        tvName.setText(LibStr.isEmpty(name) ? "" : name);

        List<Kv> params = data.getParams();
        Adapter adapter = new Adapter();
        // A list longer than four is cut to its first four entries with subList, which is a view
        // over the original list. A null or shorter list is passed as it is. For example, six
        // params show only the first four.
        adapter.setItems((params != null && params.size() > 4) ? params.subList(0, 4) : params);

        rv.setAdapter(adapter);
        // A vertical LinearLayoutManager stacks the parameter rows one per line.
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setOnTouchListener((v, event) -> {
            holder.itemView.onTouchEvent(event);// 将触摸事件转交给外层条目，使内层列表区域也能触发条目点击
            // Returning false leaves the event unconsumed, so the inner RecyclerView still
            // receives it as usual.
            return false;
        });

        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, ColorCardDetailActivity.class);
            intent.putExtra("colorCardId", data.getId());
            mContext.startActivity(intent);
        });
    }

    /**
     * Binds one key-value pair per row. It is an inner, non-static class so it can inflate with
     * the outer adapter's mContext.
     */
    class Adapter extends SmartRecyclerAdapter<Kv> {
        @Override
        protected SmartViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new SmartViewHolder(LayoutInflater.from(mContext).inflate(R.layout.recycler_color_product_param, parent, false));
        }

        @Override
        protected void onBindItemViewHolder(SmartViewHolder holder, Kv data, int position) {
            TextView tvName = holder.find(R.id.tv_name);
            TextView tvValue = holder.find(R.id.tv_value);
            // Puts a full-width colon after the key, so a key "Material" shows as "Material：".
            tvName.setText(String.format("%s：",data.getKey()));
            tvValue.setText(String.format("%s",data.getValue()));
        }
    }
}
