/*
 * Shows colour search results. Each row is tinted with the colour computed from its Lab values and
 * carries a texture image, name, library name, colour difference and an optional parameter line.
 * Labels are white on colours that ColorUtils.isDeep reports as deep and use the primary text
 * colour otherwise, so the text follows the tint. Tapping a row opens ColorDetailActivity with
 * that colour's id.
 */
package com.dl.sx.colormeter.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.colormeter.activity.ColorDetailActivity;
import com.dl.sx.colormeter.util.ColorUtils;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.ColorQueryVo;

public class ColorSearchResultAdapter extends SmartRecyclerAdapter<ColorQueryVo.Data> {
    private Context mContext;
    public ColorSearchResultAdapter(Context context) {
        mContext = context;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SmartViewHolder(LayoutInflater.from(mContext).inflate(R.layout.recycler_color_search_result, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, ColorQueryVo.Data data, int position) {
        ImageView ivCover = holder.find(R.id.iv_cover);
        TextView tvName = holder.find(R.id.tv_name);
        TextView tvLibrary = holder.find(R.id.tv_library);
        TextView tvDifference = holder.find(R.id.tv_difference);
        TextView tvParams = holder.find(R.id.tv_params);

        // Converts the stored L, a and b values to RGB, read as red, green and blue at indexes 0,
        // 1 and 2.
        int[] rgb = ColorUtils.Lab2RGB(data.getL(), data.getA(), data.getB());
        // Joins the three converted channels into a hex colour string, which Color.parseColor then
        // reads as the row tint.
        String hex = "#" + ColorUtils.byteToHex(rgb[0]) + ColorUtils.byteToHex(rgb[1]) + ColorUtils.byteToHex(rgb[2]);
        holder.itemView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(hex)));
        // isDeep judges the same rgb values used for the background, so the text colour always
        // matches the tint actually shown.
        if (ColorUtils.isDeep(rgb)) {
            tvName.setTextColor(mContext.getResources().getColor(R.color.white));
            tvLibrary.setTextColor(mContext.getResources().getColor(R.color.white));
            tvDifference.setTextColor(mContext.getResources().getColor(R.color.white));
            tvParams.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            tvName.setTextColor(mContext.getResources().getColor(R.color.textPrimary));
            tvLibrary.setTextColor(mContext.getResources().getColor(R.color.textPrimary));
            tvDifference.setTextColor(mContext.getResources().getColor(R.color.textPrimary));
            tvParams.setTextColor(mContext.getResources().getColor(R.color.textPrimary));
        }

        // Both fallback arguments are the grey error colour.
        SxGlide.load(mContext, ivCover, data.getTextureUrl(), R.color.grey_err, R.color.grey_err);
        String name = data.getName();
        tvName.setText(LibStr.isEmpty(name) ? "" : name);
        String libraryName = data.getLibraryName();
        tvLibrary.setText(!LibStr.isEmpty(libraryName) ? libraryName : "");
        // Shows the formula name and the difference to two decimals. For example, formula "CIE76"
        // with 1.234 gives "CIE76:1.23".
        tvDifference.setText(String.format("%s:%.2f", data.getColorDifferenceFormula(), data.getColorDifference()));
        String paramStr = data.getParamStr();
        if (LibStr.isEmpty(paramStr)) {
            // INVISIBLE rather than GONE keeps the view's space in the layout when there are no
            // parameters.
            tvParams.setVisibility(View.INVISIBLE);
        } else {
            tvParams.setVisibility(View.VISIBLE);
            tvParams.setText(paramStr);
        }

        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, ColorDetailActivity.class);
            intent.putExtra("colorId", data.getId());
            mContext.startActivity(intent);
        });
    }
}
