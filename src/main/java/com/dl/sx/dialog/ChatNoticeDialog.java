/*
 * Centered, full-width notice dialog. The caller fills the title, time and body through the
 * setters after construction, and the confirm button, the back key or an outside tap closes it.
 */
package com.dl.sx.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dl.sx.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 群公告：标题、发布时间和内容，"我知道了"关闭。
 */
public class ChatNoticeDialog extends Dialog {
    /**
     * Shared by all instances; times are formatted in the device's default time zone, to the
     * minute.
     */
    private static final SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    private TextView tvTitle;
    private TextView tvDate;
    private TextView tvContent;

    public ChatNoticeDialog(Context context) {
        super(context, R.style.LibFullDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.sx_dialog_chat_notice, null);
        setContentView(view);
        tvTitle = view.findViewById(R.id.tv_title);
        tvDate = view.findViewById(R.id.tv_date);
        tvContent = view.findViewById(R.id.tv_content);
        // 公告较长时内容在限高内滚动
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> dismiss());
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.CENTER);
            // The layout is set after setContentView so the window spans the screen width and fits
            // its content height.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public void setTitle(String title) {
        tvTitle.setText(title == null ? "" : title);
    }

    /**
     * @param createTime 发布时间，毫秒
     */
    public void setDate(long createTime) {
        tvDate.setText(SDF.format(createTime));
    }

    public void setContent(String content) {
        tvContent.setText(content == null ? "" : content);
        // Resets the scroll position, so a dialog reused with new content starts at the top
        // instead of at the old offset.
        tvContent.scrollTo(0, 0);
    }
}
