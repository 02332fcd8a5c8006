/*
 * Fills reply rows with avatar, user name, content and creation date. Each row's click opens a
 * detail screen chosen by the item's moduleId, passing masterId under that screen's own extra key.
 */
package com.dl.sx.page.message;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.core.Definition;
import com.dl.sx.page.clothes.assignment.AssignmentDetailActivity;
import com.dl.sx.page.clothes.processing.ProcessingDetailActivity;
import com.dl.sx.page.product.ProductDetailActivity;
import com.dl.sx.page.purchase.PurchaseDetailActivity;
import com.dl.sx.page.supply.SupplyDetailActivity;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.ReplyListVo;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class ReplyListAdapter extends SmartRecyclerAdapter<ReplyListVo.Data> {

    /**
     * Static, so all adapter instances share one date-only formatter.
     */
    private static SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    private Context mContext;

    public ReplyListAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new SmartViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sx_recycler_reply_list, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, ReplyListVo.Data item, int position) {
        ImageView ivAvatar = holder.find(R.id.iv_avatar);
        TextView tvName = holder.find(R.id.tv_name);
        TextView tvContent = holder.find(R.id.tv_content);
        TextView tvDate = holder.find(R.id.tv_date);

        ConstraintLayout clt = holder.find(R.id.clt);

        // Grey colour is used both while loading and on error.
        SxGlide.load(mContext, ivAvatar, item.getUserHeadUrl(), R.color.grey_err, R.color.grey_err);

        String userName = item.getUserName();
        tvName.setText(userName == null ? "" : userName);

        String content = item.getContent();
        tvContent.setText(content == null ? "" : content);

        // Epoch milliseconds formatted as date only.
        long createTime = item.getCreateTime();
        tvDate.setText(SDF.format(createTime));

        int moduleId = item.getModuleId();
        long masterId = item.getMasterId();

        // Mapping: 1 supply, 2 purchase, 3 product, 5 assignment; every other value, including 4,
        // falls through to processing. Example: moduleId 4 with masterId 7 opens
        // ProcessingDetailActivity with processingId 7.
        Intent intent;
        if (moduleId == Definition.COMMENT_MODULE_ID_SUPPLY) {//货源详情
            intent = new Intent(clt.getContext(), SupplyDetailActivity.class);
            intent.putExtra("supplyId", masterId);
        } else if (moduleId == Definition.COMMENT_MODULE_ID_PURCHASE) {//采购详情
            intent = new Intent(clt.getContext(), PurchaseDetailActivity.class);
            intent.putExtra("purchaseId", masterId);
        } else if (moduleId == Definition.COMMENT_MODULE_ID_PRODUCT) {//新款详情
            intent = new Intent(clt.getContext(), ProductDetailActivity.class);
            intent.putExtra("productId", masterId);
        } else if (moduleId == Definition.COMMENT_MODULE_ID_ASSIGNMENT) {//任务详情
            intent = new Intent(clt.getContext(), AssignmentDetailActivity.class);
            intent.putExtra("assignmentId", masterId);
        } else {//加工详情
            intent = new Intent(clt.getContext(), ProcessingDetailActivity.class);
            intent.putExtra("processingId", masterId);
        }
        // The intent is built at bind time and captured here; each rebind replaces the listener,
        // so a reused row opens the current item.
        clt.setOnClickListener(v -> {
            clt.getContext().startActivity(intent);
        });


    }
}
