/*
 * Shows one report read-only. The report id comes from the intent extra "reportId". onCreate binds
 * views and reads the id. init attaches the event-list adapter and enqueues a server request. The
 * response callback passes the payload to showData, which fills the header, status label, amount,
 * content and event list. If the response has no data object, the views keep their layout
 * defaults.
 */
package com.dl.sx.page.report;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltelor.androidlib.util.LibStr;
import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.util.MoneyUtil;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.ReportDetailVo;
import com.dl.sx.vo.ReportEvent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * 举报详情
 **/
public class ReportDetailActivity extends BaseActivity {
    private Context mContext;
    private long reportId;
    private ReportEventAdapter adapter;
    /**
     * One shared formatter with pattern year.month.day, used only for the creation time.
     */
    private static final SimpleDateFormat SDF = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_target_name)
    TextView tvTargetName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_amount)
    TextView tvAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.activity_report_detail);
        ButterKnife.bind(this);
        setTitle("举报详情");
        setStatusBarColor(R.color.white);
        mContext = this;
        // A missing extra yields 0, and the request is still sent with id 0.
        reportId = getIntent().getLongExtra("reportId", 0);
        init();
    }

    private void init() {
        // The adapter is attached before the request so that showData only has to replace its
        // items.
        adapter = new ReportEventAdapter(this);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(this));
        getReportDetail();
    }

    private void getReportDetail() {
        ReGo.getReportDetail(reportId).enqueue(new ReCallBack<ReportDetailVo>() {
            // Adds nothing beyond the base completion handling.
            @Override
            public void complete() {
                super.complete();
            }

            @Override
            public void response(ReportDetailVo vo) {
                super.response(vo);
                ReportDetailVo.Data data = vo.getData();
                if (data != null) {
                    showData(data);
                }
            }
        });
    }

    private void showData(ReportDetailVo.Data data) {
        String avatarUrl = data.getUserAvatarUrl();
        SxGlide.load(this, ivAvatar, avatarUrl, R.drawable.default_avatar, R.drawable.default_avatar);
        String userName = data.getUserName();
        tvName.setText(LibStr.isEmpty(userName) ? "" : userName);
        long createTime = data.getCreateTime();
        // createTime is passed as a long, which DateFormat.format(Object) treats as epoch
        // milliseconds; the label is the prefix text followed by a date such as 2020.03.07.
        tvTime.setText(String.format("发起时间  %s", SDF.format(createTime)));
        int reviewState = data.getReviewState();
        // A nonzero completeState always shows the completed label, whatever the review state.
        // Otherwise reviewState -1 shows review failed, 0 shows awaiting review, and any other
        // value (for example 1) shows processing.
        if (data.getCompleteState() == 0) {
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
        String targetName = data.getTargetName();
        tvTargetName.setText(LibStr.isEmpty(targetName) ? "" : targetName);
        float amount = data.getAmount();
        // The amount goes through MoneyUtil.format and is then suffixed with the yuan unit
        // character.
        tvAmount.setText(String.format("%s元", MoneyUtil.format(amount)));
        String content = data.getContent();
        tvContent.setText(LibStr.isEmpty(content) ? "" : content);
        List<ReportEvent> events = data.getEvents();
        // A null or empty event list leaves the adapter unchanged rather than clearing it.
        if (events != null && events.size() > 0) {
            adapter.setItems(events);
            adapter.notifyDataSetChanged();
        }
    }
}
