/*
 * Phone-number and SMS-code login screen: the user requests a code, which starts a 60-second
 * countdown on the code button, then submits phone plus code once the agreement checkbox is
 * ticked. The countdown runs as a chain of delayed handler messages and shares secondCount with
 * the code request's failure callback, which can end it early. A successful login stores tokens
 * through BaseApplication, starts push, and replaces this screen with the navigation screen. The
 * agreement text carries three clickable spans that open the agreement, privacy and SDK-list
 * pages.
 */
package com.dl.sx.page.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.eltelor.androidlib.tool.LibHandler;
import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.CoreFlavorMeta;
import com.dl.sx.CorePreference;
import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.core.BaseApplication;
import com.dl.sx.core.BaseVo2;
import com.dl.sx.dialog.GeneralMallDialog;
import com.dl.sx.event.OneKeyEvent;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.WebViewActivity;
import com.dl.sx.page.navigation.NavigationActivity;
import com.dl.sx.page.user.UserAgreementActivity;
import com.dl.sx.page.user.UserPrivacyActivity;
import com.dl.sx.push.SxPushManager;
import com.dl.sx.util.ClickUtils;
import com.dl.sx.vo.LoginVo;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LoginPhoneActivity extends BaseActivity {

    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.btn_code)
    Button btnCode;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.check_box)
    CheckBox checkBox;

    private CorePreference preference;
    private CoreFlavorMeta coreFlavorMeta;

    private Animation animation;
    /**
     * Seconds left in the code countdown; a negative value tells the next handler tick to stop and
     * re-enable the button.
     */
    private int secondCount = 0;
    private LibHandler libHandler = new LibHandler();
    private static final int MAX_SECOND_COUNT = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.activity_login_phone);
        ButterKnife.bind(this);
        setTitle("短信验证码登录");
        setStatusBarColor(R.color.white);
        init();
    }

    /**
     * Must run after ButterKnife.bind, since it touches btnCode and tvAgreement.
     */
    private void init() {
        // Each message shows the current count and schedules the next one a second later. Starting
        // at 60 it shows 60S down to 0S, then the tick after reaching -1 re-enables the button, so
        // about 61 seconds pass.
        libHandler.setListener(message -> {
            if (secondCount < 0) {
                btnCode.setEnabled(true);
                btnCode.setText("重新获取");
                // Clears any still-queued tick so the chain stops here.
                message.getTarget().removeCallbacksAndMessages(null);
            } else {
                btnCode.setText(secondCount + "S");
                message.getTarget().sendEmptyMessageDelayed(0, 1000);
                secondCount--;
            }
        });

        preference = new CorePreference(this);
        // The span offsets below are character positions in this exact string: 19 to 28 covers the
        // first bracketed title, 28 to 37 the second and 38 to 48 the third. Editing the text
        // means recounting them.
        Spannable spannable = new SpannableString("我已阅读并同意相关服务协议和隐私政策。《布球人服务协议》《布球人隐私政策》和《第三方SDK目录》");
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(getBaseContext(), UserAgreementActivity.class);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.orangeFF98));
            }
        }, 19, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(getBaseContext(), UserPrivacyActivity.class);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.orangeFF98));
            }
        }, 28, 37, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(getBaseContext(), WebViewActivity.class);
                String sdkUrl = BaseApplication.extraHost + "/third_sdk.html";
                intent.putExtra("url", sdkUrl);
                intent.putExtra("title", "第三方SDK目录");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.orangeFF98));
            }
        }, 38, 48, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvAgreement.setText(spannable);
        // Without a transparent highlight, tapping a span leaves a colored background behind it.
        tvAgreement.setHighlightColor(Color.TRANSPARENT);
        // LinkMovementMethod is what routes taps to the ClickableSpan onClick handlers.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        coreFlavorMeta = new CoreFlavorMeta(this);

        // For the "inner" channel the code button is hidden; INVISIBLE keeps its layout space, so
        // the row does not shift.
        if (BaseApplication.getInstance().getCoreFlavorMeta().getChannel().equals("inner")) {
            btnCode.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Persists every toggle, including the programmatic setChecked(true) from the login
     * confirmation dialog.
     */
    @OnCheckedChanged(R.id.check_box)
    public void onChecked(CompoundButton buttonView, boolean isChecked) {
        preference.setLoginAgreement(isChecked).commit();
    }

    @OnClick({R.id.iv_clear, R.id.btn_code, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                editPhone.setText("");
                break;

            case R.id.btn_code:
                // The request proceeds only when ClickUtils.isNotFastClick() returns true, so
                // rapid repeat taps do not fire duplicate requests.
                if (ClickUtils.isNotFastClick()) {
                    getVerCode();
                }
                break;

            case R.id.btn_login:
                if (ClickUtils.isNotFastClick()) {
                    login();
                }
                break;
        }
    }

    /**
     * Checks run in order: phone length, country-code prefix, code length, then agreement. The
     * first failing check shows a toast or dialog and returns without any network call.
     */
    private void login() {
        final String phone = editPhone.getText().toString();
        final String code = editCode.getText().toString();
        final String channel = coreFlavorMeta.getChannel();

        if (phone.length() != 11) {
            ToastUtil.show(getBaseContext(), "请输入正确的 11 位手机号码");
            return;
        } else if (phone.startsWith("+86") || phone.startsWith("86")) {
            ToastUtil.show(getBaseContext(), "请直接输入 11 位手机号码");
            return;
        }

        if (code.length() != 6) {
            ToastUtil.show(getBaseContext(), "请输入正确的 6 位验证码");
            return;
        }

        if (!checkBox.isChecked()) {
            // Loaded once and reused on later attempts.
            if (animation == null) {
                animation = AnimationUtils.loadAnimation(this, R.anim.protocol_shake);
            }
            tvAgreement.startAnimation(animation);

            GeneralMallDialog dialog = new GeneralMallDialog(this);
            dialog.setTitle("提示");
            dialog.setContent("我已阅读并同意相关服务协议和隐私政策。《布球人服务协议》《布球人隐私政策》和《第三方SDK目录》");
            //取消
            dialog.setNegativeButton("取消", view -> {
                dialog.dismiss();
            });

            //确定
            dialog.setPositiveButton("确认登录", view -> {
                dialog.dismiss();
                checkBox.setChecked(true);
                login();
            });
            dialog.show();
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        // registerChannel is sent only when the flavor channel is non-empty.
        if (!LibStr.isEmpty(channel)) {
            map.put("registerChannel", channel);
        }
        // The silent layer stays up until complete() dismisses it.
        showSilentLayer();
        ReGo.login(map).enqueue(new ReCallBack<LoginVo>() {
            @Override
            public void response(LoginVo vo) {
                LoginVo.Data data = vo.getData();
                // A response without data is treated as an account problem and keeps the user on
                // this screen.
                if (data != null) {
                    preference.setLoginAgreement(checkBox.isChecked()).commit();
                    String accessToken = data.getAccessToken();
                    String refreshToken = data.getRefreshToken();
                    // Concatenating with an empty string turns the id into a String whatever its
                    // numeric type.
                    String userId = data.getUserId() + "";

                    // Session credentials are stored before push init and navigation, so both can
                    // rely on a logged-in state.
                    BaseApplication.getInstance().login(accessToken, refreshToken, phone, userId);
                    SxPushManager.init(LoginPhoneActivity.this);

                    Intent intent = new Intent(getBaseContext(), NavigationActivity.class);
                    startActivity(intent);
                    // Finishing removes the login screen from the back stack.
                    finish();
                } else {
                    ToastUtil.show(LoginPhoneActivity.this, "账户信息异常");
                }
            }

            @Override
            public void complete() {
                super.complete();
                dismissSilentLayer();
            }
        });
    }

    /**
     * Only the phone length is checked here; the prefix check happens at login time.
     */
    private void getVerCode() {
        final String phone = editPhone.getText().toString();
        if (phone.length() != 11) {
            ToastUtil.show(getBaseContext(), "请输入正确的 11 位手机号码");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        showSilentLayer();
        // The button is disabled and the countdown started before the request is sent, so the user
        // sees feedback at once and cannot tap again while it is in flight.
        btnCode.setEnabled(false);
        secondCount = MAX_SECOND_COUNT;
        libHandler.sendEmptyMessage(0);
        ReGo.getVerCode(map).enqueue(new ReCallBack<BaseVo2>() {
            @Override
            public void response(BaseVo2 vo) {
                super.response(vo);
            }

            @Override
            public void failure() {
                super.failure();
                // Setting -1 makes the next countdown tick re-enable the button with the retry
                // text instead of waiting out the full 60 seconds.
                secondCount = -1;
            }

            @Override
            public void complete() {
                super.complete();
                dismissSilentLayer();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The event is posted after the default back handling has begun finishing this screen.
        EventBus.getDefault().post(new OneKeyEvent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending countdown ticks so the handler does not update views after the activity is
        // destroyed.
        libHandler.removeCallbacksAndMessages(null);
    }
}
