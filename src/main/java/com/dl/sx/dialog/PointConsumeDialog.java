/*
 * Asks the user to confirm spending points before a phone call or a chat. setType, setPoint and
 * setCost each store their value and redraw both text lines, so the text reflects whichever values
 * are set so far. Confirm sends a pay request carrying only the type. Only in that request's
 * response callback does the dialog close and then either dial phone or call OnChatSureClick.
 */
package com.dl.sx.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dl.sx.R;
import com.dl.sx.core.BaseVo2;
import com.dl.sx.core.Definition;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;

import java.util.HashMap;
import java.util.Map;

/**
 * 消耗积分确认框。type 1 为拨打电话，type 2 为发起聊天（与 userChatPointCheck 的 type 相同）。
 * 确定后先扣积分，扣除成功才拨号（type 1）或回调 OnChatSureClick（type 2）。
 */
public class PointConsumeDialog extends Dialog {
    private TextView tvContent;
    private TextView tvPoint;

    /**
     * Compared with Definition.CALL_TYPE; every other value is treated as a chat.
     */
    private int type;
    /**
     * Read only when the pay response arrives and type is CALL_TYPE, so it must be set before the
     * user confirms.
     */
    private String phone;
    private long point;
    private long cost;
    private OnChatSureClick onSureClick;

    public PointConsumeDialog(Context context) {
        super(context, R.style.LibFullDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.sx_dialog_point_consume, null);
        setContentView(view);
        tvContent = view.findViewById(R.id.tv_content);
        tvPoint = view.findViewById(R.id.tv_point);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_sure).setOnClickListener(v -> pay());
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.CENTER);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public void setType(int type) {
        this.type = type;
        showText();
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * 当前积分
     */
    public void setPoint(long point) {
        this.point = point;
        showText();
    }

    /**
     * 本次要消耗的积分
     */
    public void setCost(long cost) {
        this.cost = cost;
        showText();
    }

    public void setOnSureClick(OnChatSureClick onSureClick) {
        this.onSureClick = onSureClick;
    }

    private void showText() {
        // For example, with CALL_TYPE, cost 10 and point 50, the lines read 拨打电话将消耗10积分 and
        // 当前积分：50.
        String action = type == Definition.CALL_TYPE ? "拨打电话" : "发起聊天";
        tvContent.setText(String.format("%s将消耗%s积分", action, cost));
        tvPoint.setText(String.format("当前积分：%s", point));
    }

    private void pay() {
        Map<String, Object> params = new HashMap<>();
        // Only type is sent. cost and point are display values and are not part of the request.
        params.put("type", type);
        ReGo.userChatPointPay(params).enqueue(new ReCallBack<BaseVo2>() {
            @Override
            public void response(BaseVo2 value) {
                super.response(value);
                // The dialog stays open until this callback runs. Until then, cancel is the other
                // way to close it.
                dismiss();
                if (type == Definition.CALL_TYPE) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_CALL);
                    // ACTION_CALL dials straight away with a tel: URI built from phone. Android
                    // requires the CALL_PHONE permission for this intent.
                    intent.setData(Uri.parse("tel:" + phone));
                    getContext().startActivity(intent);
                } else if (onSureClick != null) {
                    onSureClick.onChatSureClick();
                }
            }
        });
    }

    public interface OnChatSureClick {
        void onChatSureClick();
    }
}
