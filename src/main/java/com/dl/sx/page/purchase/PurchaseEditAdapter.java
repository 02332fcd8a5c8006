/*
 * Fills each row of a purchase list with its text, amount, cover image, comment count and age, and
 * routes taps. The delete and edit labels go to the Listener given to setListener, and a tap on
 * the rest of the row opens PurchaseDetailActivity for that item. The listener is read only at tap
 * time, so it must be set before a row's edit or delete label is pressed.
 */
package com.dl.sx.page.purchase;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.util.DateUtil;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.PurchaseListVo;

/**
 * 带编辑和删除按钮的采购信息--适配器
 */
public class PurchaseEditAdapter extends SmartRecyclerAdapter<PurchaseListVo.Data> {

    /**
     * Both callbacks receive the row's own data object.
     */
    public interface Listener {
        void onDelete(PurchaseListVo.Data data);
        void onEdit(PurchaseListVo.Data data);
    }
    private Listener listener;
    public void setListener(Listener listener) {
        this.listener=listener;
    }
    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sx_recycler_purchase_with_edit, parent, false);
        return new SmartViewHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder viewHolder, final PurchaseListVo.Data data, int i) {
        final ImageView iconImageView = (ImageView) viewHolder.find(R.id.iv_cover);
        final TextView contentTextView = (TextView) viewHolder.find(R.id.tv_content);
        final TextView amountTextView = (TextView) viewHolder.find(R.id.tv_amount);
        final TextView commentCountTextView = (TextView) viewHolder.find(R.id.tv_comment_count);
        final TextView dateTextView = (TextView) viewHolder.find(R.id.tv_date);
        final TextView tvDelete=(TextView)viewHolder.find(R.id.tv_delete);
        final TextView tvEdit=(TextView)viewHolder.find(R.id.tv_edit);

        final Context context = viewHolder.itemView.getContext();


        // 绑定内容，数量，图片，评论数，起始时间
        contentTextView.setText(data.getRemarks());
        // A count of zero shows a fixed text in place of a number and unit. Any other count, for
        // example 5, is formatted together with the item's unit through purchase_amount_format.
        if(data.getPurchaseCount() == 0){
            amountTextView.setText("数量："+"面议");
        }else {
            amountTextView.setText(context.getString(R.string.purchase_amount_format,
                    data.getPurchaseCount(), data.getPurchaseUnit()));
        }
        // Uses the first picture URL, or null when the list is null or empty; the grey color is
        // passed as both trailing resources.
        SxGlide.load(context, iconImageView, data.getPictureUrls() !=null && data.getPictureUrls().size()>0? data.getPictureUrls().get(0) : null, R.color.grey_err, R.color.grey_err);
        commentCountTextView.setText(context.getString(R.string.leavea_a_message_format, data.getCommentCount()));
        // The age is computed from the item's create time against its own system time value, not
        // the device clock.
        dateTextView.setText(DateUtil.getDifferDate(data.getCreateTime(),data.getSystemTime()));

        //为编辑和删除按钮设置点击事件
        tvDelete.setOnClickListener(v->{
            // Each bind sets a new click listener that captures this row's data, so a recycled row
            // always reports its current item.
            listener.onDelete(data);
        });
        tvEdit.setOnClickListener(v -> {
            listener.onEdit(data);
        });

        //设置点击事件跳转到采购详情页
        viewHolder.itemView.setOnClickListener(v -> {
            final Intent intent = new Intent(context, PurchaseDetailActivity.class);
            // The id is sent under the purchaseId key, and the detail page must read that same
            // key.
            intent.putExtra("purchaseId", data.getId());
            context.startActivity(intent);
        });

    }

}
