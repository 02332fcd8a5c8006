/*
 * Shows a full-screen pop-up for one of two message kinds, chosen by the int given at
 * construction: 0 selects the announcement background and detail page, and any other value selects
 * the notice ones. init() reads the title and content once during onCreate, so setTitle and
 * setContent must be called before the dialog is first shown. ButterKnife binds the views and
 * sends taps on the detail button, the close icon and the outer area to onViewClicked. The detail
 * button opens the matching message list, while closing marks that kind as read on the server and
 * posts a HomeRefreshEvent.
 */
package com.dl.sx.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltelor.androidlib.util.LibStr;
import com.dl.sx.R;
import com.dl.sx.core.BaseVo2;
import com.dl.sx.event.HomeRefreshEvent;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.message.AnnouncementMessageActivity;
import com.dl.sx.page.message.NoticeMessageActivity;

import org.greenrobot.eventbus.EventBus;

public class NavigationDialog extends Dialog {

    /**
     * Only 0 is ever compared, so every other value, including 1, follows the notice path.
     */
    private static final int TYPE_ANNOUNCEMENT = 0;//公告通知
    private static final int TYPE_NOTICE = 1;//消息通知

    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.bt_detail)
    Button btDetail;
    @BindView(R.id.v_outside)
    ConstraintLayout vOutside;

    private int dialogType;//弹窗类型

    private String title;
    private String content;

    public NavigationDialog(Context context, int dialogType) {
        super(context);
        this.dialogType = dialogType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent so the views can be bound and filled by init() before
        // setContentView attaches them.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.sx_dialog_navigation, null);
        ButterKnife.bind(this, view);
        init();
        setContentView(view);

        // Full-screen size with a transparent background lets the layout's own outer view cover
        // the whole screen and receive taps there.
        Window window = getWindow();
        if (window != null) {
            window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);//dialog类型
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//全屏
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//dialog背景透明
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }

    }

    private void init() {
        ivBg.setBackgroundResource(dialogType == TYPE_ANNOUNCEMENT ? R.drawable.bg_announcement : R.drawable.bg_notice);
        tvTitle.setText(LibStr.isEmpty(title) ? "" : title);
        tvContent.setText(LibStr.isEmpty(content) ? "" : content);
    }

    @OnClick({R.id.bt_detail, R.id.iv_close, R.id.v_outside})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_detail:
                // Opening the details dismisses without marking anything read or posting a refresh
                // event; only the close path does that.
                if (dialogType == TYPE_ANNOUNCEMENT) {
                    getContext().startActivity(new Intent(getContext(), AnnouncementMessageActivity.class));
                } else {
                    getContext().startActivity(new Intent(getContext(), NoticeMessageActivity.class));
                }
                dismiss();
                break;
            case R.id.iv_close:
            case R.id.v_outside:
                // The close icon and the outer area share this path. The read request is only
                // queued, and the refresh event is posted straight away without waiting for its
                // reply.
                if (dialogType == TYPE_ANNOUNCEMENT) {
                    setAnnouncementRead();
                } else {
                    setNoticeRead();
                }
                EventBus.getDefault().post(new HomeRefreshEvent());
                dismiss();
                break;
        }
    }

    /**
     * 设置公告已读
     */
    private void setAnnouncementRead() {
        // The anonymous ReCallBack overrides nothing, so the reply gets only ReCallBack's default
        // handling.
        ReGo.setAnnouncementRead().enqueue(new ReCallBack<BaseVo2>() {
        });
    }

    /**
     * 设置消息通知已读
     */
    private void setNoticeRead() {
        ReGo.setNoticeRead().enqueue(new ReCallBack<BaseVo2>() {
        });
    }

    /**
     * Only stored here; init() shows it in onCreate, so a call after the first show does not
     * change the displayed title.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
