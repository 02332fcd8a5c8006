/*
 * Shows one report. It reads the report id from the launching intent and requests the report's
 * details once in onCreate. From the response it fills the header, status, target, amount, content
 * and event list. The status mapping matches the list row's, except that an unfinished report
 * whose review state is neither -1 nor 0 shows a processing label. When the review was rejected,
 * an edit row becomes visible and opens ReportEditActivity for the same report.
 */
package com.dl.sx.page.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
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
import com.dl.sx.vo.ReportEvent;
import com.dl.sx.vo.ReportManageDetailVo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class ReportManageDetailActivity extends BaseActivity {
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
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    /**
     * Set to this activity in onCreate and used for colours and the edit intent.
     */
    private Context mContext;
    /**
     * Stays 0 when the intent carries no reportId extra, and that 0 is then sent in the request.
     */
    private long reportId;
    private ReportEventAdapter adapter;
    private static final SimpleDateFormat SDF = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.activity_report_manage_detail);
        // Binding must happen before init, because init uses rv.
        ButterKnife.bind(this);
        setTitle("举报管理详情");
        setStatusBarColor(R.color.white);

        // Assigned before init so the response path can rely on it.
        mContext = this;
        reportId = getIntent().getLongExtra("reportId",0);
        init();
    }

    private void init() {
        adapter = new ReportEventAdapter(this);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(this));

        getReportDetail();
    }

    private void getReportDetail() {
        // Asynchronous. The views are filled only when a response arrives with non-null data;
        // until then they keep their layout defaults.
        ReGo.getReportManageDetail(reportId).enqueue(new ReCallBack<ReportManageDetailVo>(){
            @Override
            public void response(ReportManageDetailVo vo) {
                // The base callback handling runs before the data is read.
                super.response(vo);
                ReportManageDetailVo.Data data = vo.getData();
                if(data!=null){
                    showData(data);
                }
            }
        });
    }

    private void showData(final ReportManageDetailVo.Data data) {
        String avatarUrl = data.getUserAvatarUrl();
        SxGlide.load(this, ivAvatar, avatarUrl, R.drawable.default_avatar, R.drawable.default_avatar);
        String name = data.getUserName();
        tvName.setText(LibStr.isEmpty(name) ? "" : name);
        long time = data.getCreateTime();
        // The date uses the same dot-separated pattern as the list rows, after a fixed prefix
        // label.
        tvTime.setText(String.format("举报发起时间  %s",SDF.format(time)));

        int reviewState = data.getReviewState();
        int completeState = data.getCompleteState();
        // Example: completeState 0 with reviewState 2 shows the orange processing label and hides
        // the edit row. Any non-zero completeState shows the green completed label.
        if (completeState == 0) {
            if (reviewState == -1) {
                tvState.setText("审核未通过");
                tvState.setTextColor(mContext.getResources().getColor(R.color.redA8));
                llEdit.setVisibility(View.VISIBLE);
            } else if (reviewState == 0) {
                tvState.setText("待审核");
                tvState.setTextColor(mContext.getResources().getColor(R.color.blue));
                llEdit.setVisibility(View.GONE);
            } else {
                tvState.setText("处理中");
                tvState.setTextColor(mContext.getResources().getColor(R.color.orangeFF9200));
                llEdit.setVisibility(View.GONE);
            }
        } else {
            tvState.setText("已完成");
            tvState.setTextColor(mContext.getResources().getColor(R.color.green));
            llEdit.setVisibility(View.GONE);
        }

        String targetName = data.getTargetName();
        tvTargetName.setText(LibStr.isEmpty(targetName) ? "" : targetName);
        float amount = data.getAmount();
        tvAmount.setText(String.format("%s元",MoneyUtil.format(amount)));
        String content = data.getContent();
        tvContent.setText(LibStr.isEmpty(content) ? "" : content);

        List<ReportEvent> events = data.getEvents();
        // A null or empty event list leaves the adapter untouched, so it keeps whatever it already
        // held.
        if(events!=null && events.size()>0){
            adapter.setItems(events);
            adapter.notifyDataSetChanged();
        }

        // Registered on every showData call, replacing any earlier listener. It only receives
        // clicks while the row is visible, which happens only in the rejected case.
        llEdit.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, ReportEditActivity.class);
            intent.putExtra("reportId", data.getId());
            startActivity(intent);
        });
    }
}
