/*
 * Shows a splash poster from a BannerVo passed in the intent, runs a five-step countdown, then
 * moves on to login or the main navigation screen. Glide loads the poster into a SimpleTarget
 * whose onStart callback starts the countdown, which SplashHandler drives one message per second.
 * The handler and the click handler share the time and isPause fields: pausing stops both the
 * rescheduling and the automatic move-on, so only one route leaves the screen. A detail button is
 * shown only when the banner's extra carries a type other than NO_SKIP. Tapping it pauses the
 * countdown, may log a track event, and finishes.
 */
package com.dl.sx.page.splash;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.eltelor.androidlib.util.LibStr;
import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.core.BaseApplication;
import com.dl.sx.core.BaseVo2;
import com.dl.sx.core.Definition;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.BannerHelper;
import com.dl.sx.page.login.LoginPhoneActivity;
import com.dl.sx.page.navigation.NavigationActivity;
import com.dl.sx.vo.BannerVo;
import com.dl.sx.vo.Extra;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class SplashCustomActivity extends BaseActivity {
    private static final String SKIP_TEXT = "跳过 %d";//跳过
    @BindView(R.id.skip_view)
    TextView skipView;
    @BindView(R.id.splash_holder)
    ImageView splashHolder;
    @BindView(R.id.splash_container)
    ImageView splashContainer;
    @BindView(R.id.app_logo)
    ImageView appLogo;
    @BindView(R.id.splash_main)
    RelativeLayout splashMain;
    @BindView(R.id.bt_detail)
    Button btDetail;//详情按钮

    /**
     * Set only when the poster arrives while time is still at least 3. Nothing in this class reads
     * it.
     */
    private boolean canShow = false;
    private boolean isPause = false;
    /**
     * Seconds left. It counts down from 5, and the value 3 is the point where the poster takes
     * over from the holder.
     */
    private int time = 5;
    private BannerVo bannerVo;

    /**
     * The handler holds the activity only through a WeakReference, so a queued message does not
     * keep a destroyed activity reachable.
     */
    private SplashCustomActivity.SplashHandler handler = new SplashCustomActivity.SplashHandler(this);

    private static class SplashHandler extends Handler {
        private final WeakReference<SplashCustomActivity> activityRef;

        SplashHandler(SplashCustomActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            SplashCustomActivity activity = activityRef.get();
            // Only what-0 messages drive the countdown. Once the activity has been collected, each
            // message does nothing.
            if (message.what != 0 || activity == null) return;
            // Trace: the first message shows "跳过 5" and sets time to 4. The next shows 4. At 3 the
            // holder is hidden and the skip circle appears. After 2 and 1 the time reaches 0, and
            // the sixth message, about five seconds in, calls fnNext.
            if (activity.time > 0) {
                if (activity.time == 3) {//显示头图
                    activity.splashHolder.setVisibility(View.INVISIBLE);
                    activity.skipView.setVisibility(View.VISIBLE);
                    activity.skipView.setTextColor(activity.getResources().getColor(R.color.white));
                    activity.skipView.setBackground(activity.getResources().getDrawable(R.drawable.bg_circle));
                }
                activity.skipView.setText(String.format(SKIP_TEXT, activity.time));
                activity.time--;
                // Once a click has set isPause, no further tick is queued, and the time-0 branch
                // below is skipped too, so fnNext is not called a second time.
                if (!activity.isPause) {
                    this.sendEmptyMessageDelayed(0, 1000);
                }
            } else if (!activity.isPause) {
                activity.fnNext();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultStatusBar = false;
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_custom);
        ButterKnife.bind(this);
        // The intent must carry a BannerVo under "bannerVo"; its poster URL is read right away.
        bannerVo = (BannerVo) getIntent().getSerializableExtra("bannerVo");
        String url = bannerVo.getPosterUrl();
        SimpleTarget target = new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                // Example: if the poster is ready while time is 2, it is not shown and the
                // container keeps whatever it had.
                canShow = time >= 3;
                if (canShow) {
                    splashContainer.setImageDrawable(resource);
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                canShow = false;
            }

            @Override
            public void onStart() {
                super.onStart();
                // Pending what-0 messages are cleared before the immediate send, so a repeated
                // onStart restarts a single chain rather than making the count drop twice per
                // second.
                handler.removeMessages(0);
                handler.sendEmptyMessage(0);
            }
        };
        Glide.with(this).load(url).dontAnimate().into(target);
        final Extra extra = bannerVo.getExtra();
        // The detail button stays hidden when there is no extra, no type id, or the type is
        // NO_SKIP.
        if (extra == null || extra.getTypeId() == null || extra.getTypeId() == Definition.NO_SKIP) {
            btDetail.setVisibility(View.GONE);
        } else {
            btDetail.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.skip_view, R.id.bt_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.skip_view:
                // Pausing before fnNext keeps the countdown from also reaching fnNext on a later
                // tick.
                isPause = true;
                fnNext();
                break;
            case R.id.bt_detail:
                // Nothing happens unless BannerHelper.skipBack returns true. Otherwise the
                // countdown keeps running.
                if (BannerHelper.skipBack(this.getActivity(), bannerVo)) {
                    isPause = true;
                    Extra extra = bannerVo.getExtra();
                    if (extra != null && extra.getTypeId() != null) {
                        long masterId = bannerVo.getExtra().getMasterId();
                        // Product links are logged as track type 11 and user-centre links as type
                        // 12, each with the extra's masterId. The reply is not used.
                        if (extra.getTypeId() == Definition.SKIP_PRODUCT) {
                            Map<String, Object> params = new HashMap<>();
                            params.put("type", 11);
                            params.put("masterId", masterId);
                            ReGo.trackCreate(params).enqueue(new ReCallBack<BaseVo2>() {
                            });
                        } else if (extra.getTypeId() == Definition.SKIP_USER_CENTER) {
                            Map<String, Object> params = new HashMap<>();
                            params.put("type", 12);
                            params.put("masterId", masterId);
                            ReGo.trackCreate(params).enqueue(new ReCallBack<BaseVo2>() {
                            });
                        }
                    }
                    // This path finishes without opening login or navigation.
                    finish();
                }
                break;
        }
    }

    private void fnNext() {
        // An empty token from the application leads to phone login, and any other token to
        // navigation. The splash finishes either way, so it is not left on the back stack.
        if (LibStr.isEmpty(BaseApplication.getInstance().getToken())) {
            startActivity(new Intent(getBaseContext(), LoginPhoneActivity.class));
        } else {
            startActivity(new Intent(getBaseContext(), NavigationActivity.class));
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops every queued tick, so no countdown step runs against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
    }

}
