/*
 * Fills a list of service entries from string labels: each bound label selects an icon and the
 * screen it opens, and a tap starts that screen. Binding works in one pass. It resets the "new"
 * marker, maps the label through the switch, attaches the icon, then installs a click listener
 * that captures the chosen intent. Tapping the promotion entry also posts a tracking record before
 * navigating.
 */
package com.dl.sx.page.navigation;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.core.BaseVo2;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.ad.ADSelfServiceActivity;
import com.dl.sx.page.contact.ContactActivity;
import com.dl.sx.page.guarantee.GuaranteeListActivity;
import com.dl.sx.page.job.CustomShareActivity;
import com.dl.sx.page.order.OrderListActivity;
import com.dl.sx.page.product.ProductCollectionListActivity;
import com.dl.sx.page.real.MultiRealAuthActivity;
import com.dl.sx.page.sign.PointsMallActivity;
import com.dl.sx.page.user.CertificateActivity;
import com.dl.sx.page.user.ConfigActivity;
import com.dl.sx.page.user.UserContactActivity;
import com.dl.sx.page.user.UserFeedbackActivity;
import com.dl.sx.util.CompoundDrawableUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Items are the visible label strings themselves; the label text doubles as the key that the
 * switch matches exactly.
 */
public class CommonServicesAdapter extends SmartRecyclerAdapter<String> {

    /**
     * Stored from the constructor and used for inflating rows, loading drawables and starting
     * activities.
     */
    private Context mContext;

    public CommonServicesAdapter(Context context)
    {
        mContext = context;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Every item uses the same layout, so viewType is ignored.
        return new SmartViewHolder(LayoutInflater.from(mContext).inflate(R.layout.sx_recycler_common_services, null));
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, String label, int position) {
        TextView tv_tool = holder.find(R.id.tv_tool);
        TextView tv_new = holder.find(R.id.tv_new);
        // Both stay null when the label matches no case; such an item shows no icon and its click
        // does nothing.
        Drawable drawable = null;
        Intent intent = null;
        tv_tool.setText(label);
        tv_new.setVisibility(View.GONE);
        // Matching is exact string equality, so a label with extra spaces or different wording
        // falls through every case.
        switch (label)
        {
            case "推广服务":
                drawable = mContext.getDrawable(R.drawable.icon_user_ad_apply);
                intent = new Intent(mContext, ADSelfServiceActivity.class);
                // Only the promotion entry turns on the "new" marker. It is hidden before the
                // switch, so recycled holders do not show it for other labels.
                tv_new.setVisibility(View.VISIBLE);
                break;
            case "通讯录":
                drawable = mContext.getDrawable(R.drawable.icon_contacts);
                intent = new Intent(mContext, ContactActivity.class);
                break;
            case "平台资质":
                drawable = mContext.getDrawable(R.drawable.icon_certificate);
                intent = new Intent(mContext, CertificateActivity.class);
                break;
            case "我的收藏":
                drawable = mContext.getDrawable(R.drawable.icon_user_collect);
                intent = new Intent(mContext, ProductCollectionListActivity.class);
                break;
            case "免费认证":
                drawable = mContext.getDrawable(R.drawable.icon_user_real_auth);
                intent = new Intent(mContext, MultiRealAuthActivity.class);
                break;
            case "申请开票":
                drawable = mContext.getDrawable(R.drawable.icon_user_order);
                intent = new Intent(mContext, OrderListActivity.class);
                break;
            case "担保记录":
                drawable = mContext.getDrawable(R.drawable.icon_guarantee_red);
                intent = new Intent(mContext, GuaranteeListActivity.class);
                break;
            case "联系客服":
                drawable = mContext.getDrawable(R.drawable.icon_user_connect);
                intent = new Intent(mContext, UserContactActivity.class);
                break;
            case "意见反馈":
                drawable = mContext.getDrawable(R.drawable.icon_feedback);
                intent = new Intent(mContext, UserFeedbackActivity.class);
                break;
            case "系统设置":
                drawable = mContext.getDrawable(R.drawable.icon_user_config);
                intent = new Intent(mContext, ConfigActivity.class);
                break;
            case "积分兑换":
                drawable = mContext.getDrawable(R.drawable.icon_user_points_mall);
                intent = new Intent(mContext, PointsMallActivity.class);
                break;
            case "分享设置":
                // This entry reuses the settings icon but opens a different screen.
                drawable = mContext.getDrawable(R.drawable.icon_user_config);
                intent = new Intent(mContext, CustomShareActivity.class);
                break;
        }
        // setCompoundDrawables draws a drawable only within bounds already set on it; the drawable
        // is placed on top, and the helper below is given a 36×36 size for it.
        tv_tool.setCompoundDrawables(null, drawable, null, null);
        CompoundDrawableUtil.drawableTop(tv_tool, 36, 36);
        // intent is reassigned inside the switch, so the lambda needs this unchanging copy to
        // capture.
        Intent finalIntent = intent;
        holder.itemView.setOnClickListener((view) -> {
            // Each bind installs a new listener over the previous one, so a recycled holder always
            // acts on the intent chosen for its current label.
            if(finalIntent != null) {
                if(label.equals("推广服务"))
                {
                    Map<String, Object> data = new HashMap<>();
                    data.put("type", 13);

                    // The tracking request is enqueued asynchronously with a callback that
                    // overrides nothing, and the activity starts right after without waiting, so
                    // the request's outcome never holds up navigation.
                    ReGo.trackCreate(data)
                            .enqueue(new ReCallBack<BaseVo2>() {
                            });
                }
                mContext.startActivity(finalIntent);
            }
        });
    }


}
