/*
 * Renders the sign-in day rows: a day label, a points bonus, and a tint that depends on whether
 * the day is past, today or future. The caller supplies today's day number with setToday() and
 * whether today is signed with setSigned(). Each bind compares the item's day with these values
 * and applies one of three styles. setSigned() also asks the list to rebind one row, so the new
 * state shows at once.
 */
package com.dl.sx.page.sign;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.vo.SignRecordVo;

public class SignAdapter extends SmartRecyclerAdapter<SignRecordVo.Data> {

    /**
     * These view fields are overwritten on every bind, and the style helpers act on whatever row
     * was bound last, so the helpers must only run inside onBindItemViewHolder after the lookups.
     */
    private ConstraintLayout cl;
    private ImageView ivBg;
    private TextView tvDay;
    private TextView tvPointNum;
    /**
     * Day number compared against item.getDay(). It is 0 until setToday() is called, so it must be
     * set before the data binds.
     */
    private int today;
    private boolean hasSigned = false;

    private Context context;

    public SignAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new SmartViewHolder(LayoutInflater.from(context).inflate(R.layout.sx_recycler_sign, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, SignRecordVo.Data item, int position) {
        cl = (ConstraintLayout) holder.find(R.id.cl);
        ivBg = (ImageView) holder.find(R.id.iv_bg);
        tvDay = (TextView) holder.find(R.id.tv_day);
        tvPointNum = (TextView) holder.find(R.id.tv_point_num);

        int day = item.getDay();
        tvDay.setText(String.format("第%d天", day));
        int points = item.getPoints();
        tvPointNum.setText(String.format("+%d", points));

        // Example with today = 3: days 1 and 2 take the signed style, day 3 is labelled "今天" and
        // styled by hasSigned, and days 4 and later take the unsigned style.
        if (day < today) { // 当前项为已签到（rv本来就是按照时间顺序）
            setSignedStatus();
        } else if (day == today) { // 当前项为当天，需根据签到情况确定是否置灰
            // Replaces the "第N天" text set just above, so today's row shows a fixed label instead
            // of its number.
            tvDay.setText("今天");
            if (hasSigned) {
                setTodaySignedStatus();
            } else {
                setUnsignedStatus();
            }
        } else { // 未来几天
            setUnsignedStatus();
        }
    }

    /**
     * 签到过
     * 满的、不透明背景图
     */
    private void setSignedStatus() {
        cl.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.orangeFFAB3F)));
        tvDay.setTextColor(context.getResources().getColor(R.color.orangeFFAB3F));
        tvPointNum.setTextColor(context.getResources().getColor(R.color.white));
        ivBg.setAlpha(1f);
    }

    /**
     * 今天已签到
     * 满的、不透明背景图
     */
    private void setTodaySignedStatus() {
        cl.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.redFF4E)));
        tvDay.setTextColor(context.getResources().getColor(R.color.redFF4E));
        tvPointNum.setTextColor(context.getResources().getColor(R.color.white));
        ivBg.setAlpha(1f);
    }

    /**
     * 未签到
     * 灰的、半透明背景图
     */
    private void setUnsignedStatus() {
        cl.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.greyF6F5F7)));
        tvDay.setTextColor(context.getResources().getColor(R.color.grey99));
        tvPointNum.setTextColor(context.getResources().getColor(R.color.black4A));
        ivBg.setAlpha(0.5f);
    }

    public void setSigned(boolean signed) {
        this.hasSigned = signed;
        // Rebinds today's row (days start at 1, adapter positions at 0), so that the row's style
        // reflects the new hasSigned.
        notifyItemChanged(today - 1);
    }

    public void setToday(int today) {
        // Stores the value without refreshing the list, so rows bound before this call keep their
        // old styling until they are rebound.
        this.today = today;
    }

    public boolean hasSigned() {
        return hasSigned;
    }
}
