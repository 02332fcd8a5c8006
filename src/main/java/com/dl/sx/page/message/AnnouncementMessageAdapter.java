/*
 * Turns announcement records into list rows. Each row shows a formatted date and, when they are
 * non-empty, a title and content. When a row has a cover URL, it also shows the cover image and
 * may show a detail link. Whether the link shows depends on targetUrl and on the extra's type id.
 * Tapping it hands off to UnifiedSkip when extra has a type id, opens WebViewActivity when it does
 * not but targetUrl is set, and otherwise shows an invalid-link toast.
 */
package com.dl.sx.page.message;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.page.WebViewActivity;
import com.dl.sx.util.SxGlide;
import com.dl.sx.util.UnifiedSkip;
import com.dl.sx.vo.AnnouncementVo;
import com.dl.sx.vo.Extra;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class AnnouncementMessageAdapter extends SmartRecyclerAdapter<AnnouncementVo.Data> {

    /**
     * A single formatter shared by every instance, using the device's default locale as read when
     * the class loads.
     */
    private static SimpleDateFormat SDF
            = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new SmartViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.sx_recycler_message_announcement, parent, false)
        );
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, AnnouncementVo.Data data, int position) {
        TextView tvDate = holder.find(R.id.tv_date);
        TextView tvTitle = holder.find(R.id.tv_title);
        ImageView ivCover = holder.find(R.id.iv_cover);
        TextView tvContent = holder.find(R.id.tv_content);
        View vLine = holder.find(R.id.v_line);
        TextView tvDetail = holder.find(R.id.tv_detail);

        long createTime = data.getCreateTime();
        // The long is boxed to a Long, which DateFormat formats as milliseconds since the epoch.
        tvDate.setText(SDF.format(createTime));

        String title = data.getTitle();
        // Both branches set visibility because holders are reused. A row with no title has to hide
        // a title that an earlier row made visible.
        if (LibStr.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }

        String coverUrl = data.getCoverUrl();
        // With no cover, the divider and detail link are hidden even when targetUrl is set, so the
        // detail link only appears alongside a cover.
        if (LibStr.isEmpty(coverUrl)) {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            ivCover.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
            tvDetail.setVisibility(View.GONE);
        } else {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            ivCover.setVisibility(View.VISIBLE);
            SxGlide.loadRes(ivCover, ivCover, coverUrl, R.color.grey_err, R.color.grey_err);

            vLine.setVisibility(View.VISIBLE);
            String targetUrl = data.getTargetUrl();
            Extra extra = data.getExtra();
            // Cases: targetUrl set shows the link. targetUrl empty with an extra whose typeId is
            // above 0 shows it. An empty targetUrl with no extra, or with a typeId that is null or
            // not positive, hides it.
            if (LibStr.isEmpty(targetUrl)) {
                if (extra == null) {
                    vLine.setVisibility(View.GONE);
                    tvDetail.setVisibility(View.GONE);
                } else {
                    if (extra.getTypeId() != null && extra.getTypeId() > 0) {
                        vLine.setVisibility(View.VISIBLE);
                        tvDetail.setVisibility(View.VISIBLE);
                    } else {
                        vLine.setVisibility(View.GONE);
                        tvDetail.setVisibility(View.GONE);
                    }
                }
            } else {
                vLine.setVisibility(View.VISIBLE);
                tvDetail.setVisibility(View.VISIBLE);
            }

            // The listener is set on each bind with a cover, so it captures this row's targetUrl
            // and extra. A non-null typeId routes to UnifiedSkip even if targetUrl is set. For
            // example, typeId 0 with a targetUrl shows the link, and a tap still calls
            // UnifiedSkip.
            tvDetail.setOnClickListener(v -> {
                Context context = v.getContext();
                if (extra == null || extra.getTypeId() == null) {
                    if (LibStr.isEmpty(targetUrl)) {
                        ToastUtil.show(context, context.getString(R.string.invalid_link));
                    } else {
                        Intent intent = new Intent(context, WebViewActivity.class);
                        intent.putExtra("url", targetUrl);
                        intent.putExtra("title", context.getString(R.string.announcement_detail));
                        v.getContext().startActivity(intent);
                    }
                } else {
                    UnifiedSkip.skip(context, extra);
                }
            });
        }

        // Shown or hidden on every bind, for the same reuse reason as the title.
        String content = data.getContent();
        if (LibStr.isEmpty(content)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(content);
        }
    }
}
