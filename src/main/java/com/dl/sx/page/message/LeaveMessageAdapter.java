/*
 * Fills each row with the sender's avatar, name, date and message, plus a preview of the item the
 * message was left on. onBindItemViewHolder uses the item's moduleId to choose the preview image,
 * title and content and the detail screen to open. It then attaches a click listener that starts
 * that screen.
 */
package com.dl.sx.page.message;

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
import com.dl.sx.core.Definition;
import com.dl.sx.page.clothes.assignment.AssignmentDetailActivity;
import com.dl.sx.page.clothes.garment.GarmentDetailActivity;
import com.dl.sx.page.clothes.looking.LookingDetailActivity;
import com.dl.sx.page.clothes.processing.ProcessingDetailActivity;
import com.dl.sx.page.product.ProductDetailActivity;
import com.dl.sx.page.purchase.PurchaseDetailActivity;
import com.dl.sx.page.supply.SupplyDetailActivity;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.LeaveMsgVo;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 留言消息列表Adapter
 */
public class LeaveMessageAdapter extends SmartRecyclerAdapter<LeaveMsgVo.Data> {
    /**
     * One formatter is shared by every adapter instance; the pattern keeps only the day, so any
     * two createTime values on the same day show the same yyyy-MM-dd text.
     */
    private static SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sx_recycler_message_leave, parent, false);
        return new SmartViewHolder(itemView);
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, LeaveMsgVo.Data entity, int position) {
        ImageView ivAvatar = holder.find(R.id.iv_avatar);
        TextView tvName = holder.find(R.id.tv_name);
        TextView tvDate = holder.find(R.id.tv_date);
        TextView tvContent = holder.find(R.id.tv_content);
        ImageView ivTarget = holder.find(R.id.iv_target);
        TextView tvTargetTitle = holder.find(R.id.tv_target_title);
        TextView tvTargetContent = holder.find(R.id.tv_target_content);
        //头像
        String url = entity.getUserHeadUrl();
        SxGlide.load(ivAvatar.getContext(), ivAvatar, url, R.color.grey_err, R.color.grey_err);
        //昵称
        String name = entity.getUserName();
        if (name == null) {
            name = "";
        }
        tvName.setText(name);
        //时间
        long timeStamp = entity.getCreateTime();
        // createTime is passed as a long, which DateFormat treats as milliseconds since the epoch
        // in the default time zone.
        String date = SDF.format(timeStamp);
        tvDate.setText(date);
        //留言消息
        tvContent.setText(entity.getContent());
        String targetUrl;
        String targetTitle;
        // Only modules 1, 2 and 3 assign targetContent, so for every other moduleId it stays empty
        // and the content line is hidden.
        String targetContent = "";
        Intent intent;
        // masterId is the detail id for modules 1, 2, 3, 6 and the fallback branch; modules 4 and
        // 5 pass their clothes supply or clothes purchase id instead.
        long masterId = entity.getMasterId();

        int moduleId = entity.getModuleId();
        //按moduleId跳转到对应的详情页
        if (moduleId == Definition.COMMENT_MODULE_ID_SUPPLY) {
            intent = new Intent(holder.itemView.getContext(), SupplyDetailActivity.class);
            intent.putExtra("supplyId", masterId);
            targetUrl = entity.getSupplyCoverUrl();
            targetTitle = entity.getSupplyRemark();
            // Supply and purchase previews always show a fixed placeholder remark as content,
            // whatever the item holds.
            targetContent = "暂无备注";
        } else if (moduleId == Definition.COMMENT_MODULE_ID_PURCHASE) {
            intent = new Intent(holder.itemView.getContext(), PurchaseDetailActivity.class);
            intent.putExtra("purchaseId", masterId);
            targetUrl = entity.getPurchaseCoverUrl();
            targetTitle = entity.getPurchaseRemark();
            targetContent = "暂无备注";
        } else if (moduleId == Definition.COMMENT_MODULE_ID_PRODUCT) {
            intent = new Intent(holder.itemView.getContext(), ProductDetailActivity.class);
            intent.putExtra("productId", masterId);
            targetUrl = entity.getProductCoverUrl();
            targetTitle = entity.getProductName();
            targetContent = entity.getProductRemark();
        } else if (moduleId == Definition.COMMENT_MODULE_ID_ASSIGNMENT) {
            intent = new Intent(holder.itemView.getContext(), AssignmentDetailActivity.class);
            intent.putExtra("assignmentId", entity.getClothesPurchaseId());
            targetUrl = entity.getClothesPurchaseCoverUrl();
            targetTitle = entity.getClothesPurchaseRequirement();

        } else if (moduleId == Definition.COMMENT_MODULE_ID_PROCESSING) {
            intent = new Intent(holder.itemView.getContext(), ProcessingDetailActivity.class);
            intent.putExtra("processingId", entity.getClothesSupplyId());
            targetUrl = entity.getClothesSupplyCoverUrl();
            targetTitle = entity.getClothesSupplyNote();
        } else if (moduleId == Definition.COMMENT_MODULE_ID_LOOKING) {
            intent = new Intent(holder.itemView.getContext(), LookingDetailActivity.class);
            intent.putExtra("lookingId", masterId);
            targetUrl = entity.getClothesStyleCoverUrl();
            targetTitle = entity.getClothesStyleRemark();
        } else {
            intent = new Intent(holder.itemView.getContext(), GarmentDetailActivity.class);
            intent.putExtra("garmentId", masterId);
            targetUrl = entity.getClothesProductCoverUrl();
            targetTitle = entity.getClothesProductRemark();
        }
        SxGlide.load(ivTarget.getContext(), ivTarget, targetUrl, R.color.grey_err, R.color.grey_err);
        // Visibility is set in both branches because holders are reused: a row hidden for an empty
        // title must be shown again for the next item.
        if (LibStr.isEmpty(targetTitle)) {
            tvTargetTitle.setVisibility(View.GONE);
        } else {
            tvTargetTitle.setVisibility(View.VISIBLE);
            tvTargetTitle.setText(targetTitle);
        }
        if (LibStr.isEmpty(targetContent)) {
            tvTargetContent.setVisibility(View.GONE);
        } else {
            tvTargetContent.setVisibility(View.VISIBLE);
            tvTargetContent.setText(targetContent);
        }
        Intent finalIntent = intent;
        // Each bind replaces the row's click listener, so a reused row opens the detail screen of
        // the item it now shows.
        holder.itemView.setOnClickListener(v -> holder.itemView.getContext().startActivity(finalIntent));
    }
}
