package com.dl.sx.page.navigation;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.eltelor.androidlib.Sys;
import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.CorePreference;
import com.dl.sx.R;
import com.dl.sx.core.AppStatusManager;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.core.BaseApplication;
import com.dl.sx.core.Definition;
import com.dl.sx.dialog.AppUpdateDialog;
import com.dl.sx.dialog.CouponDialog;
import com.dl.sx.dialog.NavigationDialog;
import com.dl.sx.dialog.PointNewUserAlertDialog;
import com.dl.sx.dialog.SignAlertDialog;
import com.dl.sx.event.DynamicAllRefreshEvent;
import com.dl.sx.event.ForceExitEvent;
import com.dl.sx.event.HomeRefreshEvent;
import com.dl.sx.event.ProductRefreshEvent;
import com.dl.sx.event.PushEvent;
import com.dl.sx.event.SignStateEvent;
import com.dl.sx.event.SwitchMessageEvent;
import com.dl.sx.event.UserRefreshEvent;
import com.dl.sx.event.WXSkipEvent;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.clothes.assignment.AssignmentDetailActivity;
import com.dl.sx.page.clothes.processing.ProcessingDetailActivity;
import com.dl.sx.page.dynamic.DynamicDetailActivity;
import com.dl.sx.page.dynamic.DynamicHomeFragment;
import com.dl.sx.page.message.AnnouncementMessageActivity;
import com.dl.sx.page.message.MessageFragment;
import com.dl.sx.page.message.NoticeMessageActivity;
import com.dl.sx.page.product.ProductDetailActivity;
import com.dl.sx.page.purchase.PurchaseDetailActivity;
import com.dl.sx.page.supply.SupplyDetailActivity;
import com.dl.sx.page.user.InfoCompleteActivity;
import com.dl.sx.util.CheckStoreUtil;
import com.dl.sx.util.ClickUtils;
import com.dl.sx.util.IMUserManger;
import com.dl.sx.util.NotificationUtils;
import com.dl.sx.util.StatusBarUtil;
import com.dl.sx.util.UnifiedSkip;
import com.dl.sx.vo.AnnouncementVo;
import com.dl.sx.vo.AppVersionVo;
import com.dl.sx.vo.BoolVo;
import com.dl.sx.vo.CouponBatchVo;
import com.dl.sx.vo.Extra;
import com.dl.sx.vo.ForceReleaseVo;
import com.dl.sx.vo.LoginVo;
import com.dl.sx.vo.MessageCountVo;
import com.dl.sx.vo.NavigationForceVo;
import com.dl.sx.vo.NoticeVo;
import com.dl.sx.vo.PointTaskVo;
import com.dl.sx.vo.SignCheckVo;
import com.dl.sx.vo.UserInfoVo;
import com.umeng.socialize.UMShareAPI;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NavigationActivity extends BaseActivity {

    private long touchTime = 0L;

    //底部Tab封装类
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.rb_home)
    RadioButton rbHome;
    @BindView(R.id.rb_business)
    RadioButton rbBusiness;
    @BindView(R.id.rb_mall)
    RadioButton rbMall;
    @BindView(R.id.rb_message)
    RadioButton rbMessage;
    @BindView(R.id.rb_mine)
    RadioButton rbMine;

    @BindView(R.id.vp)
    ViewPager vp;

    @BindView(R.id.iv_sign)
    ImageView ivSign;

    @BindView(R.id.view_sign)
    View viewSign;

    //未读消息数
    @BindView(R.id.tv_message_count)
    TextView tvMessageCount;

    private int state;

    //连续签到天数
    private int day;

    //签到积分
    private int signPoints;

    private SignAlertDialog signAlertDialog;

    private boolean signCloseClick = false;

    private FragmentStatePagerAdapter adapter;

    private Fragment[] fragments = new Fragment[5];

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onWXSkipEvent(WXSkipEvent wxSkipEvent){
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        long targetId = wxSkipEvent.getId();
        switch (wxSkipEvent.getType()){
            case 1:
                CheckStoreUtil.skipNewTask(this, targetId);
                break;
            case 2:
                intent.setClass(this, ProductDetailActivity.class);
                intent.putExtra("productId", targetId);
                startActivity(intent);
                break;
            case 3:
                intent.setClass(this, SupplyDetailActivity.class);
                intent.putExtra("supplyId", targetId);
                startActivity(intent);
                break;
            case 4:
                intent.setClass(this, PurchaseDetailActivity.class);
                intent.putExtra("purchaseId", targetId);
                startActivity(intent);
                break;
            case 5:
                intent.setClass(this, ProcessingDetailActivity.class);
                intent.putExtra("processingId", targetId);
                startActivity(intent);
                break;
            case 6:
                intent.setClass(this, AssignmentDetailActivity.class);
                intent.putExtra("assignmentId", targetId);
                startActivity(intent);
                break;
            case 7:
                intent.setClass(this, DynamicDetailActivity.class);
                intent.putExtra("dynamicId", targetId);
                startActivity(intent);
                break;
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPushEvent(PushEvent pushEvent){
//                typeId为空的通知, 走客户端对旧版本的跳转逻辑, 有typeId, 走的是新跳转逻辑
        String typeId = pushEvent.getTypeId();
        if (!LibStr.isEmpty(typeId)){
            String masterId = pushEvent.getMasterId();
            String url = pushEvent.getUrl();
            Extra extra = new Extra();
            extra.setTypeId(Integer.parseInt(typeId));
            if (!LibStr.isEmpty(masterId)){
                extra.setMasterId(Long.parseLong(masterId));
            } else {
                extra.setMasterId(0L);
            }
            extra.setUrl(url);
            UnifiedSkip.skip(this, extra);
        } else {
//                旧版通知跳转
            switch (pushEvent.getTarget()) {
                case "PurchaseDetailActivity":
                    long purchaseId = Long.valueOf(pushEvent.getTargetId());
                    Intent purchaseIntent = new Intent(this, PurchaseDetailActivity.class);
                    purchaseIntent.putExtra("purchaseId", purchaseId);
                    startActivity(purchaseIntent);
                    break;
                case "SupplyDetailActivity":
                    String supplyIdStr = pushEvent.getTargetId();
                    Intent supplyIntent = new Intent(this, SupplyDetailActivity.class);
                    supplyIntent.putExtra("supplyId", Long.parseLong(supplyIdStr));
                    startActivity(supplyIntent);
                    break;
                case "AnnouncementMessageActivity":
                    Intent intentAnnouncement = new Intent(this, AnnouncementMessageActivity.class);
                    startActivity(intentAnnouncement);
                    break;
                case "NoticeMessageActivity":
                    Intent intentNotice = new Intent(this, NoticeMessageActivity.class);
                    startActivity(intentNotice);
                    break;
                case "ProductDetailActivity":
                    String productIdStr = pushEvent.getTargetId();
                    Intent intentProduct = new Intent(this, ProductDetailActivity.class);
                    intentProduct.putExtra("productId", Long.parseLong(productIdStr));
                    startActivity(intentProduct);
                    break;
                case "AssignmentDetailActivity":
                    String assignmentIdStr = pushEvent.getTargetId();
                    Intent assignmentIntent = new Intent(this, AssignmentDetailActivity.class);
                    assignmentIntent.putExtra("assignmentId", Long.parseLong(assignmentIdStr));
                    startActivity(assignmentIntent);
                    break;
                case "ProcessingDetailActivity":
                    String processingIdStr = pushEvent.getTargetId();
                    Intent processingIntent = new Intent(this, ProcessingDetailActivity.class);
                    processingIntent.putExtra("processingId", Long.parseLong(processingIdStr));
                    startActivity(processingIntent);
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignStateEvent(SignStateEvent signStateEvent){
        state = signStateEvent.getState();
        if (state == 1){
            viewSign.setVisibility(View.INVISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onForceExitEvent(ForceExitEvent forceExitEvent){
        finish();
    }

    /**
     *     跳转到消息
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onSwitchMessageEvent(SwitchMessageEvent switchMessageEvent){
        Log.e("MMM", "SwitchMessageEvent");
        switchMessage();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("MMM", "onCreate");
        setContentViewAndBindButter(R.layout.sx_activity_navigation);

        Intent startforward = getIntent();
        String target = startforward.getStringExtra("target");
        String typeId = startforward.getStringExtra("typeId");
        if (!LibStr.isEmpty(target)){
//            旧版跳转
            Log.e("MMM", "" + target);
            String targetId = startforward.getStringExtra("targetId");
            PushEvent pushEvent = new PushEvent();
            pushEvent.setTarget(target);
            pushEvent.setTargetId(targetId);
            EventBus.getDefault().postSticky(pushEvent);
        } else if (!LibStr.isEmpty(typeId)){
//            新版跳转
            String masterId = startforward.getStringExtra("masterId");
            String url = startforward.getStringExtra("url");
            Log.e("MMM", "" + typeId);
            PushEvent pushEvent = new PushEvent();
            pushEvent.setTypeId(typeId);
            pushEvent.setMasterId(masterId);
            pushEvent.setUrl(url);

            EventBus.getDefault().postSticky(pushEvent);
        }

        setUserProvider();
        appUpdateDialog = new AppUpdateDialog(this);
        signAlertDialog = new SignAlertDialog(this);
        fragments[0] = new NavHomeFragment();
        fragments[1] = new DynamicHomeFragment();
        fragments[2] = new NavProductHomeFragment();
        fragments[3] = new MessageFragment();
        fragments[4] = new NavUserFragment();

        adapter = new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }
        };

        vp.setAdapter(adapter);
        //五个tab,一次全加载
        vp.setOffscreenPageLimit(5);
        vp.setCurrentItem(0);

        RadioButton bottomTabChild = (RadioButton) radioGroup.getChildAt(0);
        bottomTabChild.setChecked(true);

        //检测更新
        fnRequestUpdate();

        String manufacturer = android.os.Build.MANUFACTURER.toLowerCase();
        if (!LibStr.isEmpty(manufacturer) && (manufacturer.equals("oppo") || manufacturer.equals("vivo")) && !NotificationUtils.isNotificationEnabled(this)){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示")
                    .setMessage("打开通知，获取更多资讯")
                    .setNegativeButton("不，谢谢", (dialog, which) -> dialog.dismiss())
                    .setPositiveButton("去设置", (dialog, which) -> {
                        NotificationUtils.toNotificationSetting(this);
                    });
            builder.create().show();
        }
    }

    @OnPageChange(value = R.id.vp, callback = OnPageChange.Callback.PAGE_SELECTED)
    public void onPageSelected(int position){
        RadioButton bottomTabChildAll = (RadioButton) radioGroup.getChildAt(position);
        bottomTabChildAll.setChecked(true);
    }

    @OnCheckedChanged({R.id.rb_home,R.id.rb_business,R.id.rb_mall,R.id.rb_message,R.id.rb_mine})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked){
        switch (buttonView.getId()){
            case R.id.rb_home:
                if (isChecked){
                    vp.setCurrentItem(0);
                    StatusBarUtil.setAndroidNativeLightStatusBar(getActivity(), true);
                }
                break;
            case R.id.rb_business:
                if (isChecked){
                    vp.setCurrentItem(1);
                    StatusBarUtil.setAndroidNativeLightStatusBar(getActivity(), true);
                }
                break;
            case R.id.rb_mall:
                if (isChecked) {
                    vp.setCurrentItem(2);
                    StatusBarUtil.setAndroidNativeLightStatusBar(getActivity(), true);
                }
                break;
            case R.id.rb_message:
                if (isChecked){
                    vp.setCurrentItem(3);
                    StatusBarUtil.setAndroidNativeLightStatusBar(getActivity(), true);
                }
                break;
            case R.id.rb_mine:
                if (isChecked){
                    vp.setCurrentItem(4);
                    StatusBarUtil.setAndroidNativeLightStatusBar(getActivity(), true);
                }
                break;
        }
    }

    private int index;

    @OnClick({R.id.rb_home,R.id.rb_business,R.id.rb_mall,R.id.rb_message,R.id.rb_mine,R.id.iv_sign,R.id.iv_home_sign_close})
    public void onClicked(View v){
        switch (v.getId()) {
            case R.id.rb_home:
                if (!ClickUtils.isNotFastClick()) {
                    if (rbHome.isChecked() && index == 0) {
                        if (fragments[0] != null){
                            ((NavHomeFragment)fragments[0]).scrollToTop();
                        }
                    } else {
                        index = 0;
                    }
                }
                break;
            case R.id.rb_business:
                if (!ClickUtils.isNotFastClick()) {
                    if (rbBusiness.isChecked() && index == 1) {
                        if (fragments[1] != null){
                            ((DynamicHomeFragment)fragments[1]).scrollToTop();
                        }
                    } else {
                        index = 1;
                    }
                }
                break;
            case R.id.rb_mall:
                if (!ClickUtils.isNotFastClick()) {
                    if (rbMall.isChecked() && index == 2) {
                        if (fragments[2] != null){
                            ((NavProductHomeFragment)fragments[2]).scrollToTop();
                        }
                    } else {
                        index = 2;
                    }
                }
                break;
            case R.id.rb_message:
                if (!ClickUtils.isNotFastClick()) {
                    if (rbMessage.isChecked() && index == 3) {
                        if (fragments[3] != null){
                            ((MessageFragment) fragments[3]).scrollToTop();
                        }
                    } else {
                        index = 3;
                    }
                }
                break;
            case R.id.rb_mine:
                if (!ClickUtils.isNotFastClick() && (!rbMine.isChecked() || index != 4)) {
                    index = 4;
                }
                break;
            case R.id.iv_sign:
                sign();
                break;
            case R.id.iv_home_sign_close:
                viewSign.setVisibility(View.INVISIBLE);
                signCloseClick = true;
                break;
        }
    }

    private static final int QUESTIONNAIRE_CODE = 0x101;
    private static final int FORCE_IMPROVE_CODE = 0x103;
    private static final int FORCE_RELEASE_CODE = 0x102;

    private int supplyState;
    private int purchaseState;
    private int assignmentState;
    private PointNewUserAlertDialog pointNewUserDialog;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e("MMM", "NavigationActivity onNewIntent()");
        WXSkipEvent wxSkipEvent = new WXSkipEvent();
        wxSkipEvent.setType(intent.getIntExtra("type", 0));
        wxSkipEvent.setId(intent.getLongExtra("id", 0));
        EventBus.getDefault().postSticky(wxSkipEvent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        registerEventBus();
    }

    private static final long waitTime = 2000L;
    private static final long refreshTime = 20000L;

    @Override
    protected void onResume() {
        super.onResume();
        AppStatusManager.getInstance().setNavigationStatus(1);
        if (vp.getCurrentItem() == 0) {
            StatusBarUtil.setAndroidNativeLightStatusBar(getActivity(), true);
            //当前为首页状态才进行请求
            checkSign();
        } else {
            StatusBarUtil.setAndroidNativeLightStatusBar(getActivity(), true);
        }

        long pauseTime = new CorePreference(this).getPauseTime();
        long currentTime = System.currentTimeMillis();
        if (pauseTime != 0) {
            if (currentTime - pauseTime > 180000){
                EventBus.getDefault().post(new HomeRefreshEvent());
                EventBus.getDefault().post(new DynamicAllRefreshEvent());
                EventBus.getDefault().post(new ProductRefreshEvent());
                EventBus.getDefault().post(new UserRefreshEvent());
            }
        }

        if (timer == null && timerTask == null){
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    getMessageCount();
                }
            };
            timer.schedule(timerTask, 0, refreshTime);
            Log.e("MMM", "messageCount onResume schedule");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        new CorePreference(this).setPauseTime(System.currentTimeMillis()).commit();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (timer != null){
            timer.cancel();
            timer = null;
            Log.e("MMM", "messageCount onStop cancel");
        }
        if (timerTask != null){
            timerTask.cancel();
            timerTask = null;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppStatusManager.getInstance().setNavigationStatus(0);

        if (timer != null){
            timer.cancel();
            timer = null;
            Log.e("MMM", "messageCount onDestroy cancel");
        }
        if (timerTask != null){
            timerTask.cancel();
            timerTask = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FORCE_IMPROVE_CODE){
            if (skipForceRelease){
                forceRelease();
            } else {
                navigationForceList();
            }
        } else if (requestCode == FORCE_RELEASE_CODE){
            navigationForceList();
        }
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private Timer timer;
    private TimerTask timerTask;

    public void checkSign(){

        viewSign.setClickable(false);

        ReGo.checkSign()
                .enqueue(new ReCallBack<SignCheckVo>(){
                    @Override
                    public void response(SignCheckVo vo) {
                        super.response(vo);
                        SignCheckVo.Data data = vo.getData();
                        if (data != null){
                            state = data.getState();
                            day = data.getDay();
                            signPoints = data.getPoints();

                            SignStateEvent signStateEvent = new SignStateEvent();
                            signStateEvent.setState(state);
                            signStateEvent.setDay(day);
                            signStateEvent.setPoints(signPoints);
                            //state 固定为 1, 签到入口不显示
                            state = 1;

                            if (state == 0){
//                                显示签到view
                                if (vp.getCurrentItem() == 0) {
                                    viewSign.setVisibility(View.VISIBLE);
                                }
                                signAlertDialog.setDays(day);
                                signAlertDialog.setPoints(signPoints);
                            } else {
                                viewSign.setVisibility(View.INVISIBLE);
                            }
                            EventBus.getDefault().post(signStateEvent);
                        }
                    }

                    @Override
                    public void complete() {
                        super.complete();
                        viewSign.setClickable(true);
                    }
                });
    }


    private NavigationDialog navigationDialog;
    private void sign(){

        ivSign.setClickable(false);

        ReGo.sign()
                .enqueue(new ReCallBack<BoolVo>(){
                    @Override
                    public void response(BoolVo vo) {
                        super.response(vo);
                        BoolVo.Data data = vo.getData();
                        if (data != null){
                            state = data.getBool();
                            if (state == 1){
//                                签到成功, 弹框
                                signAlertDialog.show();
//                                隐藏掉签到图标
                                viewSign.setVisibility(View.INVISIBLE);

                                SignStateEvent signStateEvent = new SignStateEvent();
                                signStateEvent.setState(state);
                                signStateEvent.setDay(day);
                                signStateEvent.setPoints(signPoints);
                                EventBus.getDefault().post(signStateEvent);
                            } else {
                                ToastUtil.show(NavigationActivity.this, "签到失败");
                            }
                        }
                    }

                    @Override
                    public void complete() {
                        super.complete();
                        ivSign.setClickable(true);
                    }
                });
    }

    private AppUpdateDialog appUpdateDialog;
    private void fnRequestUpdate() {
        final int versionCode = Sys.packageCode(getBaseContext());
        ReGo.getAppVersionRemote(versionCode)
                .enqueue(new ReCallBack<AppVersionVo>() {
                    @Override
                    public void response(AppVersionVo vo) {
                        super.response(vo);
                        AppVersionVo.Data data = vo.getData();
                        if (data == null) {
                            return;
                        }
                        if (data.getCode() > versionCode) {
                            appUpdateDialog.setData(data);
                            appUpdateDialog.show();
                        }
                    }

                    @Override
                    public void complete() {
                        super.complete();
                        if (!appUpdateDialog.isShowing()) {
                            getForceImproveUserInfo();
                        }
                    }
                });
    }

    private boolean skipQuestionnaire = false;
    private boolean skipForceImprove = false;
    private boolean skipForceRelease = false;

    private void getForceImproveUserInfo(){
        ReGo.getForceReleaseState()
                .enqueue(new ReCallBack<ForceReleaseVo>(){
                    @Override
                    public void response(ForceReleaseVo vo) {
                        super.response(vo);
                        ForceReleaseVo.Data data = vo.getData();
                        if (data != null){
                            int userInfoState = data.getUserInfoState();
                            //强制发布状态（1=未发布纺织品供应）
                            supplyState = data.getForcePublishTextileSupplyState();
                            //强制发布状态（1=未发布纺织品采购）
                            purchaseState = data.getForcePublishTextilePurchaseState();
                            //强制发布状态（1=未发布成衣商品代做）
                            assignmentState = data.getForcePublishClothesPurchaseState();
                            //强制发布状态（1=未发布）
                            int clothesSupplyReleaseState = data.getForcePublishClothesSupplyState();

                            skipForceImprove = (userInfoState != 0);
                            skipForceRelease = supplyState == 1 || purchaseState == 1 || assignmentState == 1 || clothesSupplyReleaseState == 1;
//                            跳转到完善页面
                            if (skipForceImprove){
                                Intent intent = new Intent(NavigationActivity.this, InfoCompleteActivity.class);
                                intent.putExtra("userInfoState", userInfoState);
                                startActivityForResult(intent, FORCE_IMPROVE_CODE);
                            } else if (skipForceRelease){
                                forceRelease();
                            }

//                            需要时刷新token
                            if (data.getUserAccessTokenState() == 1){
                                refreshTokenRefresh();
                            }
                        }
                    }

                    @Override
                    public void complete() {
                        super.complete();
                        if (!skipForceImprove && !skipForceRelease){
                            navigationForceList();
                        }
                    }
                });
    }

    private void refreshTokenRefresh() {

        CorePreference preference = new CorePreference(this);
        String storedRefreshToken = preference.getRefreshToken();
        //用refreshToken换取新的accessToken和refreshToken
        ReGo.refreshTokenRefresh(storedRefreshToken)
                .enqueue(new ReCallBack<LoginVo>(){
                    @Override
                    public void response(LoginVo vo) {
                        super.response(vo);
                        LoginVo.Data data = vo.getData();
                        if (data != null){
                            String accessToken = data.getAccessToken();
                            String refreshToken = data.getRefreshToken();
                            preference.setToken(accessToken)
                                    .setRefreshToken(refreshToken)
                                    .commit();
                        }
                    }
                });
    }

    private void forceRelease(){
        Intent intent = new Intent(NavigationActivity.this, ReleaseForceActivity.class);
//        没发供应, 去发供应
        int releaseType = Definition.FORCE_RELEASE_PURCHASE;
        if (supplyState == 1){
            releaseType = Definition.FORCE_RELEASE_SUPPLY;
        } else if (purchaseState == 1){
            releaseType = Definition.FORCE_RELEASE_PURCHASE;
        } else if (assignmentState == 1){
            releaseType = Definition.FORCE_RELEASE_ASSIGNMENT;
        } else {
            releaseType = Definition.FORCE_RELEASE_PROCESSING;
        }
        intent.putExtra("releaseType", releaseType);
        startActivityForResult(intent, FORCE_RELEASE_CODE);
    }

    private void navigationForceList(){
        ReGo.getNavigationForceList()
                .enqueue(new ReCallBack<NavigationForceVo>(){
                    @Override
                    public void response(NavigationForceVo vo) {
                        super.response(vo);
                        NavigationForceVo.Data data = vo.getData();
                        if (data == null) {
                        } else {
                            List<NoticeVo.Data> noticeList = data.getNoticeList();
                            List<AnnouncementVo.Data> announcementList = data.getAnnouncementList();

                            boolean show = (noticeList != null && noticeList.size() > 0) || (announcementList != null && announcementList.size() > 0);

                            if (show){
                                String title = null;
                                String content = null;
//                                弹出公告/通知, 优先公告
                                if (announcementList != null && announcementList.size() > 0){
                                    navigationDialog = new NavigationDialog(NavigationActivity.this,0);
                                    AnnouncementVo.Data announcement = announcementList.get(0);
                                    title = announcement.getTitle();
                                    content = announcement.getContent();
                                } else {
                                    navigationDialog = new NavigationDialog(NavigationActivity.this,1);
                                    NoticeVo.Data notice = noticeList.get(0);
                                    title = notice.getTitle();
                                    content = notice.getContent();
                                }
                                navigationDialog.setTitle(LibStr.isEmpty(title) ? "" : title);
                                navigationDialog.setContent(LibStr.isEmpty(content) ? "" : content);
                                navigationDialog.show();
                            }
                        }
                    }

                    @Override
                    public void complete() {
                        super.complete();
                        if (navigationDialog != null){
                            if (!navigationDialog.isShowing()){
                                getCouponBatch();
                            }
                        } else {
                            getCouponBatch();
                        }
                    }
                });
    }

    private void getPointTaskList() {
        ReGo.getPointTaskList()
                .enqueue(new ReCallBack<PointTaskVo>() {
                    @Override
                    public void response(PointTaskVo vo) {
                        super.response(vo);
                        List<PointTaskVo.Data> data = vo.getData();
                        boolean newUserSign = false;
                        for (PointTaskVo.Data task : data) {
                            if (task.getTaskId() == 102) {
                                newUserSign = true;
                            }
                        }
                        if (newUserSign) {
                            pointNewUserDialog = new PointNewUserAlertDialog(NavigationActivity.this);
                            pointNewUserDialog.show();
                        }
                    }
                });
    }

    /**
     * 有优惠券时弹出优惠券弹窗
     */
    private void getCouponBatch() {
        ReGo.getCouponBatch(0)
                .enqueue(new ReCallBack<CouponBatchVo>(){
                    @Override
                    public void response(CouponBatchVo vo){
                        super.response(vo);
                        List<CouponBatchVo.Data> couponBatches = vo.getData();
                        if (couponBatches != null && couponBatches.size() > 0) {
                            CouponDialog couponDialog = new CouponDialog(NavigationActivity.this, couponBatches);
                            couponDialog.show();
                        }
                    }
                });
    }

    /**
     *     消息数
     */
    private void getMessageCount() {
        ReGo.getMessageCount()
                .enqueue(new ReCallBack<MessageCountVo>() {
                    @Override
                    public void response(MessageCountVo vo) {
                        super.response(vo);
                        MessageCountVo.Data data = vo.getData();
                        if (data == null) {
                            return;
                        }
                        int announcementCount = data.getAnnouncementReadCount();
                        int imCount = data.getImReadCount();
                        data.getCommentReadCount();
                        data.getCommentReplyReadCount();
                        int notice = data.getNoticeReadCount();
                        int total = announcementCount + imCount + notice;
                        setTvMessageCount(total);
                    }
                });
    }

    public void setTvMessageCount(int count){
        if (count > 0){
            if (!tvMessageCount.isShown()){
                tvMessageCount.setVisibility(View.VISIBLE);
            }
            if (count < 100){
                tvMessageCount.setText(String.valueOf(count));
            } else {
                tvMessageCount.setText("99+");
            }
        } else if(tvMessageCount.isShown()){
            tvMessageCount.setVisibility(View.INVISIBLE);
        }
    }

    private void setUserProvider() {
        ReGo.getMyUserInfo().enqueue(new ReCallBack<UserInfoVo>() {
            @Override
            public void response(UserInfoVo vo) {
                super.response(vo);
                String userId = BaseApplication.getInstance().getLoginUserId();
                if (vo.getData() == null || LibStr.isEmpty(userId)) {
                    return;
                }
                String userName = vo.getData().getName();
                String iconUrl = vo.getData().getPhotoUrl();
                IMUserManger.setIMUser(NavigationActivity.this, Long.parseLong(userId), userName, iconUrl);
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (vp.getCurrentItem() != 0) {
            vp.setCurrentItem(0);
        } else {
            long currentTime = System.currentTimeMillis();
            if (currentTime - touchTime >= waitTime) {
                if (toast == null) {
                    toast = Toast.makeText(this, getString(R.string.press_again_to_exit), Toast.LENGTH_SHORT);
                }
                toast.show();
                touchTime = currentTime;
            } else {
                if (toast != null) {
                    toast.cancel();
                    toast = null;
                }
                finish();
            }
        }
    }

    private Toast toast;


    /**
     *     消息
     */
    private void switchMessage(){
        rbMessage.setChecked(true);
    }
}
