/*
 * Binds report summaries into list rows. Each row shows the creation date, target name, content,
 * amount and a status label whose text and colour come from the complete and review states.
 * Tapping a row opens ReportManageDetailActivity for that report. The adapter keeps the context it
 * was built with and uses it to inflate rows, read colours and start the detail screen.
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
import com.dl.sx.vo.ReportManageVo;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class ReportManageAdapter extends SmartRecyclerAdapter<ReportManageVo.Data> {
    private Context mContext;
    /**
     * Static, so every adapter instance shares one formatter. The pattern gives a four-digit year,
     * two-digit month and two-digit day, separated by dots.
     */
    private static final SimpleDateFormat SDF = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);

    public ReportManageAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int i) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        return new SmartViewHolder(inflater.inflate(R.layout.recycler_report_manage, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, final ReportManageVo.Data data, int position) {
        TextView tvTime = (TextView) holder.find(R.id.tv_time);
        TextView tvObject = (TextView) holder.find(R.id.tv_object);
        TextView tvAmount = (TextView) holder.find(R.id.tv_amount);
        TextView tvContent = (TextView) holder.find(R.id.tv_content);
        TextView tvState = (TextView) holder.find(R.id.tv_state);
        ImageView ivEdit = (ImageView) holder.find(R.id.iv_edit);

        long time = data.getCreateTime();
        // SimpleDateFormat.format(Object) treats the boxed long as epoch milliseconds.
        tvTime.setText(SDF.format(time));
        String object = data.getTargetName();
        // Null or empty names become an empty string, so the row always gets a non-null value.
        tvObject.setText(LibStr.isEmpty(object) ? "" : object);
        String content = data.getContent();
        tvContent.setText(LibStr.isEmpty(content) ? "" : content);

        int reviewState = data.getReviewState();
        int completeState = data.getCompleteState();
        // A non-zero completeState overrides any review state and shows the completed label. When
        // completeState is 0: reviewState -1 shows the rejected label in red with the edit icon; 0
        // shows the pending label in blue; any other value, for example 1, shows the approved
        // label in orange.
        if (completeState == 0) {
            if (reviewState == -1) {
                tvState.setText("审核未通过");
                tvState.setTextColor(mContext.getResources().getColor(R.color.redA8));
                // Every branch sets the icon's visibility because rows are recycled. A branch that
                // skipped it would keep a previous row's icon state.
                ivEdit.setVisibility(View.VISIBLE);
            } else if (reviewState == 0) {
                tvState.setText("待审核");
                tvState.setTextColor(mContext.getResources().getColor(R.color.blue));
                ivEdit.setVisibility(View.GONE);
            } else {
                tvState.setText("审核通过");
                tvState.setTextColor(mContext.getResources().getColor(R.color.orangeFF9200));
                ivEdit.setVisibility(View.GONE);
            }
        } else {
            tvState.setText("已完成");
            tvState.setTextColor(mContext.getResources().getColor(R.color.green));
            ivEdit.setVisibility(View.GONE);
        }

        // MoneyUtil's text is followed by the yuan character.
        tvAmount.setText(String.format("%s元", MoneyUtil.format(data.getAmount())));

        // The listener captures this row's data, so it opens the report bound at this position.
        // The extra key matches the one ReportManageDetailActivity reads.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ReportManageDetailActivity.class);
                intent.putExtra("reportId", data.getId());
                mContext.startActivity(intent);
            }
        });
    }
}
