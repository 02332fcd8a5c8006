/*
 * Builds the settings screen and runs the network calls behind each setting. onCreate wires the
 * views, prepares the confirm dialogs and the app version label, then calls fnRequestUser, whose
 * response fills the phone number, the phone-visibility label and the push switch and sets
 * isLoaded. Taps arrive in onClick and switch changes in onChecked. Phone-visibility changes go
 * through fnPostIsPhone, which reloads the config when it completes. Push changes go through
 * setPushState, which sets the switch from the server's reply. Logout unregisters push, then logs
 * out, then hands off to BaseApplication.
 */
package com.dl.sx.page.user;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.eltelor.androidlib.util.LibStr;
import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.core.BaseApplication;
import com.dl.sx.core.BaseVo2;
import com.dl.sx.core.Definition;
import com.dl.sx.dialog.GeneralAlertDialog;
import com.dl.sx.dialog.SimpleConfirmDialog;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.WebViewActivity;
import com.dl.sx.vo.BoolVo;
import com.dl.sx.vo.IDResultVo;
import com.dl.sx.vo.UserConfigVo;

import java.util.HashMap;
import java.util.Map;

/**
 * @description: 设置
 */
public class ConfigActivity extends BaseActivity {

    @BindView(R.id.view_phone_display)
    View viewPhoneDisplay;
    @BindView(R.id.tv_phone_display)
    TextView tvPhoneDisplay;
    @BindView(R.id.sw_push)
    Switch swPush;
    @BindView(R.id.view_cancellation)
    View viewCancellation;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.view_logout)
    View viewLogout;

    /**
     * Both phone dialogs are built once in onCreate and reused. onClick picks one of them by the
     * current isPhone value.
     */
    private GeneralAlertDialog phoneDisplayDialog;
    private GeneralAlertDialog phoneHideDialog;
    private SimpleConfirmDialog logoutDialog; //退出登录弹窗

    /**
     * Holds getPhoneState from the last config response: 1 is shown as hidden and 0 as shown. It
     * stays 1 until the first response arrives, so an early tap opens the "show phone" confirm.
     */
    private int isPhone = Definition.IS_PHONE_HIDE;
    /**
     * Stays false until the first config response has set the switch, so onChecked ignores that
     * first programmatic setChecked and sends no push change.
     */
    private boolean isLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.isDefaultTitle = true;
        setContentView(R.layout.sx_activity_config);
        setTitle(R.string.settings);
        setStatusBarColor(R.color.white);
        // Binding has to follow setContentView because it looks the fields up in the inflated
        // layout.
        ButterKnife.bind(this);

        phoneDisplayDialog = new GeneralAlertDialog<>(this);
        phoneDisplayDialog.setMessage("确认需要显示电话吗");
        // Confirming here sends state 0, the value fnRequestUser treats as shown. The hide dialog
        // below sends 1.
        phoneDisplayDialog.setPositiveButton("确认", v -> {
            //显示电话
            fnPostIsPhone(Definition.IS_PHONE_DISPLAY);
            phoneDisplayDialog.dismiss();
        });
        phoneDisplayDialog.setNegativeButton("取消", v -> phoneDisplayDialog.dismiss());

        phoneHideDialog = new GeneralAlertDialog<>(this);
        phoneHideDialog.setMessage("确认需要隐藏电话吗");
        phoneHideDialog.setPositiveButton("确认", v -> {
            //隐藏电话
            fnPostIsPhone(Definition.IS_PHONE_HIDE);
            phoneHideDialog.dismiss();
        });
        phoneHideDialog.setNegativeButton("取消", v -> phoneHideDialog.dismiss());

        // Reads the installed package's versionName for the version label.
        PackageManager manager = getPackageManager();
        PackageInfo info;
        String version = "";
        try {
            info = manager.getPackageInfo(getPackageName(), 0);
            version = info.versionName;
            tvVersion.setText(version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        logoutDialog = new SimpleConfirmDialog(this);
        logoutDialog.setContent("确定需要退出登录吗？");
        logoutDialog.setNegativeButton("取消", v -> logoutDialog.dismiss());
        // The calls are chained. Logout is only sent from the unregister call's complete() hook,
        // and the local logout only from the logout call's complete() hook.
        logoutDialog.setPositiveButton("确定", v -> {
            ReGo.unregisterPush().enqueue(new ReCallBack<BaseVo2>() {

                @Override
                public void complete() {
                    super.complete();
                    ReGo.logout().enqueue(new ReCallBack<BaseVo2>() {
                        @Override
                        public void complete() {
                            super.complete();

                            BaseApplication.getInstance().logout(getActivity());
                        }
                    });
                }
            });
            // The dialog closes right away, without waiting for either request.
            logoutDialog.dismiss();
        });

        //请求用户信息
        fnRequestUser();
    }

    @OnClick({R.id.view_phone_display, R.id.view_cancellation, R.id.view_agreement, R.id.view_logout, R.id.view_permission, R.id.view_privacy, R.id.view_third})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_phone_display: {
                // Any isPhone value other than 0 or 1 makes this tap do nothing.
                if (isPhone == Definition.IS_PHONE_HIDE) {
                    phoneDisplayDialog.show();
                } else if (isPhone == Definition.IS_PHONE_DISPLAY) {
                    phoneHideDialog.show();
                }
                break;
            }
            case R.id.view_agreement: {
                startActivity(new Intent(this, UserAgreementActivity.class));
                break;
            }
            case R.id.view_privacy: {
                startActivity(new Intent(this, UserPrivacyActivity.class));
                break;
            }
            case R.id.view_logout: {
                if (null != logoutDialog) {
                    logoutDialog.show();
                }
                break;
            }
            case R.id.view_cancellation: {
                startActivity(new Intent(this, CancellationActivity.class));
                break;
            }
            case R.id.view_third: {
                Intent intent = new Intent(getBaseContext(), WebViewActivity.class);
                // The page address is extraHost with a fixed path appended. WebViewActivity
                // receives it together with the title extra.
                intent.putExtra("url", BaseApplication.extraHost + "/third_sdk.html");
                intent.putExtra("title", "第三方SDK目录");
                startActivity(intent);
                break;
            }
            case R.id.view_permission: {
                // Opens the system app-details page for this package, where the user can change
                // its permissions.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
                break;
            }
            default:
        }
    }

    /**
     * Sends the requested push state (1 off, 0 on) and sets the switch from the reply. When
     * getBool() is 1 the switch matches the request; otherwise it is set to the opposite.
     */
    private void setPushState(int isPush) {
        // isPush == 1 关闭、0 打开
        ReGo.setPurchasePushState(isPush).enqueue(new ReCallBack<BoolVo>() {
            @Override
            public void response(BoolVo vo) {
                super.response(vo);
                // Example: a request with isPush 0 and a reply bool of 1 leaves the switch
                // checked, while a reply bool of 0 sets it unchecked.
                if (vo.getData().getBool() == 1) {
                    if (isPush == 0) {
                        swPush.setChecked(true);
                    } else {
                        swPush.setChecked(false);
                    }
                } else {
                    if (isPush == 0) {
                        swPush.setChecked(false);
                    } else {
                        swPush.setChecked(true);
                    }
                }
            }
        });
    }

    @OnCheckedChanged(R.id.sw_push)
    public void onChecked(CompoundButton buttonView, boolean isChecked) {
        // Turning push on is sent at once. Turning it off first opens the reason dialog, which
        // sends the change itself.
        if (isLoaded) {
            // isPush == 1 关闭、0 打开
            if (isChecked) {
                setPushState(0);
            } else {
                showBanPushDialog();
            }

        }
    }

    /**
     * 关闭消息推送
     */
    private void showBanPushDialog() {
        // Inflated without a parent because the AlertDialog supplies its own container through
        // setView.
        View contentView = LayoutInflater.from(ConfigActivity.this).inflate(R.layout.sx_dialog_ban_push, null);
        AlertDialog.Builder dialog = new AlertDialog.Builder(ConfigActivity.this).setView(contentView);
        EditText etReason = (EditText) contentView.findViewById(R.id.et_reason);
        TextView tvCancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        TextView tvSure = (TextView) contentView.findViewById(R.id.tv_sure);

        AlertDialog alertDialog = dialog.create();
        alertDialog.show();

        // The cancel button also sends state 1, so push is switched off from either button. Only
        // the confirm button also sends feedback.
        tvCancel.setOnClickListener(v -> {
            //关闭
            setPushState(1);
            alertDialog.dismiss();
        });

        tvSure.setOnClickListener(v -> {
            //确定
            String msg = etReason.getText().toString();

            Map<String, Object> map = new HashMap<>();
            map.put("title", "消息推送关闭原因-Android");
            // The remark key is only added when the user typed something; an empty reason sends
            // only the title.
            if (!LibStr.isEmpty(msg)) {
                map.put("remark", msg);
            }
            // The callback overrides nothing, and setPushState(1) below runs without waiting for
            // this feedback call.
            ReGo.feedBackCreate(map).enqueue(new ReCallBack<BaseVo2>() {

            });
            // isPush == 1 关闭
            setPushState(1);
            alertDialog.dismiss();
        });
    }


    private void fnRequestUser() {
        ReGo.getUserConfig()
                .enqueue(new ReCallBack<UserConfigVo>() {
                    @Override
                    public void response(UserConfigVo data) {
                        super.response(data);
                        // The phone state is stored before the label is set so that later onClick
                        // taps choose the matching dialog.
                        isPhone = data.getData().getPhoneState();
                        tvPhone.setText(data.getData().getPhone());
                        if (isPhone == Definition.IS_PHONE_HIDE) {
                            tvPhoneDisplay.setText("已隐藏");
                        } else if (isPhone == Definition.IS_PHONE_DISPLAY) {
                            tvPhoneDisplay.setText("已显示");
                        }
                        //推送状态为0时switch选中，即推送打开
                        swPush.setChecked(data.getData().getPushState() == 0);
                        // Set only after setChecked, so the switch change made just above is
                        // ignored by onChecked.
                        isLoaded = true;
                    }
                });
    }

    private void fnPostIsPhone(int phoneState) {
        // When the change completes, the config is reloaded so that isPhone and the label reflect
        // the server's value rather than the value requested.
        ReGo.userModify(phoneState).enqueue(new ReCallBack<IDResultVo>() {
            @Override
            public void complete() {
                super.complete();
                fnRequestUser();
                dismissSilentLayer();
            }
        });
        // The silent layer is shown right after the request is queued and is hidden in its
        // complete() hook.
        showSilentLayer();
    }

}
