/*
 * Full-screen reminder that sends new users to the points task page. ButterKnife binds the views
 * in the constructor, and one click handler routes by view id. The close icon and the outer area
 * only dismiss, while tv_get_point dismisses and opens PointTaskActivity.
 */
package com.dl.sx.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dl.sx.R;
import com.dl.sx.page.sign.PointTaskActivity;

/**
 * 新用户积分任务提醒：点"去领取"进入积分任务页，关闭图标或点外面只关闭。
 */
public class PointNewUserAlertDialog extends Dialog {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.v_outside)
    ConstraintLayout vOutside;
    @BindView(R.id.tv_get_point)
    TextView tvGetPoint;

    public PointNewUserAlertDialog(Context context) {
        super(context, R.style.LibFullDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.sx_dialog_point_new_user, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        if (getWindow() != null) {
            // The window fills the screen. Unlike the centered dialogs, no gravity is set.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @OnClick({R.id.iv_close, R.id.v_outside, R.id.tv_get_point})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.v_outside:
                dismiss();
                break;
            case R.id.tv_get_point:
                dismiss();
                // Started from the dialog's own context. Starting an activity from a non-Activity
                // context without FLAG_ACTIVITY_NEW_TASK throws, so the dialog should be built
                // with an Activity.
                getContext().startActivity(new Intent(getContext(), PointTaskActivity.class));
                break;
        }
    }
}
