/*
 * Shows product categories as tiles with a cover image and a name, and starts the matching product
 * screen on tap. A tile named "全部" uses a fixed icon and opens the category browser. Any other
 * tile loads its picture and opens `ProductHomeActivity` with its id filed under the next category
 * level.
 */
package com.dl.sx.page.navigation;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.page.product.ProductCategoryActivity;
import com.dl.sx.page.product.ProductHomeActivity;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.ProductHomeVo;

public class ProductCategoryAdapter extends SmartRecyclerAdapter<ProductHomeVo.Data.Category> {

    private Context mContext;

    public ProductCategoryAdapter(Context context) {
        this.mContext = context;
    }


    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new SmartViewHolder(LayoutInflater.from(mContext).inflate(R.layout.recycler_product_home_category, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, ProductHomeVo.Data.Category category, int position) {
        ImageView img = holder.find(R.id.iv_cover);
        TextView tv = holder.find(R.id.tv_name);

        String image = category.getPictureUrl();
        String name = category.getName();

        // A null or empty name shows as blank text rather than "null".
        tv.setText(LibStr.isEmpty(name) ? "" : name);

        // The "全部" tile always uses the local drawable and never loads its `pictureUrl`.
        if ("全部".equals(name)) {
            img.setImageResource(R.drawable.icon_more_product2);
        } else {
            SxGlide.load(mContext, img, image, R.color.grey_err, R.color.grey_err);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("全部".equals(name)) {//点击全部分类
                    Intent i = new Intent(mContext, ProductCategoryActivity.class);
                    // A `categoryId` of 0 is passed for the "全部" tile.
                    i.putExtra("categoryId", 0);
                    mContext.startActivity(i);
                } else {
                    Intent i = new Intent(mContext, ProductHomeActivity.class);

                    // The target level is one deeper than the category's own level. For example, a
                    // category at level 0 yields level 1, so its id goes into `categoryId1`.
                    int level = category.getLevel() + 1;//点击的层级
                    // Levels outside 1 to 3 add no per-level extra, but they still send `level`
                    // and `categoryId` below.
                    if (level == 1) {
                        i.putExtra("categoryId1", category.getId());
                    } else if (level == 2) {
                        i.putExtra("categoryId2", category.getId());
                    } else if (level == 3) {
                        i.putExtra("categoryId3", category.getId());
                    }

                    i.putExtra("level", level);
                    i.putExtra("categoryId", category.getId());
                    i.putExtra("isKey", true);
                    i.putExtra("categoryName", name);
                    i.putExtra("home",true);

                    mContext.startActivity(i);
                }

            }
        });
    }


}
