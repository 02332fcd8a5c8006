/*
 * Fills the rows of the report list with a reporter avatar and name, a start date, a status label,
 * a target name, an amount, and content text. The status label and its color come from two server
 * integers, the completion state and the review state. Tapping a row opens ReportDetailActivity
 * for that report's id.
 */
package com.dl.sx.page.report;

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
import com.dl.sx.util.MoneyUtil;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.ReportListVo;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class ReportListAdapter extends SmartRecyclerAdapter<ReportListVo.Data> {

    /**
     * Date only, for example 2020.01.02; a single instance is shared by all rows.
     */
    private static final SimpleDateFormat SDF = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
    private Context mContext;

    public ReportListAdapter(Context context) {
        mContext = context;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new SmartViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.recycler_report_list, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, ReportListVo.Data itemData, int position) {
        ImageView ivAvatar = (ImageView) holder.find(R.id.iv_avatar);
        TextView tvName = (TextView) holder.find(R.id.tv_name);
        TextView tvTime = (TextView) holder.find(R.id.tv_time);
        TextView tvState = (TextView) holder.find(R.id.tv_state);
        TextView tvTargetName = (TextView) holder.find(R.id.tv_target_name);
        TextView tvAmount = (TextView) holder.find(R.id.tv_amount);
        TextView tvContent = (TextView) holder.find(R.id.tv_content);

        String url = itemData.getUserAvatar();
        SxGlide.load(mContext, ivAvatar, url, R.drawable.default_avatar, R.drawable.default_avatar);

        String userName = itemData.getUserName();
        tvName.setText(LibStr.isEmpty(userName) ? "" : userName);

        // The two spaces after the label are part of the text that is shown.
        tvTime.setText(String.format("发起时间  %s", SDF.format(itemData.getCreateTime())));

        // 审核状态：-1审核未通过 0待审核 其余为处理中
        int reviewState = itemData.getReviewState();
        // 完成状态：0未完成 其余为已完成
        int completeState = itemData.getCompleteState();
        // A nonzero completion state shows completed whatever the review state is; for example,
        // complete 1 with review -1 still shows 已完成.
        if (completeState == 0) {
            if (reviewState == -1) {
                tvState.setText("审核未通过");
                tvState.setTextColor(mContext.getResources().getColor(R.color.redA8));
            } else if (reviewState == 0) {
                tvState.setText("待审核");
                tvState.setTextColor(mContext.getResources().getColor(R.color.blue));
            } else {
                tvState.setText("处理中");
                tvState.setTextColor(mContext.getResources().getColor(R.color.orangeFF9200));
            }
        } else {
            tvState.setText("已完成");
            tvState.setTextColor(mContext.getResources().getColor(R.color.green));
        }

        String targetName = itemData.getTargetName();
        tvTargetName.setText(LibStr.isEmpty(targetName) ? "" : targetName);
        // The amount is formatted by MoneyUtil and given the yuan suffix, for example as 12.50元.
        tvAmount.setText(String.format("%s元", MoneyUtil.format(itemData.getAmount())));
        String content = itemData.getContent();
        tvContent.setText(LibStr.isEmpty(content) ? "" : content);

        // The lambda captures this row's item, so the detail screen gets the id of the row that
        // was tapped.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, ReportDetailActivity.class);
            // The detail screen reads the id under the key reportId, so the two must match.
            intent.putExtra("reportId", itemData.getId());
            mContext.startActivity(intent);
        });
    }
}
