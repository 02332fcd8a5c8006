/*
 * Launch screen that first decides, once per install, whether a run is the first, and on later
 * runs whether the current time is past a fixed timestamp; this sets skipAd. If the agreement has
 * not been accepted, it shows a consent panel with bold and clickable spans, and confirming it
 * starts the app's services and calls skip(). Otherwise a LibHandler timer calls skip() when it
 * ends. skip() sends a user without a token to login. For a logged-in user it goes straight to
 * NavigationActivity, or, when skipAd is set, fetches banners and may open SplashCustomActivity
 * with a random one.
 */
package com.dl.sx.page.splash;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltelor.androidlib.tool.LibHandler;
import com.eltelor.androidlib.tool.LibTimerListener;
import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.CorePreference;
import com.dl.sx.R;
import com.dl.sx.core.AppStatusManager;
import com.dl.sx.core.BaseApplication;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.WebViewActivity;
import com.dl.sx.page.login.LoginPhoneActivity;
import com.dl.sx.page.navigation.NavigationActivity;
import com.dl.sx.page.user.UserAgreementActivity;
import com.dl.sx.page.user.UserPrivacyActivity;
import com.dl.sx.push.SxPushManager;
import com.dl.sx.vo.BannerListVo;
import com.dl.sx.vo.BannerVo;
import com.heytap.msp.push.HeytapPushManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SplashActivity extends AppCompatActivity {
    private LibHandler libHandler;
    /**
     * A static formatter shared by all instances, used here only in onCreate to parse the fixed
     * timestamp.
     */
    private static SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    /**
     * Fixed timestamp that onCreate compares with the current time to decide skipAd.
     */
    private static final String time = "2021-07-18 00:00:00";
    private final int COUNTDOWN = 1;
    /**
     * True only on a non-first run after the fixed timestamp has passed. When true, skip() fetches
     * banners before leaving. It stays false on the first run and when parsing fails.
     */
    private boolean skipAd = false;
    //-----------------------------------------------  ↓UI↓  -----------------------------------------------
    @BindView(R.id.view_agreement)
    protected View viewAgreement;
    @BindView(R.id.tv_permission)
    protected TextView tvPermission;
    @BindView(R.id.tv_permission2)
    protected TextView tvPermission2;
    @BindView(R.id.btn_cancel)
    protected Button btnCancel;
    @BindView(R.id.btn_confirm)
    protected Button btnConfirm;
    @BindView(R.id.check_box)
    protected CheckBox checkBox;
    @BindView(R.id.tv_content)
    protected TextView tvContent;
    @BindView(R.id.tv_agreement_privacy)
    protected TextView tvAgreementPrivacy;
    @BindView(R.id.tv_count)
    protected TextView tvCount;
    /**
     * Starts as an empty list, so complete() still falls through to NavigationActivity when
     * response() never replaces it.
     */
    private List<BannerVo> bannerList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.e("MMM", "SplashActivity onCreate()" + AppStatusManager.getInstance().getAppStatus());
        // Records status 1 in AppStatusManager after logging the previous status.
        AppStatusManager.getInstance().setAppStatus(1);

        int intentFlags = getIntent().getFlags();
        System.out.println("getFlags---" + intentFlags + "------" + (intentFlags & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT));
        // The flag is set when this launch only brought an existing task to the front.
        boolean isFromIconLaunch = (getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0;
        if (isFromIconLaunch) {
            // Finishing at once shows the task that is already running instead of starting the
            // splash flow again; it also returns before any layout or binding work.
            finish();
            return;
        }
        //隐藏状态栏
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // Together with the layout-fullscreen UI flag, this hides the status bar while the splash
        // is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.sx_activity_splash);
        ButterKnife.bind(this);
        //是否第一次进行启动app
        CorePreference preference = new CorePreference(this);
        // On the first run the preference is only cleared, so skipAd keeps its default of false
        // and no banner fetch happens on the very first launch.
        if (!preference.isFirstRun()) {
            try {
                Date adStartDate = SDF.parse(time);
                Date now = new Date();
                if (now.after(adStartDate)) {//当前时间晚于time时置为true
                    skipAd = true;
                } else {
                    skipAd = false;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {//是第一次进入app
            preference.setFirstRun(false).commit();
        }
        // The agreement box always starts unticked, so the user must tick it again on every launch
        // where the panel shows.
        checkBox.setChecked(false);
        init();
    }

    private void init() {
        // Without accepted consent, nothing starts skip() except the confirm button. With consent,
        // the timer starts it.
        if (!BaseApplication.getInstance().getAgreementState()) {
            // 未同意隐私政策
            {
                viewAgreement.setVisibility(View.VISIBLE);
                {//设备权限弹窗
                    String deviceText = getString(R.string.splash_permission);
                    int boldStart = deviceText.indexOf("我们需要获取您的设备信息");
                    // Adds 6, the length of "注册及使用。", so the bold range ends just after that
                    // phrase. The resource must contain both phrases, otherwise indexOf returns -1
                    // and setSpan rejects the range.
                    int boldEnd = deviceText.indexOf("注册及使用。") + 6;
                    int sdkStart = deviceText.indexOf("《");
                    // The first 《…》 pair, with the closing bracket included by the +1, is both
                    // bolded and made clickable below.
                    int sdkEnd = deviceText.indexOf("》") + 1;
                    SpannableString span = new SpannableString(deviceText);
                    span.setSpan(new StyleSpan(Typeface.BOLD), boldStart, boldEnd,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    span.setSpan(new StyleSpan(Typeface.BOLD), sdkStart, sdkEnd,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ClickableSpan sdkSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getBaseContext(), WebViewActivity.class);
                            intent.putExtra("url", BaseApplication.extraHost + "/third_sdk.html");
                            intent.putExtra("title", "第三方SDK目录");
                            startActivity(intent);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(getResources().getColor(R.color.orangeFF98));
                        }
                    };
                    // The clickable span shares the bold span's range, so the linked title is both
                    // bold and orange.
                    span.setSpan(sdkSpan, sdkStart, sdkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvPermission.setText(span);
                    // LinkMovementMethod is what delivers taps to ClickableSpan. Without it the
                    // spans would be drawn but would not react.
                    tvPermission.setMovementMethod(LinkMovementMethod.getInstance());
                }

                {//定位权限弹窗
                    String locationText = getString(R.string.splash_permission2);
                    int boldStart = locationText.indexOf("我们需要获取您的大概位置");
                    SpannableString span = new SpannableString(locationText);
                    // Everything from the searched phrase to the end of the text is bold.
                    span.setSpan(new StyleSpan(Typeface.BOLD), boldStart, span.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvPermission2.setText(span);
                }

                btnCancel.setOnClickListener(v -> {
                    // Declining closes the splash without recording consent, so the panel shows
                    // again on the next launch.
                    finish();
                });
                btnConfirm.setOnClickListener(v -> {
                    if (checkBox.isChecked()) {
                        // Disabling the button first stops a second tap from running the
                        // initialisation and skip() twice.
                        btnConfirm.setClickable(false);
                        viewAgreement.setVisibility(View.GONE);
                        // Consent is saved before the services start and before skip() runs, so
                        // that later launches take the timer branch.
                        BaseApplication.getInstance().setAgreementState(true);
                        BaseApplication.getInstance().fnInitUMeng();

                        HeytapPushManager.init(this, true);
                        skip();
                    } else {
                        ToastUtil.show(this, "请先同意服务条款和隐私政策");
                    }
                });
                String content = getString(R.string.splash_content);
                SpannableString contentSpan = new SpannableString(content);
                // lastIndexOf picks the final 《…》 pair in the content text as the only link.
                int contentSdkStart = content.lastIndexOf("《");
                int contentSdkEnd = content.lastIndexOf("》") + 1;
                contentSpan.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getBaseContext(), WebViewActivity.class);
                        intent.putExtra("url", BaseApplication.extraHost + "/third_sdk.html");
                        intent.putExtra("title", "第三方SDK目录");
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(getResources().getColor(R.color.orangeFF98));
                    }
                }, contentSdkStart, contentSdkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvContent.setText(contentSpan);
                // A transparent highlight keeps a tapped link from showing a coloured background.
                tvContent.setHighlightColor(Color.TRANSPARENT);
                tvContent.setMovementMethod(LinkMovementMethod.getInstance());

                String agreementPrivacy = tvAgreementPrivacy.getText().toString();
                int agreementStart = agreementPrivacy.indexOf("《");
                // The first 《…》 pair in the agreement text links to UserAgreementActivity.
                int agreementEnd = agreementPrivacy.indexOf("》") + 1;

                int privacyStart = agreementPrivacy.indexOf("《布球人隐私政策》");
                // Adds 9, the length of the searched bracketed title, so the range covers the
                // whole title including both brackets.
                int privacyEnd = agreementPrivacy.indexOf("《布球人隐私政策》") + 9;
                int sdkStart = agreementPrivacy.lastIndexOf("《");
                // The last 《…》 pair links to the third-party SDK page, the same target as the
                // links in the other texts.
                int sdkEnd = agreementPrivacy.lastIndexOf("》") + 1;

                Spannable spAgreement = new SpannableString(agreementPrivacy);
                spAgreement.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getBaseContext(), UserAgreementActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(getResources().getColor(R.color.orangeFF98));
                    }
                }, agreementStart, agreementEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                spAgreement.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getBaseContext(), UserPrivacyActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(getResources().getColor(R.color.orangeFF98));
                    }
                }, privacyStart, privacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                spAgreement.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getBaseContext(), WebViewActivity.class);
                        intent.putExtra("url", BaseApplication.extraHost + "/third_sdk.html");
                        intent.putExtra("title", "第三方SDK目录");
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(getResources().getColor(R.color.orangeFF98));
                    }
                }, sdkStart, sdkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvAgreementPrivacy.setText(spAgreement);
                tvAgreementPrivacy.setHighlightColor(Color.TRANSPARENT);
                tvAgreementPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
            }

        } else {
            // 已经同意了隐私政策，不必再提示
            {
                viewAgreement.setVisibility(View.GONE);
                // Push is started here only after consent, and the confirm path starts its own
                // services.
                SxPushManager.init(SplashActivity.this);
                //-----------------------------------------------  ↓业务逻辑↓  -----------------------------------------------
                libHandler = new LibHandler();
                // When the timer listener reports its end, onEnded() calls skip(). onStep() adds
                // nothing to the default behaviour.
                libHandler.setListener(new LibTimerListener(0, 1000, 1000) {
                    @Override
                    public void onStep(int curr, int step, int total, int max) {
                        super.onStep(curr, step, total, max);
                    }

                    @Override
                    public void onEnded() {
                        super.onEnded();
                        skip();
                    }
                });
                // Posts message 0 with no delay to start the handler's timer.
                libHandler.sendEmptyMessageDelayed(0, 0);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (libHandler != null) {
            // Clearing all pending messages stops the timer from calling skip() after the activity
            // is destroyed.
            libHandler.removeCallbacksAndMessages(null);
            libHandler = null;
        }
    }

    private void skip() {
        // An empty token means not logged in, whatever skipAd says.
        if (LibStr.isEmpty(BaseApplication.getInstance().getToken())) {
            // 未登录，进入登录界面
            startActivity(new Intent(getBaseContext(), LoginPhoneActivity.class));
            finish();
        } else {
            //已经登录,满足条件时进入震屏界面，不满足条件直接进入主页
            if (skipAd) {
                Map<String, Object> param = new HashMap<>();
                // Requests the banners for positionId 5.
                param.put("positionId", 5);
                ReGo.bannerGet(param)
                        .enqueue(new ReCallBack<BannerListVo>() {
                            @Override
                            public void response(BannerListVo data) {
                                super.response(data);
                                // The list may be null here; complete() checks for null before
                                // using it.
                                bannerList = data.getData();
                            }

                            @Override
                            public void complete() {
                                super.complete();
                                // complete() chooses the screen from whatever bannerList holds at
                                // this point, so an empty or null result leads to
                                // NavigationActivity.
                                if (bannerList != null && bannerList.size() > 0) {
                                    // Picks a uniform random index, e.g. with 3 banners a random
                                    // value of 0.7 gives (int)(2.1) = 2, the third banner.
                                    int bannerIndex = (int) (Math.random() * bannerList.size());
                                    BannerVo bannerVo = bannerList.get(bannerIndex);
                                    // A banner without a poster URL cannot be shown, so the user
                                    // goes straight to the main page.
                                    if (LibStr.isEmpty(bannerVo.getPosterUrl())) {
                                        startActivity(new Intent(getBaseContext(), NavigationActivity.class));
                                    } else {
                                        Intent intent = new Intent(SplashActivity.this, SplashCustomActivity.class);
                                        intent.putExtra("bannerVo", bannerVo);
                                        startActivity(intent);
                                    }
                                } else {
                                    startActivity(new Intent(getBaseContext(), NavigationActivity.class));
                                }
                                // Every branch finishes the splash and applies the zoom
                                // transition, so the splash is not left in the back stack.
                                finish();
                                overridePendingTransition(R.anim.zoom_in, R.anim.zoom_out);
                            }
                        });
            } else {
                startActivity(new Intent(getBaseContext(), NavigationActivity.class));
                finish();
            }
        }
    }
}
