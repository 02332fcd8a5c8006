/*
 * Centered dialog that shows the points earned and the consecutive days after a check-in. The
 * confirm button only dismisses it. setPoints and setDays write straight into their text views and
 * can be called in any order.
 */
package com.dl.sx.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dl.sx.R;

/**
 * 签到成功提示：本次获得的积分和连续签到天数。
 */
public class SignAlertDialog extends Dialog {
    private TextView tvPoints;
    private TextView tvDays;

    public SignAlertDialog(Context context) {
        super(context, R.style.LibFullDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.sx_dialog_sign_alert, null);
        setContentView(view);
        tvPoints = view.findViewById(R.id.tv_points);
        tvDays = view.findViewById(R.id.tv_days);
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> dismiss());
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.CENTER);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public void setPoints(int points) {
        // For example, points 5 shows +5积分.
        tvPoints.setText(String.format("+%s积分", points));
    }

    /**
     * @param days 连续签到天数
     */
    public void setDays(int days) {
        // For example, days 3 shows 已连续签到3天.
        tvDays.setText(String.format("已连续签到%s天", days));
    }
}
