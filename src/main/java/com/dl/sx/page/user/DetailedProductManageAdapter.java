/*
 * Binds the seller's product management list: each row shows cover, name, price, visit count,
 * creation time, a stock or sale tag and the promotion state, and passes row actions (group,
 * delete, edit, promote, open detail) to the Listener. A batch flag swaps the per-row buttons for
 * a checkbox, and ticked items are kept in selectList, a list the caller can supply and read back.
 * setBatch rebinds every row so the switch takes effect at once, and each checkbox change that
 * alters the list size triggers onCheck so the caller can refresh its counts.
 */
package com.dl.sx.page.user;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.core.Definition;
import com.dl.sx.util.MoneyUtil;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.ProductListManageVo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 商品（货源）管理
 *
 */
public class DetailedProductManageAdapter extends SmartRecyclerAdapter<ProductListManageVo.Data> {

    private Listener listener;
    /**
     * When true, rows show a checkbox instead of the delete, group, edit and promote controls.
     */
    private boolean isBatch = false;
    /**
     * Holds the items ticked in batch mode; membership is tested with contains and remove, so it
     * follows the item class's equals.
     */
    private List<ProductListManageVo.Data> selectList = new ArrayList<>();
    private Context mContext;
    /**
     * Formats creation times as, for example, 2021.03.05 14:07, using the device's default locale.
     */
    private final SimpleDateFormat SDF = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault());
    private final ColorStateList stockColorStateList = ColorStateList.valueOf(Definition.PRODUCT_TYPE_COLOR_STOCK);
    private final ColorStateList saleColorStateList = ColorStateList.valueOf(Definition.PRODUCT_TYPE_COLOR_SALE);

    DetailedProductManageAdapter(Context context) {
        mContext = context;
    }

    void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Calls notifyDataSetChanged so that visible rows are rebound and show or hide their
     * checkboxes straight away.
     */
    void setBatch(boolean batch) {
        isBatch = batch;
        notifyDataSetChanged();
    }

    /**
     * Stores the given list itself, so later ticks and unticks change the caller's list and
     * getSelectList returns that same list.
     */
    void setSelectList(List<ProductListManageVo.Data> selectList) {
        this.selectList = selectList;
    }

    List<ProductListManageVo.Data> getSelectList() {
        return selectList;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int i) {
        return new SmartViewHolder(LayoutInflater.from(mContext).inflate(R.layout.recycler_detailed_product_recommend, viewGroup, false));
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder smartViewHolder, ProductListManageVo.Data item, int position) {
        Button btRecommend = smartViewHolder.find(R.id.bt_recommend_product);// 推荐按钮
        TextView tvLeftTime = smartViewHolder.find(R.id.tv_left_time);// 推广剩余时间
        TextView tvTime = smartViewHolder.find(R.id.tv_time);
        CheckBox checkBox = smartViewHolder.find(R.id.check_box);
        ImageView ivCover = smartViewHolder.find(R.id.iv_cover);
        TextView tvView = smartViewHolder.find(R.id.tv_view);
        TextView tvType = smartViewHolder.find(R.id.tv_type);
        TextView tvName = smartViewHolder.find(R.id.tv_name);
        TextView tvPrice = smartViewHolder.find(R.id.tv_price);
        TextView tvDelete = smartViewHolder.find(R.id.tv_delete);
        TextView tvSort = smartViewHolder.find(R.id.tv_sort);
        TextView tvEdit = smartViewHolder.find(R.id.tv_edit);

        tvView.setText(String.valueOf(item.getVisitCount()));


        Context context = smartViewHolder.itemView.getContext();
        SxGlide.load(context, ivCover, item.getCoverUrl(), R.color.grey_err, R.color.grey_err);
        tvName.setText(item.getName());
        tvPrice.setText(MoneyUtil.productFormat(item.getPrice(), item.getUnit()));
        // Stock items get the stock colour and label, sale items the sale colour and the spot
        // label; any other type hides the tag.
        if (item.getType() == Definition.PRODUCT_TYPE_ID_STOCK) {
            tvType.setVisibility(View.VISIBLE);
            tvType.setBackgroundTintList(stockColorStateList);
            tvType.setText(context.getString(R.string.stock));
        } else if (item.getType() == Definition.PRODUCT_TYPE_ID_SALE) {
            tvType.setVisibility(View.VISIBLE);
            tvType.setBackgroundTintList(saleColorStateList);
            tvType.setText(context.getString(R.string.spot));
        } else {
            tvType.setVisibility(View.GONE);
        }
        int adState = item.getAdState();
        String adEndTimeStr = item.getAdEndTimeStr();

        // Sets the promotion button and remaining-time text from the ad state; in batch mode the
        // button is then hidden again below.
        displayRecommend(adState, btRecommend, tvLeftTime, adEndTimeStr);

        tvTime.setText(SDF.format(item.getCreateTime()));

        // INVISIBLE rather than GONE keeps the hidden controls' space, so the row layout does not
        // shift when batch mode is switched.
        if (isBatch) {// 如果是批量管理状态
            checkBox.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.INVISIBLE);
            tvSort.setVisibility(View.INVISIBLE);
            tvEdit.setVisibility(View.INVISIBLE);
            btRecommend.setVisibility(View.INVISIBLE);
        } else {// 非批量管理状态
            checkBox.setVisibility(View.GONE);
            tvDelete.setVisibility(View.VISIBLE);
            tvSort.setVisibility(View.VISIBLE);
            tvEdit.setVisibility(View.VISIBLE);
            displayRecommend(adState, btRecommend, tvLeftTime, adEndTimeStr);
        }

        // The listener is attached before the checkbox is set below, replacing any listener left
        // from the item this recycled view showed before, so restoring the checked state cannot
        // change the previous item's selection.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                int size = selectList.size();
                if (b) {
                    if (!selectList.contains(item)) {
                        selectList.add(item);
                    }
                } else {
                    selectList.remove(item);
                }
                // Restoring the state in a rebind also calls this listener, but the list size
                // stays the same there, so onCheck fires only on a real change; a duplicate add is
                // skipped by the contains check.
                if (size != selectList.size()) {
                    listener.onCheck();
                }
            }
        });

        // Restores the tick from selectList, since recycled views would otherwise keep the
        // previous row's state.
        if (selectList.contains(item)) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        tvSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onGrouping(item);
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onDelete(item);
            }
        });
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onEdit(item, false);
            }
        });
        // The promote button opens the same edit callback as the edit text, with isRecommend set
        // to true.
        btRecommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onEdit(item, true);
            }
        });
        // A tap anywhere else on the row opens the product detail.
        smartViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onDetail(item);
            }
        });
    }

    /**
     * 展示推广相关
     */
    private void displayRecommend(int adState, Button btRecommend, TextView tvLeftTime, String adEndTimeStr) {
        // Ad state 0 shows the promote button; any other state shows the end-time text instead,
        // blank when the server sends none.
        if (adState == 0) {// 未投放
            btRecommend.setVisibility(View.VISIBLE);
            tvLeftTime.setVisibility(View.INVISIBLE);
        } else {
            btRecommend.setVisibility(View.INVISIBLE);
            tvLeftTime.setVisibility(View.VISIBLE);
            tvLeftTime.setText(LibStr.isEmpty(adEndTimeStr) ? "" : adEndTimeStr);
        }
    }

    /**
     * Callbacks for row actions; onCheck carries no data, so the caller reads the current ticks
     * through getSelectList.
     */
    public interface Listener {

        void onGrouping(ProductListManageVo.Data item);// 分组

        void onDelete(ProductListManageVo.Data item);// 删除

        void onDetail(ProductListManageVo.Data item);// 商品详情

        void onEdit(ProductListManageVo.Data item, boolean isRecommend);// 编辑

        void onCheck();
    }
}
