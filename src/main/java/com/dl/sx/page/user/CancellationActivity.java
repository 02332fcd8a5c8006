/*
 * Shows the account cancellation screen. Tapping the logout view opens a confirm dialog, and
 * confirming asks the server to cancel the account. On a response it sends a push-unregister
 * request without waiting for it and logs the user out at once. The loading layer shown before the
 * request is dismissed in complete.
 */
package com.dl.sx.page.user;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.core.BaseApplication;
import com.dl.sx.core.BaseVo2;
import com.dl.sx.dialog.GeneralAlertDialog;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;

public class CancellationActivity extends BaseActivity {
    @BindView(R.id.view_logout)
    TextView viewLogout;

    private GeneralAlertDialog cancellationDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.sx_activity_cancellation);
        ButterKnife.bind(this);
        setTitle("账号注销");

        // Replaces the back icon with this screen's own only when the inherited ivBack is an
        // ImageView.
        if(ivBack != null && ivBack instanceof ImageView)
            ((ImageView)ivBack).setImageResource(R.drawable.icon_cancellation_back);

        cancellationDialog = new GeneralAlertDialog<>(this);
        cancellationDialog.setMessage("星云团队将在30天内处理您的申请并删除您的所有数据，30天内，请不要登录星云APP，以确保注销顺利完成。");
        cancellationDialog.setNegativeButton("取消", view -> cancellationDialog.dismiss());
        // Confirming does not dismiss the dialog here; it only starts the cancellation request.
        cancellationDialog.setPositiveButton("确定", view -> cancelAndLogout());
    }

    @OnClick({R.id.view_logout})
    public void onViewClicked() {
        cancellationDialog.show();
    }

    /**
     * 注销并且登出
     */
    private void cancelAndLogout() {
        ReGo.accountCancellation().enqueue(new ReCallBack<BaseVo2>() {
            @Override
            public void response(BaseVo2 baseVo) {
                super.response(baseVo);

                // 注销推送
                ReGo.unregisterPush().enqueue(new ReCallBack<BaseVo2>() {
                    @Override
                    public void response(BaseVo2 baseVo) {
                        super.response(baseVo);
                    }
                });

                // 登出
                BaseApplication.getInstance().logout(CancellationActivity.this);
            }

            @Override
            public void complete() {
                super.complete();
                dismissSilentLayer();
            }
        });

        showSilentLayer();
    }
}
