/*
 * Binds product entries to rows showing a cover, name, price, optional type badge, location and ad
 * marker, with collect and single-select controls that the enable flags turn on or off. Collection
 * state is tracked negatively: every id counts as collected unless it is in the canceled map.
 * collect, unCollect and isCollected only edit or read that map, so the host must call them and
 * then refresh the affected rows. Taps are forwarded to the listener, and the select control keeps
 * one selected position across all rows.
 */
package com.dl.sx.page.product;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.core.Definition;
import com.dl.sx.util.MoneyUtil;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.ProductListVo;

import java.util.HashMap;
import java.util.Map;

public class ProductAdapter extends SmartRecyclerAdapter<ProductListVo.Data> {

    private boolean enableType;
    private boolean enableSelect;
    private boolean enableCollect;

    /**
     * Ids the user has un-collected; absence means collected, so a fresh adapter shows every row
     * as collected.
     */
    private Map<Long, Boolean> canceledCollectionMap = new HashMap<>();
    /**
     * Adapter position of the selected row; it starts at 0, so the first row is selected before
     * any tap.
     */
    private int selectedPosition;

    public void setEnableType(boolean enableType) {
        this.enableType = enableType;
    }

    public void setEnableSelect(boolean enableSelect) {
        this.enableSelect = enableSelect;
    }

    public void setEnableCollect(boolean enableCollect) {
        this.enableCollect = enableCollect;
    }

    private final ColorStateList stockColorStateList = ColorStateList.valueOf(Definition.PRODUCT_TYPE_COLOR_STOCK);
    private final ColorStateList saleColorStateList = ColorStateList.valueOf(Definition.PRODUCT_TYPE_COLOR_SALE);


    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public interface Listener {

        default void onCollect(ProductListVo.Data data) {
        }

        void onDetail(ProductListVo.Data data);
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new SmartViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sx_recycler_product, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, ProductListVo.Data item, final int position) {
        ImageView ivCover = holder.find(R.id.iv_cover);
        TextView tvName = holder.find(R.id.tv_name);
        TextView tvPrice = holder.find(R.id.tv_price);
        TextView tvType = holder.find(R.id.tv_type);
        ImageView ivCollection = holder.find(R.id.iv_collection);
        ImageView ivSelect = holder.find(R.id.iv_select);
        TextView tvAddress = holder.find(R.id.tv_address);
        TextView tvAdvertise = holder.find(R.id.tv_advertise);

        SxGlide.load(ivCover, ivCover, item.getCoverUrl(), R.color.grey_err, R.color.grey_err);
        tvName.setText(item.getName());

        tvPrice.setText(MoneyUtil.productFormat(item.getPrice(), item.getUnit()));

        // Type 2 gets the stock label and tint, type 1 gets the spot label and tint, and any other
        // value hides the badge; with enableType off the badge is always hidden.
        if (enableType) {
            tvType.setVisibility(View.VISIBLE);
            if (item.getType() == Definition.PRODUCT_TYPE_ID_STOCK) {
                tvType.setVisibility(View.VISIBLE);
                tvType.setBackgroundTintList(stockColorStateList);
                tvType.setText(tvType.getContext().getString(R.string.stock));
            } else if (item.getType() == Definition.PRODUCT_TYPE_ID_SALE) {
                tvType.setVisibility(View.VISIBLE);
                tvType.setBackgroundTintList(saleColorStateList);
                tvType.setText(tvType.getContext().getString(R.string.spot));
            } else {
                tvType.setVisibility(View.GONE);
            }
        } else {
            tvType.setVisibility(View.GONE);
        }
        ivCollection.setOnClickListener(v -> listener.onCollect(item));
        ivCollection.setSelected(!canceledCollectionMap.containsKey(item.getId()));
        ivCollection.setVisibility(enableCollect ? View.VISIBLE : View.GONE);
        ivSelect.setOnClickListener(v -> {
            // The bound position is captured here, and a full refresh is needed so the previously
            // selected row also redraws as unselected.
            selectedPosition = position;
            notifyDataSetChanged();
        });
        ivSelect.setSelected(selectedPosition == position);
        ivSelect.setVisibility(enableSelect ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDetail(item);
                // The browse count is bumped locally and the row redrawn without waiting for any
                // server reply; nothing happens when no listener is set.
                item.setBrowseCount(item.getBrowseCount() + 1);
                notifyItemChanged(position);
            }
        });

        tvAdvertise.setVisibility(item.getAd() == 1 ? View.VISIBLE : View.GONE);

        String province = item.getProvinceName();
        String city = item.getCityName();
        // Province "A" with city "B" gives "A - B"; a province with an empty city gives just "A";
        // an empty province gives " - " even when a city exists.
        tvAddress.setText(!LibStr.isEmpty(province) ?
                province + (LibStr.isEmpty(city) ? "" : " - " + city) : " - ");
    }

    public void collect(long id) {
        canceledCollectionMap.remove(id);
    }

    public void unCollect(long id) {
        canceledCollectionMap.put(id, true);
    }

    public boolean isCollected(long id) {
        return !canceledCollectionMap.containsKey(id);
    }
}
