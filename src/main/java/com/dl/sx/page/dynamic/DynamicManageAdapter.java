/*
 * Fills each row of the list with one DynamicDetailVo.Data. The first picture is loaded as the
 * cover, the content gets a tag image chosen by type in front of it, and the creation date and
 * visit count are filled in. The delete and edit taps go to the Listener, while tapping the row
 * itself opens DynamicDetailActivity with the item id. A spacer is shown under the last row only.
 */
package com.dl.sx.page.dynamic;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.DynamicDetailVo;
import com.dl.sx.widget.CommonImageSpan;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class DynamicManageAdapter extends SmartRecyclerAdapter<DynamicDetailVo.Data> {

    private Context mContext;
    private Listener listener;
    /**
     * One drawable of each kind is shared by all rows; their bounds are set again on every bind.
     */
    private Drawable purchaseTag, supplyTag, stockTag;//进货求购tag、厂家供应tag

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public DynamicManageAdapter(Context mContext) {
        this.mContext = mContext;
        purchaseTag = mContext.getDrawable(R.drawable.icon_purchase_tag);
        supplyTag = mContext.getDrawable(R.drawable.icon_supply_tag);
        stockTag = mContext.getDrawable(R.drawable.icon_stock_tag);
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new SmartViewHolder(LayoutInflater.from(mContext).inflate(R.layout.recycler_dynamic_manage, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, DynamicDetailVo.Data data, int position) {
        ImageView ivCover = holder.find(R.id.iv_cover);
        TextView tvContent = holder.find(R.id.tv_content);
        TextView tvDate = holder.find(R.id.tv_date);
        TextView tvBrowseCount = holder.find(R.id.tv_browse_count);
        TextView tvDelete = holder.find(R.id.tv_delete);
        TextView tvEdit = holder.find(R.id.tv_edit);
        Space space = holder.find(R.id.space);

        // The cover is loaded only when there is at least one picture URL; the first one is used.
        SxGlide.load(mContext, ivCover, null, R.color.grey_err, R.color.grey_err);
        if (data.getPictureUrls() != null) {
            if (data.getPictureUrls().size() > 0) {
                SxGlide.load(mContext, ivCover, data.getPictureUrls().get(0), R.color.grey_err, R.color.grey_err);
            }
        }

        String content = data.getContent();
        int type = data.getType();
        // Three leading spaces are added; the image span covers only the first one, so the other
        // two act as a gap before the text.
        SpannableString spannableString = new SpannableString("   " + content);
        // Each tag is drawn at 30dp by 16dp so that the span has a fixed size.
        purchaseTag.setBounds(0, 0, DensityUtil.dp2px(30),
                DensityUtil.dp2px(16));
        supplyTag.setBounds(0, 0, DensityUtil.dp2px(30),
                DensityUtil.dp2px(16));
        stockTag.setBounds(0, 0, DensityUtil.dp2px(30),
                DensityUtil.dp2px(16));
        // Type 1 selects purchaseTag, type 2 selects supplyTag, and any other value selects
        // stockTag.
        CommonImageSpan iSpan = new CommonImageSpan(type == 1 ? purchaseTag : (type == 2 ? supplyTag : stockTag));
        spannableString.setSpan(iSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(spannableString);

        String createTimeStr = data.getCreateTimeStr();
        // A null or empty time string shows as blank text.
        tvDate.setText(LibStr.isEmpty(createTimeStr) ? "" : createTimeStr);
        tvBrowseCount.setText(String.format("浏览 %d", data.getVisitCount()));

        tvDelete.setOnClickListener(v -> {
            // Passes the position captured when this row was bound; the activity uses it as the
            // index to remove after deletion.
            listener.onDelete(data, position);
        });
        tvEdit.setOnClickListener(v -> {
            listener.onEdit(data);
        });

        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, DynamicDetailActivity.class);
            intent.putExtra("dynamicId", data.getId());
            mContext.startActivity(intent);
        });

        // The spacer appears only under the last item; the activity calls notifyDataSetChanged
        // after list changes, so the previous last row is bound again and hides its spacer.
        if (position == (getItems().size() - 1)) {
            space.setVisibility(View.VISIBLE);
        } else {
            space.setVisibility(View.GONE);
        }
    }

    /**
     * Callbacks for row actions; setListener must be called before the user can tap delete or
     * edit.
     */
    public interface Listener {
        void onDelete(DynamicDetailVo.Data data, int position);

        void onEdit(DynamicDetailVo.Data data);
    }
}
