/*
 * Shows the expos a user has signed up for, each with its name, date range, poster and progress
 * label. Rows signed up with the booth sign type also get status indicators and action buttons.
 * Binding first hides every optional view, then shows only the ones that fit the item's progress
 * state, sign type and review state. Clicks go to one Listener, whose methods each receive the
 * bound item.
 */
package com.dl.sx.page.expo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.core.Definition;
import com.dl.sx.vo.ExpoAttendedListVo;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

@Deprecated
public class ExpoAttendedAdapter extends SmartRecyclerAdapter<ExpoAttendedListVo.Data> {

    public interface Listener {
        void onBoothEdit(ExpoAttendedListVo.Data booth);
        void onBoothSign(ExpoAttendedListVo.Data booth);
        void onExpoOpen(ExpoAttendedListVo.Data booth);
    }

    private Listener listener;
    public void setListener(Listener listener) {
        this.listener = listener;
    }


    /**
     * ARGB colors: the first marks approved states and the second marks pending or rejected states
     * on the review label.
     */
    private final int safeColor = 0xFF1DD0A8;
    private final int warnColor = 0xFFF44E59;
    /**
     * One formatter is reused for every row. Each bound item gives two dates joined by an em dash.
     */
    private final DateFormat simpleDateFormatter = new SimpleDateFormat("yyyy-MM-dd");


    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sx_recycler_expo_signed, parent, false);
        return new SmartViewHolder(itemView);
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, final ExpoAttendedListVo.Data data, int position) {
        TextView tvExpoName = (TextView) holder.find(R.id.tv_expo_name);
        TextView tvExpoTime = (TextView) holder.find(R.id.tv_expo_time);
        ImageView ivPoster = (ImageView) holder.find(R.id.iv_poster);
        TextView tvProcess = (TextView) holder.find(R.id.tv_process);

        ImageView ivReviewIcon = (ImageView) holder.find(R.id.iv_review_icon);
        TextView tvReviewState = (TextView) holder.find(R.id.tv_review_state);
        Button btnSign = (Button) holder.find(R.id.btn_sign);
        Button btnPerfect = (Button) holder.find(R.id.btn_perfect);
        Button btnBooth = (Button) holder.find(R.id.btn_booth);
        View viewExpo = holder.find(R.id.view_expo);

        tvExpoName.setText(data.getName());
        // start and end times are treated as epoch milliseconds, and each is formatted in the
        // device's default time zone as year-month-day.
        tvExpoTime.setText(simpleDateFormatter.format(new Date(data.getStartTime()))
                + " \u2014 " +
                simpleDateFormatter.format(new Date(data.getEndTime())));

        // Hiding everything first means a recycled row never keeps buttons or badges from its
        // previous item. Only the branches below turn views back on.
        ivReviewIcon.setVisibility(View.GONE);
        tvReviewState.setVisibility(View.GONE);
        btnPerfect.setVisibility(View.GONE);
        btnBooth.setVisibility(View.GONE);
        btnSign.setVisibility(View.GONE);
        viewExpo.setVisibility(View.GONE);


        if (data.getProcessState() == Definition.EXPO_PROCESS_PENDING) {
            tvProcess.setText("未开始");


            // The none and visitor sign types show nothing beyond the progress label. Only the
            // booth sign type gets review details.
            if (data.getSignType() == Definition.EXPO_SIGN_TYPE_NONE) {

            } else if (data.getSignType() == Definition.EXPO_SIGN_TYPE_VISITOR) {

            } else if (data.getSignType() == Definition.EXPO_SIGN_TYPE_BOOTH) {

                // Each review state picks a label, a color and an icon, plus at most one button.
                // Sign-up approval and booth-content rejection show btnPerfect, and sign-up
                // rejection shows btnSign so the user can apply again.
                if (data.getReviewState() == Definition.EXPO_REVIEW_STATE_SIGN_REVIEW_PENDING) {

                    tvReviewState.setVisibility(View.VISIBLE);
                    ivReviewIcon.setVisibility(View.VISIBLE);

                    tvReviewState.setText("报名审核中");
                    tvReviewState.setTextColor(warnColor);
                    ivReviewIcon.setImageResource(R.drawable.icon_clock_red);
                } else if (data.getReviewState() == Definition.EXPO_REVIEW_STATE_SIGN_REVIEW_SUCCESS) {

                    tvReviewState.setVisibility(View.VISIBLE);
                    ivReviewIcon.setVisibility(View.VISIBLE);

                    tvReviewState.setText("待完善信息");
                    tvReviewState.setTextColor(warnColor);
                    ivReviewIcon.setImageResource(R.drawable.icon_clock_red);

                    btnPerfect.setVisibility(View.VISIBLE);
                } else if (data.getReviewState() == Definition.EXPO_REVIEW_STATE_SIGN_REVIEW_REJECT) {

                    tvReviewState.setVisibility(View.VISIBLE);
                    ivReviewIcon.setVisibility(View.VISIBLE);

                    tvReviewState.setText("报名审核拒绝");
                    tvReviewState.setTextColor(warnColor);

                    btnSign.setVisibility(View.VISIBLE);
                    ivReviewIcon.setImageResource(R.drawable.icon_clock_red);
                } else if (data.getReviewState() == Definition.EXPO_REVIEW_STATE_BOOTH_CONTENT_REVIEW_PENDING) {

                    tvReviewState.setVisibility(View.VISIBLE);
                    ivReviewIcon.setVisibility(View.VISIBLE);

                    tvReviewState.setText("参展信息审核中");
                    tvReviewState.setTextColor(warnColor);
                    ivReviewIcon.setImageResource(R.drawable.icon_clock_red);
                } else if (data.getReviewState() == Definition.EXPO_REVIEW_STATE_BOOTH_CONTENT_REVIEW_SUCCESS) {

                    tvReviewState.setVisibility(View.VISIBLE);
                    ivReviewIcon.setVisibility(View.VISIBLE);

                    // The only state drawn in the approved color and with the plain clock icon,
                    // and it shows btnBooth.
                    tvReviewState.setText("参展信息审核通过");
                    tvReviewState.setTextColor(safeColor);

                    btnBooth.setVisibility(View.VISIBLE);
                    ivReviewIcon.setImageResource(R.drawable.icon_clock);
                } else if (data.getReviewState() == Definition.EXPO_REVIEW_STATE_BOOTH_CONTENT_REVIEW_REJECT) {

                    tvReviewState.setVisibility(View.VISIBLE);
                    ivReviewIcon.setVisibility(View.VISIBLE);

                    tvReviewState.setText("参展信息审核拒绝");
                    tvReviewState.setTextColor(warnColor);

                    btnPerfect.setVisibility(View.VISIBLE);
                    ivReviewIcon.setImageResource(R.drawable.icon_clock_red);
                }
            }
        } else if (data.getProcessState() == Definition.EXPO_PROCESS_ONGOING) {
            tvProcess.setText("展览中");

            if (data.getSignType() == Definition.EXPO_SIGN_TYPE_NONE) {

            } else if (data.getSignType() == Definition.EXPO_SIGN_TYPE_VISITOR) {

            } else if (data.getSignType() == Definition.EXPO_SIGN_TYPE_BOOTH) {

                // While the expo is running, booth sign-ups get the entry area that opens the
                // expo.
                viewExpo.setVisibility(View.VISIBLE);
            }
        } else if (data.getProcessState() == Definition.EXPO_PROCESS_FINISHED) {
            // Finished expos show only the progress label.
            tvProcess.setText("已结束");

        }


        // Listeners are attached on every bind whether or not the view is visible. btnBooth and
        // btnPerfect both go to onBoothEdit.
        btnSign.setOnClickListener(v -> listener.onBoothSign(data));
        btnBooth.setOnClickListener(v -> listener.onBoothEdit(data));
        btnPerfect.setOnClickListener(v -> listener.onBoothEdit(data));
        viewExpo.setOnClickListener(v -> listener.onExpoOpen(data));


        Glide.with(ivPoster).load(data.getSlimPosterUrl()).into(ivPoster);
    }
}
