/*
 * Runs one group chat screen. It loads the newest page of messages for the conversation id passed
 * in the intent and loads older pages on pull-to-refresh. It then polls for new messages on a
 * Timer every refreshTime milliseconds; onStop cancels the poll, and onResume, the first-load
 * callback or the end of an image upload schedules it again. startMsgId and endMsgId mark the
 * oldest and newest loaded messages and drive every fetch. Sent text turns visible "@name"
 * mentions back into code tokens, and picked images are uploaded before being sent. Long presses
 * open copy, withdraw, ban and mute actions.
 */
package com.dl.sx.page.im.room;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.eltelor.androidlib.tool.PermissionManager;
import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.CorePreference;
import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.core.BaseApplication;
import com.dl.sx.core.BaseVo2;
import com.dl.sx.dialog.ChatNoticeDialog;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReCallBackExtra;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.im.RedPacketSend2Activity;
import com.dl.sx.util.ClickUtils;
import com.dl.sx.util.OssHelper;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.ChatMessageListVo;
import com.dl.sx.vo.IDResultVo;
import com.dl.sx.vo.ImAtVo;
import com.dl.sx.vo.ImNoticeVo;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.zhihu.matisse.custom.MatisseHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as the pull-to-refresh listener, which loads older history, and as the adapter's long-press
 * listener for avatars (@-mentions) and message bubbles (action popup).
 */
public class ChatRoomActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, ChatMessageAdapter.OnLongClickListener {

    /**
     * Page size for every message request; getLatestMessageList also uses it as the id gap beyond
     * which it treats the user as reading history and does not auto-scroll.
     */
    private final static int PAGE_SIZE = 20;
    private int pageIndex = 0;
    private Context mContext;

    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rv_purchase)
    RecyclerView rvPurchase;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.rl_expand)
    RelativeLayout rlExpand;
    @BindView(R.id.iv_expand)
    ImageView ivExpand;
    @BindView(R.id.tv_expand)
    TextView tvExpand;
    @BindView(R.id.tv_fold)
    TextView tvFold;
    @BindView(R.id.tv_purchase)
    TextView tvPurchase;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.cl_purchase)
    ConstraintLayout clPurchase;
    @BindView(R.id.rl_purchase)
    RelativeLayout rlPurchase;
    @BindView(R.id.rl_at)
    RelativeLayout rlAt;
    @BindView(R.id.iv_at_avatar)
    ImageView ivAtAvatar;
    @BindView(R.id.tv_at_name)
    TextView tvAtName;

    /**
     * Ids of the oldest and newest messages in the adapter. History and @-search requests start
     * from startMsgId; polling asks for messages after endMsgId and drops any id not above it.
     */
    private long startMsgId;
    private long endMsgId;

    /**
     * Polling timer and its task; both null means no poll is scheduled, which onResume checks
     * before scheduling again.
     */
    private Timer timer;
    private TimerTask timerTask;

    private ChatMessageAdapter messageAdapter;
    private LinearLayoutManager linearLayoutManager;
    private ChatNoticeDialog noticeDialog;
    private long conversationId;
    private String title;
    /**
     * Id of the last message that @-mentioned this user, taken from the first load; 0 means none.
     * smoothToAtMessage searches the list for it.
     */
    private long atMessageId;

    private MatisseHelper matisseHelper;
    private CorePreference corePreference;

    /**
     * REQUEST_CODE_CALL pairs the runtime call permission request with onRequestPermissionsResult;
     * the other two codes go to the picker helper.
     */
    protected static final int REQUEST_CODE_CAMERA = 2;
    protected static final int REQUEST_CODE_LOCAL = 3;
    protected static final int REQUEST_CODE_CALL = 4;

    private PermissionManager cameraPermissionManager = new PermissionManager(1);
    private PermissionManager albumPermissionManager = new PermissionManager(2);

    private String phone;
    private long imPurchaseId;

    /**
     * Polling period in milliseconds: 5000 until the first load replaces it with the server's
     * value. It is also used as the delay before the first poll.
     */
    private long refreshTime = 5000;

    /**
     * -1 until known; the first load takes it from the extra, or falls back to the logged-in user
     * id when it is still -1.
     */
    private long userId = -1;
    /**
     * isFirstLoad stays true until the first message request completes, so onResume leaves
     * scheduling to that callback; initSuccess turns true only after a first response arrives, and
     * until then every poll tick returns at once.
     */
    private boolean isFirstLoad = true;
    private boolean initSuccess = false;

    private InputMethodManager manager;
    private int mWindowHeight = 0;//窗口可视区域的初始高度

    /**
     * Infers the keyboard height from layout changes. The first call records the window's visible
     * height, and any later call with a different height treats the difference as the keyboard.
     * For example, 2000 px at first and 1160 px now gives 840 px, which becomes the panel's
     * minimum height so the panel and keyboard match.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            //获取当前窗口可视区域高度
            int windowHeight = r.height();
            if (mWindowHeight == 0) {
                mWindowHeight = windowHeight;
            } else {
                if (mWindowHeight != windowHeight) {
                    int keyboardHieght = mWindowHeight - windowHeight;
                    // Saving is skipped while the stored height equals 400, so such a stored value
                    // is never overwritten here; getSupportSoftInputHeight saves without this
                    // check.
                    if (corePreference.getKeyboardHeight() != 400) {
                        // 已保存的键盘高度不为400的时候才保存
                        corePreference.setKeyboardHeight(keyboardHieght).commit();
                    }
                    rlExpand.setMinimumHeight(keyboardHieght);
                    // Keeps the newest message in view after the visible area changed; the guards
                    // avoid scrolling to position -1 on an empty list.
                    if (rv != null && messageAdapter != null && messageAdapter.getItemCount() > 0) {
                        rv.scrollToPosition(messageAdapter.getItemCount() - 1);
                    }
                }
            }
        }
    };

    /**
     * Last mute state from the server: LOCK means muted, and 0 allows @ by avatar long-press.
     * BLACK and LOCK also serve as the action type passed to showTimeSelector.
     */
    private int imGlobalLockState;
    private static final int BLACK = 0;
    private static final int LOCK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.sx_activity_chat_room);
        // Binding must happen before any @BindView field is used below.
        ButterKnife.bind(this);
        setStatusBarColor(R.color.white);
        setNoticeButton();

        mContext = this;
        // conversationId defaults to 0 when the extra is missing; every request below sends it as
        // it is.
        conversationId = getIntent().getLongExtra("conversationId", 0);
        title = getIntent().getStringExtra("title");
        setTitle(LibStr.isEmpty(title) ? "" : title);
        setTitleBold();

        corePreference = new CorePreference(this);
        noticeDialog = new ChatNoticeDialog(ChatRoomActivity.this);

        // Registered here and removed in onDestroy, so keyboard height tracking lasts for the
        // whole life of the screen.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);

        manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(etContent, InputMethodManager.SHOW_IMPLICIT);

        // Tapping the input while the panel is open swaps the panel for the keyboard. The content
        // height is locked first so the list does not resize twice, then released 200 ms later
        // once the keyboard has taken the panel's place. Returning false lets the EditText still
        // handle the touch itself, for focus and cursor placement.
        etContent.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (rlExpand.isShown()) {
                    lockContentHeight();//显示出图片面板或表情面板，锁定RecyclerView的高度
                    hideEmotionLayout(true);//隐藏EmotionLayout
                    etContent.postDelayed(this::unlockContentHeightDelayed, 200L);
                    //因为图片面板弹出的时候，会强行把键盘顶起来，然后盖住图片面板，接着我们隐藏图片面板，
                    // 但是键盘还显示者，为了避免RootView的高度剧烈变化和卡壳，我们在隐藏图片面板时，默认显示键盘
                }
            }
            return false;
        });

        messageAdapter = new ChatMessageAdapter(this);
        messageAdapter.setOnLongClickListener(this);
        // Touching the message list closes both the keyboard and the panel without reopening the
        // keyboard.
        messageAdapter.setOnRecyclerTouchListener(() -> {
            Log.e("MMM", "setOnRecyclerTouchListener");
            hideSoftInput();
            hideEmotionLayout(false);
        });
        rv.setAdapter(messageAdapter);
        // No item animator, so notifyItemChanged from withdraw updates redraws rows without change
        // animations.
        rv.setItemAnimator(null);

        linearLayoutManager = new LinearLayoutManager(this);
        rv.setLayoutManager(linearLayoutManager);

        // The first page loads once per creation; its complete() callback then starts polling.
        getMessageList();

        refreshLayout.setOnRefreshListener(this);
        matisseHelper = new MatisseHelper();
        // Receives the local paths chosen in the album or taken by the camera, since matisseHelper
        // is fed from onActivityResult. Each image is uploaded on its own, and each success
        // becomes a separate image message whose URL is the host prefix plus the uploaded path. A
        // failure only shows a toast with the image's number.
        matisseHelper.setCallback(paths -> {
            if (paths.length > 0) {
                new OssHelper.Builder(mContext)
                        .setType("image/jpeg")
                        .setLocalPaths(paths)
                        .setMultiListener2((n, urlPath, isSuccess) -> {
                            if (isSuccess) {
                                String url = getPrefix() + urlPath;

                                ChatMessageListVo.Data.DataJsonBean data = new ChatMessageListVo.Data.DataJsonBean();
                                data.setUrl(url);

                                createImageMessage(data);
                            } else {
                                ToastUtil.show(mContext, "第" + n + "张图片上传失败");
                            }
                            // n counts finished uploads, with 1 as the first; polling restarts
                            // only after the last image finishes, whether it succeeded or not,
                            // unless the screen was left meanwhile (onResume restarts it then).
                            if (n == paths.length && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                // Any running poll is cancelled before a new one is created, so
                                // only one timer polls at a time.
                                if (timer != null) {
                                    timer.cancel();
                                    timer = null;
                                }
                                if (timerTask != null) {
                                    timerTask.cancel();
                                    timerTask = null;
                                }
                                timer = new Timer();
                                timerTask = new TimerTask() {
                                    @Override
                                    public void run() {
                                        getLatestMessageList();
                                    }
                                };
                                // 延迟refreshTime后，每隔refreshTime执行一次task
                                timer.schedule(timerTask, refreshTime, refreshTime);
                            }
                        }).create().start();
            }
        });
    }

    /**
     * Restyles the base activity's operate button as an orange rounded notice button, with a 16 dp
     * icon left of the text and a fixed 26 dp height. A click lands in onViewClicked under
     * tv_operate.
     */
    private void setNoticeButton() {
        setOperate("公告");
        Drawable drawable = getResources().getDrawable(R.drawable.icon_notice2);
        drawable.setBounds(0, 0,
                DensityUtil.dp2px(16), DensityUtil.dp2px(16));
        tvOperate.setCompoundDrawables(drawable, null, null, null);
        tvOperate.setCompoundDrawablePadding(DensityUtil.dp2px(4));
        tvOperate.setPadding(DensityUtil.dp2px(10),
                DensityUtil.dp2px(5), DensityUtil.dp2px(10),
                DensityUtil.dp2px(5));
        tvOperate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tvOperate.setTextColor(getResources().getColor(R.color.orangeFF9200));
        tvOperate.setBackgroundResource(R.drawable.border_orange_r24);

        ViewGroup.LayoutParams layoutParams = tvOperate.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = DensityUtil.dp2px(26);
        tvOperate.setLayoutParams(layoutParams);
    }

    @OnClick({R.id.tv_fold, R.id.tv_purchase, R.id.iv_close, R.id.tv_send, R.id.iv_expand,
            R.id.ll_album, R.id.ll_camera, R.id.ll_red_packet, R.id.tv_operate, R.id.rl_at})
    public void onViewClicked(View view) {
        // Branches on the id of the clicked view; each id handles one control of the purchase bar,
        // the input bar, the bottom panel or the title.
        switch (view.getId()) {
            case R.id.iv_close:
                // INVISIBLE rather than GONE, so the purchase bar still takes up its space.
                clPurchase.setVisibility(View.INVISIBLE);
                break;
            // Expanding the purchase bar shows the full list and hides the close and expand
            // controls; tv_fold below reverses all three.
            case R.id.tv_purchase:
            case R.id.tv_expand:
                ivClose.setVisibility(View.GONE);
                tvExpand.setVisibility(View.GONE);
                rlPurchase.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_fold:
                ivClose.setVisibility(View.VISIBLE);
                tvExpand.setVisibility(View.VISIBLE);
                rlPurchase.setVisibility(View.GONE);
                break;
            case R.id.iv_expand:
                if (rlExpand.isShown()) {
                    //隐藏图片和Emotion面板，显示键盘
                    lockContentHeight();//显示图片和Emotion面板，锁定内容高度
                    hideEmotionLayout(true);
                    unlockContentHeightDelayed();//填充满内容高度之后，取消锁定
                } else {
                    //在显示图片和Emotion面板前，判断键盘时候显示着，后显示出图片和Emotion面板
                    if (isSoftInputShown()) {//同上
                        lockContentHeight();
                        showEmotionLayout();
                        unlockContentHeightDelayed();
                    } else {
                        // With the keyboard hidden nothing else resizes, so no height lock is
                        // needed.
                        showEmotionLayout();
                    }
                }
                break;
            case R.id.tv_send:
                // Repeated taps inside the click throttle's window are ignored, so one text is not
                // sent twice.
                if (ClickUtils.isNotFastClick()) {
                    createMessage();
                }
                break;
            case R.id.ll_album:
                matisseHelper.selectAlbum(this, REQUEST_CODE_LOCAL);
                break;
            case R.id.ll_camera:
                matisseHelper.takePhoto(this, REQUEST_CODE_CAMERA);
                break;
            case R.id.ll_red_packet:
                startActivity(new Intent(this, RedPacketSend2Activity.class));
                break;
            case R.id.tv_operate:
                // Fetches the notice on each tap instead of reusing the one from the first load.
                getImNoticeDetail();
                break;
            case R.id.rl_at:
                smoothToAtMessage();
                break;
        }
    }

    /**
     * Looks for the @-mention message among the loaded items. If it is found, the banner is hidden
     * and the list scrolls to it. Otherwise one older page is loaded through lookForward, whose
     * completion calls back here, so the search repeats for up to 10 pages of PAGE_SIZE (200
     * messages). After that it gives up with a toast and resets count.
     */
    private void smoothToAtMessage() {
        int index = -1;
        for (ChatMessageListVo.Data data : messageAdapter.getItems()) {
            if (data.getId() == atMessageId) {
                index = messageAdapter.getItems().indexOf(data);
            }
        }
        if (index != -1) {
            rlAt.setVisibility(View.GONE);
            rv.smoothScrollToPosition(index);
        } else {
            if (count < 10) {
                count++;
                lookForward();
            } else {
                rlAt.setVisibility(View.GONE);
                count = 0;
                ToastUtil.show(mContext, "消息存在时间过长，已无法查看");
            }
        }
    }

    /**
     * Number of older pages loaded so far while searching for the @-mention message.
     */
    private int count = 0;

    /**
     * Same request as getHistoryMessageList, but its complete() resumes smoothToAtMessage, whose
     * count was already raised before this call.
     */
    private void lookForward() {
        Map<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("conversationId", conversationId);
        parameterMap.put("id", startMsgId);
        parameterMap.put("pageSize", PAGE_SIZE);

        ReGo.getHistoryMessageList(parameterMap).enqueue(new ReCallBackExtra<ChatMessageListVo>() {
            @Override
            public void response(ChatMessageListVo result) {
                super.response(result);
                List<ChatMessageListVo.Data> data = result.getData();
                if (data != null && data.size() > 0) {
                    // After reversing, index 0 is taken as the oldest message and stored in
                    // startMsgId. Scrolling to data.size() - 1 then shows the newest message of
                    // this batch, for example position 19 for a full page.
                    Collections.reverse(data);
                    startMsgId = data.get(0).getId();
                    messageAdapter.insert(data);
                    rv.scrollToPosition(data.size() - 1);
                }
            }

            @Override
            public void complete() {
                super.complete();
                refreshLayout.setRefreshing(false);
                smoothToAtMessage();
            }
        });
    }

    /**
     * Loads the current notice on demand and shows it in the notice dialog; a null notice shows a
     * toast instead.
     */
    private void getImNoticeDetail() {
        ReGo.getImNoticeDetail(conversationId).enqueue(new ReCallBack<ImNoticeVo>() {
            @Override
            public void response(ImNoticeVo result) {
                super.response(result);
                ChatMessageListVo.Extra.NoticeVo data = result.getData();
                if (data != null) {
                    noticeDialog.setTitle(data.getTitle());
                    noticeDialog.setDate(data.getCreateTime());
                    noticeDialog.setContent(data.getContent());
                    noticeDialog.show();
                } else {
                    ToastUtil.show(mContext, "本群暂无群公告");
                }
            }
        });
    }

    /**
     * First load: fetches the newest page and the room's extra state. The extra sets the user id,
     * polling period, mute state, the once-per-notice popup, the purchase bar and the @-mention
     * banner. The messages fill the adapter and set both id bounds, and complete() then starts
     * polling.
     */
    private void getMessageList() {
        Map<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("conversationId", conversationId);
        parameterMap.put("pageSize", PAGE_SIZE);

        ReGo.getMessageList(parameterMap).enqueue(new ReCallBackExtra<ChatMessageListVo>() {
            @Override
            public void response(ChatMessageListVo result) {
                super.response(result);

                ChatMessageListVo.Extra extra = result.getExtra();
                if (extra != null) {
                    userId = extra.getUserId();
                    // Replaces the default 5000 ms before complete() schedules the first poll, so
                    // the server value applies from the start.
                    refreshTime = extra.getRefreshTime();
                    messageAdapter.setUserId(userId);

                    imGlobalLockState = extra.getImGlobalLockState();
                    // Muting disables the input, shows the server's message (or a default) in it
                    // and blocks the expand and send buttons; getLatestMessageList undoes this
                    // when the state clears.
                    if (imGlobalLockState == LOCK) {
                        String imGlobalLockMessage = extra.getImGlobalLockMessage();
                        ToastUtil.show(mContext, LibStr.isEmpty(imGlobalLockMessage) ? "您已被系统禁言" : imGlobalLockMessage, Toast.LENGTH_LONG);
                        etContent.setText(LibStr.isEmpty(imGlobalLockMessage) ? "禁言中" : imGlobalLockMessage);
                        etContent.setEnabled(false);

                        Log.e("MMM", "getMessageList");
                        hideSoftInput();
                        hideEmotionLayout(false);

                        ivExpand.setClickable(false);
                        tvSend.setClickable(false);
                    }

                    // Notice ids already shown are stored in preferences, so each notice pops up
                    // only once; a null stored set starts empty. The id is saved before the dialog
                    // shows.
                    Set<Long> groupNoticeSet = corePreference.getGroupNoticeSet();
                    if (groupNoticeSet == null) {
                        groupNoticeSet = new HashSet<>();
                    }
                    ChatMessageListVo.Extra.NoticeVo notice = extra.getNotice();
                    boolean isNewNotice = notice != null && !groupNoticeSet.contains(notice.getId());
                    if (isNewNotice) {
                        groupNoticeSet.add(notice.getId());
                        corePreference.setGroupNoticeSet(groupNoticeSet).commit();
                        noticeDialog.setTitle(notice.getTitle());
                        noticeDialog.setDate(notice.getCreateTime());
                        noticeDialog.setContent(notice.getContent());
                        noticeDialog.show();
                    }

                    // An empty or missing purchase list keeps the bar invisible. Tapping a call in
                    // the list stores the phone and purchase id in fields, because the permission
                    // result arrives later in onRequestPermissionsResult and callPhone reads them
                    // there.
                    List<ChatMessageListVo.Extra.ImPurchaseVo> imPurchaseList = extra.getImPurchaseList();
                    if (imPurchaseList != null && imPurchaseList.size() > 0) {
                        clPurchase.setVisibility(View.VISIBLE);
                        ImPurchaseAdapter purchaseAdapter = new ImPurchaseAdapter(mContext);
                        purchaseAdapter.setItems(imPurchaseList);
                        purchaseAdapter.setCallListener((phone, imPurchaseId) -> {
                            ChatRoomActivity.this.phone = phone;
                            ChatRoomActivity.this.imPurchaseId = imPurchaseId;
                            checkCallPermission();
                        });
                        rvPurchase.setAdapter(purchaseAdapter);
                        rvPurchase.setLayoutManager(new LinearLayoutManager(mContext));
                    } else {
                        clPurchase.setVisibility(View.INVISIBLE);
                    }

                    ImAtVo lastBeAtMessageInfo = extra.getLastBeAtMessageInfo();
                    if (lastBeAtMessageInfo != null) {
                        // 上个被@消息id，如果值为0，代表未被@
                        atMessageId = lastBeAtMessageInfo.getMessageId();
                        if (atMessageId != 0) {

                            // The last @-message id shown for each conversation is kept in
                            // preferences, so the banner appears only for a new mention. A stored
                            // id equal to atMessageId hides it; a different or missing one stores
                            // the new id and shows the sender's photo and name.
                            Map<Long, Long> groupAtMap = corePreference.getGroupAtMap();
                            if (groupAtMap == null) {
                                groupAtMap = new HashMap<>();
                            }
                            if (groupAtMap.containsKey(conversationId)) {
                                // The Long from the map is unboxed here, so this compares values,
                                // not objects.
                                if (groupAtMap.get(conversationId) != atMessageId) {
                                    groupAtMap.put(conversationId, lastBeAtMessageInfo.getMessageId());
                                    corePreference.setGroupAtMap(groupAtMap).commit();
                                    SxGlide.load(mContext, ivAtAvatar, lastBeAtMessageInfo.getPhoto(), R.color.grey_err, R.color.grey_err);
                                    String name = lastBeAtMessageInfo.getName();
                                    tvAtName.setText(LibStr.isEmpty(name) ? "" : name);
                                    rlAt.setVisibility(View.VISIBLE);
                                } else {
                                    rlAt.setVisibility(View.GONE);
                                }
                            } else {
                                groupAtMap.put(conversationId, lastBeAtMessageInfo.getMessageId());
                                corePreference.setGroupAtMap(groupAtMap).commit();
                                SxGlide.load(mContext, ivAtAvatar, lastBeAtMessageInfo.getPhoto(), R.color.grey_err, R.color.grey_err);
                                String name = lastBeAtMessageInfo.getName();
                                tvAtName.setText(LibStr.isEmpty(name) ? "" : name);
                                rlAt.setVisibility(View.VISIBLE);
                            }
                        } else {
                            rlAt.setVisibility(View.GONE);
                        }
                    }
                }

                List<ChatMessageListVo.Data> data = result.getData();
                if (data != null && data.size() > 0) {
                    // After the reverse, index 0 is treated as the oldest and the last element as
                    // the newest. For example, ids [105..101] become [101..105], giving startMsgId
                    // 101 and endMsgId 105.
                    Collections.reverse(data);
                    startMsgId = data.get(0).getId();
                    endMsgId = data.get(data.size() - 1).getId();

                    // Fallback when the extra gave no user id: the logged-in user's id string is
                    // parsed as a long.
                    if (userId == -1) {
                        userId = Long.parseLong(BaseApplication.getInstance().getLoginUserId());
                    }

                    messageAdapter.setItems(result.getData());
                    messageAdapter.notifyDataSetChanged();

                    rv.scrollToPosition(messageAdapter.getItemCount() - 1);
                }

                // Set only when a response arrives, so every poll tick stays idle if the first
                // request got none.
                initSuccess = true;
            }

            @Override
            public void complete() {
                super.complete();

                // Cleared whatever the outcome, so onResume takes over scheduling from now on.
                isFirstLoad = false;
                // Left before this answer came: onResume starts polling if the screen shows again.
                if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) return;

                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                if (timerTask != null) {
                    timerTask.cancel();
                    timerTask = null;
                }
                timer = new Timer();
                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        getLatestMessageList();
                    }
                };
                // 延迟refreshTime后，每隔refreshTime执行一次task
                timer.schedule(timerTask, refreshTime, refreshTime);
                Log.e("MMM", "getMessageList schedule");
            }
        });
    }

    /**
     * 检查拨打电话权限
     */
    private void checkCallPermission() {
        // Below API 23 the permission is granted at install, so the call goes straight through.
        // From 23 on, the runtime request is made each time, and the call happens in
        // onRequestPermissionsResult once it is granted.
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion < 23) {
            callPhone();
        } else {
            String[] permissions = {Manifest.permission.CALL_PHONE};
            for (int i = 0; i < permissions.length; i++) {
                ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
            }
            ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE_CALL);
        }
    }

    /**
     * 拨打电话
     */
    private void callPhone() {
        // Records the call with the server, using type 14 and the purchase id as masterId; the
        // reply is not used and the dial does not wait for it.
        Map<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("type", 14);
        parameterMap.put("masterId", imPurchaseId);

        ReGo.trackCreate(parameterMap).enqueue(new ReCallBack<BaseVo2>() {

        });

        // ACTION_CALL dials at once rather than opening the dialer, which is why CALL_PHONE is
        // requested first.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    /**
     * Pull-to-refresh loads one older page; the spinner stops in that request's complete().
     */
    @Override
    public void onRefresh() {
        getHistoryMessageList();
    }

    /**
     * Requests the page before startMsgId, reverses it so index 0 becomes the new startMsgId,
     * inserts it and scrolls to the batch's last position, for example 19 for a full page of 20.
     */
    private void getHistoryMessageList() {
        Map<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("conversationId", conversationId);
        parameterMap.put("id", startMsgId);
        parameterMap.put("pageSize", PAGE_SIZE);

        ReGo.getHistoryMessageList(parameterMap).enqueue(new ReCallBackExtra<ChatMessageListVo>() {
            @Override
            public void response(ChatMessageListVo result) {
                super.response(result);

                List<ChatMessageListVo.Data> data = result.getData();
                if (data != null && data.size() > 0) {
                    Collections.reverse(data);
                    startMsgId = data.get(0).getId();
                    messageAdapter.insert(data);
                    rv.scrollToPosition(data.size() - 1);
                }
            }

            @Override
            public void complete() {
                super.complete();
                refreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Poll step, run on the Timer's background thread and also called directly after sending.
     * synchronized keeps two callers from reading the id bounds while building requests at the
     * same moment. The request itself is asynchronous, so replies can still overlap, which the
     * duplicate filter below handles.
     */
    final synchronized void getLatestMessageList() {
        if (!initSuccess) {
            return;
        }

        Map<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("conversationId", conversationId);
        parameterMap.put("lastMessageId", endMsgId);
        parameterMap.put("firstMessageId", startMsgId);
        parameterMap.put("pageSize", PAGE_SIZE);

        ReGo.getLatestMessageList(parameterMap).enqueue(new ReCallBackExtra<ChatMessageListVo>() {
            @Override
            public void response(ChatMessageListVo result) {
                super.response(result);

                List<ChatMessageListVo.Data> data = result.getData();
                // Polls sent with the same endMsgId get the same new messages; those that an
                // earlier reply already added are dropped.
                if (data != null) {
                    for (Iterator<ChatMessageListVo.Data> it = data.iterator(); it.hasNext(); ) {
                        if (it.next().getId() <= endMsgId) it.remove();
                    }
                }
                // The last remaining item becomes endMsgId, so replies are taken to be in
                // ascending id order.
                if (data != null && data.size() > 0) {
                    endMsgId = data.get(data.size() - 1).getId();
                    // An empty adapter gets the batch as its whole list; otherwise the batch is
                    // appended.
                    if (messageAdapter.getItemCount() == 0) {
                        messageAdapter.setItems(data);
                        messageAdapter.notifyDataSetChanged();
                    } else {
                        messageAdapter.addItems(data);
                    }

                    // Auto-scrolls only when the user is near the bottom. For example, with
                    // endMsgId 150, a last visible message with id 140 gives 10 < 20 and scrolls,
                    // while id 120 gives 30 and stays put. A last visible message whose state is
                    // not 0 also stops the scroll.
                    if (linearLayoutManager != null) {
                        int currentLastPosition = linearLayoutManager.findLastVisibleItemPosition();
                        List<ChatMessageListVo.Data> items = messageAdapter.getItems();
                        if (items != null && items.size() > 0 && currentLastPosition >= 0) {
                            ChatMessageListVo.Data lastData = items.get(currentLastPosition);
                            if (lastData != null) {
                                long lastMessageId = lastData.getId();
                                int lastMessageState = lastData.getState();
                                // 如果最后显示消息ID 同 最新消息ID 比较 差值达到20条说明当前是在查看历史记录，不滚动。否则，滚动至底部
                                if (((endMsgId - lastMessageId) < PAGE_SIZE) && lastMessageState == 0) {
                                    rv.scrollToPosition(messageAdapter.getItemCount() - 1);
                                }
                            }
                        }
                    }
                }

                ChatMessageListVo.Extra extra = result.getExtra();

                // A global ban state of 1 closes the screen; the code below still runs for this
                // reply.
                if (extra.getImGlobalBlackState() == 1) {
                    finish();
                }

                imGlobalLockState = extra.getImGlobalLockState();
                // The enabled state of the input serves as the current-mute flag, so the toast and
                // UI change happen only when the state changes, not on every poll.
                if (imGlobalLockState == LOCK) {
                    if (etContent.isEnabled()) {
                        String imGlobalLockMessage = extra.getImGlobalLockMessage();
                        ToastUtil.show(mContext, LibStr.isEmpty(imGlobalLockMessage) ? "您已被系统禁言" : imGlobalLockMessage, Toast.LENGTH_LONG);
                        etContent.setText(LibStr.isEmpty(imGlobalLockMessage) ? "禁言中" : imGlobalLockMessage);
                        etContent.setEnabled(false);

                        Log.e("MMM", "getLatestMessageList");
                        hideSoftInput();
                        hideEmotionLayout(false);

                        ivExpand.setClickable(false);
                        tvSend.setClickable(false);
                    }
                } else {
                    if (!etContent.isEnabled()) {
                        ToastUtil.show(mContext, "禁言已解除", Toast.LENGTH_LONG);
                        etContent.setText("");
                        etContent.setEnabled(true);

                        ivExpand.setClickable(true);
                        tvSend.setClickable(true);
                    }
                }

                // Applies withdrawals reported by the server. Each loaded message with a matching
                // id that is still in state 0 takes the server's state and is redrawn; messages
                // already changed are left alone.
                List<ChatMessageListVo.Extra.WithdrawVo> withdrawList = extra.getWithdrawMessageList();
                if (withdrawList != null && withdrawList.size() > 0) {
                    List<ChatMessageListVo.Data> items = messageAdapter.getItems();
                    for (ChatMessageListVo.Extra.WithdrawVo withdrawVo : withdrawList) {
                        for (int i = 0; i < items.size(); i++) {
                            ChatMessageListVo.Data message = items.get(i);
                            if (message.getId() == withdrawVo.getId() && message.getState() == 0) {
                                message.setState(withdrawVo.getState());
                                messageAdapter.notifyItemChanged(i);
                            }
                        }
                    }
                }
            }

            @Override
            public void complete() {
                super.complete();

            }
        });
    }

    /**
     * 发送消息
     */
    private void createMessage() {
        // Empty input sends nothing.
        String content = etContent.getText().toString();
        if (LibStr.isEmpty(content)) {
            return;
        }

        // Turns each visible "@name" back into its code token and collects the mentioned ids.
        // codeMap iterates longest name first, so "@Bob" is replaced before a shorter name like
        // "@Bo" could match inside it. For example, "hi @Bob " with Bob mapped to "[code:at
        // id=42,name=Bob]" becomes "hi [code:at id=42,name=Bob] ", and the characters from 12 up
        // to the first comma give 42.
        List<Long> atUserIds = new ArrayList<>();
        if (codeMap.size() > 0) {
            for (String nickName : codeMap.keySet()) {
                String codeString = codeMap.get(nickName);
                // Keys keep ']' as the six-character escape added in onAvatarLongClicked; it is
                // turned back into ']' to match the name shown in the text.
                if (nickName.contains("\\u005d")) {
                    nickName = nickName.replace("\\u005d", "]");
                }
                if (content.contains("@" + nickName) && !LibStr.isEmpty(codeString)) {
                    content = content.replace("@" + nickName, codeString);
                    String id = codeString.substring(12, codeString.indexOf(","));
                    atUserIds.add(Long.parseLong(id));
                }
            }
        }

        Log.e("MMM", content);
        Log.e("MMM", atUserIds.toString());

        Map<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("type", 0);
        parameterMap.put("conversationId", conversationId);
        parameterMap.put("content", content);
        parameterMap.put("data", new HashMap());
        // atUserIds is sent only when at least one mention was found.
        if (atUserIds.size() > 0) {
            parameterMap.put("atUserIds", atUserIds);
        }

        // On success the input is cleared along with both mention maps, so old tokens are not
        // reused, and a poll runs at once to fetch the sent message.
        ReGo.createMessage(parameterMap).enqueue(new ReCallBack<IDResultVo>() {
            @Override
            public void response(IDResultVo result) {
                super.response(result);
                etContent.setText("");
                spMap.clear();
                codeMap.clear();
                rv.scrollToPosition(messageAdapter.getItemCount() - 1);
                getLatestMessageList();
            }
        });
    }

    /**
     * 发送图片消息
     */
    private void createImageMessage(ChatMessageListVo.Data.DataJsonBean dataJsonBean) {
        // Image messages use type 1, with fixed placeholder content and the upload URL in data;
        // text messages use type 0.
        Map<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("type", 1);
        parameterMap.put("conversationId", conversationId);
        parameterMap.put("content", "[图片消息]");
        parameterMap.put("data", dataJsonBean);

        ReGo.createMessage(parameterMap).enqueue(new ReCallBack<IDResultVo>() {
            @Override
            public void response(IDResultVo result) {
                super.response(result);
                etContent.setText("");
                rv.scrollToPosition(messageAdapter.getItemCount() - 1);
                getLatestMessageList();
            }
        });
    }

    /**
     * 软件盘是否显示
     */
    private boolean isSoftInputShown() {
        // Counts the keyboard as shown when its computed height is not zero; as a side effect, a
        // positive height is saved to preferences.
        return getSupportSoftInputHeight() != 0;
    }

    /**
     * 解决EditText与表情菜单的切换问题
     */
    private void showEmotionLayout() {
        // The height is read before the keyboard is hidden, because it drops to 0 once the
        // keyboard is gone. With no keyboard open, the last saved height is used so the panel
        // takes the keyboard's place.
        int softInputHeight = getSupportSoftInputHeight();
        if (softInputHeight == 0) {
            softInputHeight = corePreference.getKeyboardHeight();
        }
        Log.e("MMM", "showEmotionLayout");
        hideSoftInput();
        rlExpand.getLayoutParams().height = softInputHeight;
        rlExpand.setVisibility(View.VISIBLE);

        if (rv != null && messageAdapter != null && messageAdapter.getItemCount() > 0) {
            rv.scrollToPosition(messageAdapter.getItemCount() - 1);
        }
    }

    /**
     * Does nothing when the panel is not visible; the flag decides whether the keyboard replaces
     * it.
     */
    private void hideEmotionLayout(boolean showSoftInput) {
        if (rlExpand.isShown()) {
            rlExpand.setVisibility(View.GONE);
            if (showSoftInput) {
                showSoftInput();
            }
        }
    }

    /**
     * 点击键盘时的显示
     */
    private void showSoftInput() {
        // Focus is requested first and the show call is posted, so the input method targets a
        // focused view; the list scrolls to the newest message in the same posted step.
        etContent.requestFocus();
        etContent.post(() -> {
            manager.showSoftInput(etContent, 0);
            if (rv != null && messageAdapter != null && messageAdapter.getItemCount() > 0) {
                rv.scrollToPosition(messageAdapter.getItemCount() - 1);
            }
        });
    }

    /**
     * 隐藏软件盘
     */
    private void hideSoftInput() {
        manager.hideSoftInputFromWindow(etContent.getWindowToken(), 0);
    }

    /**
     * 内容高度固定，按住等情况不会因为软键盘变化而导致内容挤压的问题
     */
    private void lockContentHeight() {
        // Fixes the height of the list's RelativeLayout parent at its current pixel height and
        // drops its weight to 0, so the LinearLayout does not resize the list while the keyboard
        // or panel changes. It only edits the existing params object; unlockContentHeightDelayed
        // sets the weight back.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ((RelativeLayout) refreshLayout.getParent()).getLayoutParams();
        params.height = refreshLayout.getHeight();
        params.weight = 0.0F;
    }

    /**
     * 释放被内容高度固定锁定的高度，取消表情软键盘，显示系统键盘后，释放时界面抖动的问题<br/>
     */
    private void unlockContentHeightDelayed() {
        // Restores weight 1 after 200 ms, once the keyboard or panel switch has settled, so the
        // list fills the space again.
        etContent.postDelayed(() -> ((LinearLayout.LayoutParams) ((RelativeLayout) refreshLayout.getParent())
                .getLayoutParams()).weight = 1f, 200L);
    }

    /**
     * 获取软件盘的高度
     */
    private int getSupportSoftInputHeight() {
        // Keyboard height is the root view's height minus the bottom of the visible frame minus
        // any navigation bar, for example 2340 - 1374 - 126 = 840 px. A negative result is clamped
        // to 0, and any positive result is saved as the stored keyboard height.
        Rect r = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int screenHeight = getWindow().getDecorView().getRootView().getHeight();

        int softInputHeight = screenHeight - r.bottom - getSoftButtonsBarHeight();
        if (softInputHeight < 0) {
            Log.d("MMM", "EmotionKeyboard--Warning: value of softInputHeight is below zero!");
            softInputHeight = 0;
        }
        if (softInputHeight > 0) {
            corePreference.setKeyboardHeight(softInputHeight).commit();
        }
        return softInputHeight;
    }

    /**
     * 底部虚拟按键栏的高度
     */
    private int getSoftButtonsBarHeight() {
        // Navigation bar height is the difference between the real and the usable display height:
        // 2340 real and 2214 usable give 126, and equal heights give 0.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;

        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        if (realHeight > usableHeight) {
            return realHeight - usableHeight;
        } else {
            return 0;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results go to both permission managers as well as to the call branch below.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        cameraPermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        albumPermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case REQUEST_CODE_CALL:
                // grantResults can be empty when the request is cancelled; that counts as denied.
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.show(this, "拨号权限不足");
                } else {
                    callPhone();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets the picker helper handle album and camera results; it then invokes the paths
        // callback set in onCreate.
        matisseHelper.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Removes the layout listener and stops polling for good; after onStop has run, both
        // fields are already null and the checks skip.
        super.onDestroy();

        getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalLayoutListener);

        if (timer != null) {
            timer.cancel();
            timer = null;
            Log.e("MMM", "onDestroy cancel");
        }

        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    @Override
    protected void onStop() {
        // Polling stops whenever the screen is not visible; onResume schedules it again.
        super.onStop();
        if (timer != null) {
            timer.cancel();
            timer = null;
            Log.e("MMM", "onStop cancel");
        }

        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Stopping the activity cancels polling; resuming schedules a repeating fetch every
        // refreshTime ms. Before the first load completes, getMessageList's
        // complete() sets up the timer instead.
        if (!isFirstLoad && timer == null && timerTask == null) {
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    getLatestMessageList();
                }
            };
            // 延迟refreshTime后，每隔refreshTime执行一次task
            timer.schedule(timerTask, refreshTime, refreshTime);
            Log.e("MMM", "onResume schedule");
        }
    }

    private TreeMap<Integer, String> spMap = new TreeMap();
    private String codeString = null;

    @OnTextChanged(value = R.id.et_content, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onTextChanged(Editable s) {
        String inputMessage = s.toString();
        boolean isAtMessage = false;

        // The lookbehind and lookahead capture only the inside of the brackets, for example "at
        // id=42,name=Bob" from "[code:at id=42,name=Bob]". The lazy match stops at the first ']',
        // which is why ']' in names is escaped.
        Pattern pattern = Pattern.compile("(?<=\\[code:)(.+?)(?=\\])");
        Matcher matcher = pattern.matcher(inputMessage);
        isAtMessage = matcher.find();

        SpannableString spannableString = null;
        if (isAtMessage) {
            spannableString = new SpannableString(inputMessage);
        }

        StringBuilder stringBuilder = new StringBuilder(inputMessage);
        boolean hasToken = isAtMessage;
        while (hasToken) {
            String originStr = matcher.group();
            if (originStr.contains("at id") && originStr.contains("name")) {
                String escapedToken = null;

                // Offsets follow the token's fixed layout: 6 skips "at id=", and index + 6 skips
                // ",name=". For "at id=42,name=Bob" the comma is at 8, giving id "42" and name
                // "Bob".
                int index = originStr.indexOf(",");
                String id = originStr.substring(6, index);

                String colorCode = originStr;
                if (originStr.contains("\\u005d")) {
                    colorCode = originStr.replace("\\u005d", "]");
                    inputMessage = inputMessage.replace("\\u005d", "]");
                    escapedToken = originStr;
                }

                // 校验id是否为数字
                Long.parseLong(id);

                String nickName = colorCode.substring(index + 6);

                // Subtracting 6 steps back over "[code:" to the token's start. The replaced length
                // adds 7 for the "[code:" and "]" around the inner text; one escaped ']' makes the
                // inner text in the input five characters longer than colorCode, so 12 is used
                // then. For example, in "hi [code:at id=42,name=Bob] " the token starts at 3 and
                // spans 3 to 27, leaving "hi @Bob ".
                int startIndex = inputMessage.indexOf(colorCode);
                int startIndexWithoutBrackets = startIndex - 6;


                if (!LibStr.isEmpty(escapedToken)) {
                    stringBuilder.replace(startIndexWithoutBrackets, startIndexWithoutBrackets + colorCode.length() + 12, "@" + nickName);
                } else {
                    stringBuilder.replace(startIndexWithoutBrackets, startIndexWithoutBrackets + colorCode.length() + 7, "@" + nickName);
                }
                inputMessage = stringBuilder.toString();
                spannableString = new SpannableString(inputMessage);

                // The key is the position of "@name" in the rebuilt text and later anchors its
                // colour span.
                if (startIndexWithoutBrackets >= 0) {
                    spMap.put(startIndexWithoutBrackets, nickName);
                }
            }
            hasToken = matcher.find();
        }

        // An entry stays only if "@name " with a trailing space still sits at its index: for index
        // 3 and name "Bob", characters 3 to 8 must read "@Bob ". Deleting the space, editing the
        // name or text that ends too soon drops the entry, and its colour with it.
        if (spannableString != null) {
            List<Integer> removeRs = new ArrayList<>();
            for (Integer startIndex : spMap.keySet()) {
                String nickName = spMap.get(startIndex);
                if (spannableString.toString().contains("@" + nickName)) {
                    //判断跟上一个@之间有没有内容
                    if (spannableString.length() >= startIndex + nickName.length() + 2) {
                        String substring = spannableString.toString().substring(startIndex, startIndex + nickName.length() + 2);
                        if (!substring.equals("@" + nickName + " ")) {
                            removeRs.add(startIndex);
                        }
                    } else {
                        removeRs.add(startIndex);
                    }
                } else {
                    removeRs.add(startIndex);
                }
            }

            if (removeRs.size() > 0) {
                for (Integer startIndex : removeRs) {
                    spMap.remove(startIndex);
                }
            }

            // Colours "@" plus the name, for example 3 to 7 for "@Bob"; setSelection then puts the
            // cursor at the end of the rebuilt text.
            for (Integer startIndex : spMap.keySet()) {
                String nickName = spMap.get(startIndex);
                if (!LibStr.isEmpty(nickName)) {
                    if (spannableString.toString().contains("@" + nickName)) {
                        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.orangeFF9200)), startIndex, startIndex + nickName.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            etContent.setText(spannableString);
            etContent.setSelection(spannableString.length());
        }
    }

    /**
     * Long-pressing an avatar appends an @ token for that user. This happens only when the user is
     * not muted, the list is idle, no refresh is running and the view is still pressed; returning
     * true consumes the press.
     */
    @Override
    public boolean onAvatarLongClicked(View view, long id, String name) {
        if (imGlobalLockState == 0 && rv.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && !refreshLayout.isRefreshing() && view.isPressed()) {
            String inputMessage = etContent.getText().toString();
            if (LibStr.isEmpty(inputMessage)) {
                inputMessage = "";
            }

            // A ']' in the name would end the token early under onTextChanged's pattern, so it is
            // stored as the six-character escape instead.
            if (name.contains("]")) {
                name = name.replace("]", "\\u005d");
            }

            // For example, id 42 and name Bob give "[code:at id=42,name=Bob]", added with a
            // trailing space; setText fires onTextChanged, which shows it as "@Bob ".
            String nickNameCode = "[code:at id=" + id + ",name=" + name + "]";

            codeMap.put(name, nickNameCode);
            codeString = String.format("%s%s ", inputMessage, nickNameCode);
            etContent.setText(codeString);

            // After 200 ms the keyboard is opened if it is still hidden.
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isSoftInputShown()) {
                        showSoftInput();
                    }
                }
            }, 200L);
            return true;
        }
        return false;
    }

    /**
     * Orders names longest first, then in reverse string order for equal lengths, so createMessage
     * replaces longer names before names that could be contained in them. Equal names share one
     * entry, and the latest token wins.
     */
    private Map<String, String> codeMap = new TreeMap<>((a, b) -> {
        if (b.length() > a.length()) {
            return 1;
        }
        if (b.length() < a.length()) {
            return -1;
        }
        //长度相等按字符串比较
        return b.compareTo(a);
    });

    @Override
    public void onMsgLongClicked(View view, ChatMessageListVo.Data data, int side) {
        showMsgLongClickPopup(view, data, side);
    }

    /**
     * Host prefix for uploaded images: the dev bucket name selects one host, and any other bucket
     * name selects the other.
     */
    private String getPrefix() {
        String fileServerSwitch = BaseApplication.getInstance().getCoreFlavorMeta().getAliyunOssBucketName();
        if (fileServerSwitch.equals("sxcloud-dev")) {
            return "http://oss-cdn.test.example/";
        } else {
            return "http://goods.oss.example/";
        }
    }

    /**
     * Builds the long-press popup. side picks the layout: 0 gives the left layout with withdraw,
     * ban and mute, 1 gives the right layout with the user's own withdraw, and any other value
     * gives the second left layout. Copy appears only for type 0 text messages.
     */
    private void showMsgLongClickPopup(View v, ChatMessageListVo.Data data, int side) {
        long id = data.getId();
        long userId = data.getUserId();

        final PopupWindow popupWindow = new PopupWindow();

        View contentView;
        if (side == 0) {
            contentView = LayoutInflater.from(mContext).inflate(R.layout.sx_popup_chat_msg_left, root, false);
        } else if (side == 1) {
            contentView = LayoutInflater.from(mContext).inflate(R.layout.sx_popup_chat_msg_right, root, false);
        } else if (side == 2) {
            contentView = LayoutInflater.from(mContext).inflate(R.layout.sx_popup_chat_msg_left2, root, false);
        } else {
            contentView = LayoutInflater.from(mContext).inflate(R.layout.sx_popup_chat_msg_left2, root, false);
        }

        popupWindow.setClippingEnabled(false);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(contentView);
        // Touches outside the popup dismiss it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());

        TextView tvCopy = contentView.findViewById(R.id.tv_copy);
        if (data.getType() == 0) {
            tvCopy.setVisibility(View.VISIBLE);
            tvCopy.setOnClickListener(view -> {
                popupWindow.dismiss();
                copyContentToClipboard(data.getContent());
            });
        } else {
            tvCopy.setVisibility(View.GONE);
        }

        // measure(0, 0) uses UNSPECIFIED specs, giving the popup's natural size before it is
        // shown. The popup sits just above the pressed view, at the view's x for left sides; for
        // side 1 it moves further left by its own width plus 10 dp so it ends beside the view.
        contentView.measure(0, 0);
        v.measure(0, 0);
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, side == 1 ? location[0] - contentView.getMeasuredWidth() - DensityUtil.dp2px(10) : location[0], location[1] - contentView.getMeasuredHeight());

        // Withdraw is wired for every side except 2: side 1 withdraws the user's own message, and
        // the others use the manager withdraw.
        if (side != 2) {
            TextView tvWithdraw = contentView.findViewById(R.id.tv_withdraw);
            tvWithdraw.setOnClickListener(view -> {
                popupWindow.dismiss();
                if (side == 1) {
                    withdrawMessage(id);
                } else {
                    managerWithdrawMessage(id);
                }

            });
        }

        // Only side 0 has ban and mute actions; both open the duration dialog for the message's
        // sender.
        if (side == 0) {
            TextView tvBlack = contentView.findViewById(R.id.tv_black);
            tvBlack.setOnClickListener(view -> {
                popupWindow.dismiss();
                showTimeSelector(userId, BLACK);
            });

            TextView tvLock = contentView.findViewById(R.id.tv_lock);
            tvLock.setOnClickListener(view -> {
                popupWindow.dismiss();
                showTimeSelector(userId, LOCK);
            });
        }
    }

    /**
     * Empty content copies nothing and shows no toast.
     */
    private void copyContentToClipboard(String content) {
        if (!LibStr.isEmpty(content)) {
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", content);
            clipboardManager.setPrimaryClip(mClipData);

            ToastUtil.show(this, "已复制");
        }
    }

    /**
     * On success marks the message as withdrawn locally with state 1, searching from the newest
     * item and stopping at the first match.
     */
    private void withdrawMessage(long messageId) {
        ReGo.withdrawMessage(messageId).enqueue(new ReCallBack<IDResultVo>() {
            @Override
            public void response(IDResultVo result) {
                super.response(result);
                List<ChatMessageListVo.Data> items = messageAdapter.getItems();
                for (int i = items.size() - 1; i >= 0; i--) {
                    ChatMessageListVo.Data data = items.get(i);
                    if (data.getId() == messageId) {
                        data.setState(1);
                        messageAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        });
    }

    /**
     * Works like withdrawMessage, but marks the message with state -1.
     */
    private void managerWithdrawMessage(long messageId) {
        ReGo.managerWithdrawMessage(messageId).enqueue(new ReCallBack<IDResultVo>() {
            @Override
            public void response(IDResultVo result) {
                super.response(result);
                List<ChatMessageListVo.Data> items = messageAdapter.getItems();
                for (int i = items.size() - 1; i >= 0; i--) {
                    ChatMessageListVo.Data data = items.get(i);
                    if (data.getId() == messageId) {
                        data.setState(-1);
                        messageAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        });
    }

    /**
     * 管理员拉黑群用户
     */
    private void managerBlack(long userId, long duration) {
        // duration is in milliseconds, as built by showTimeSelector; the reply is not used beyond
        // the base callback.
        ReGo.managerBlack(userId, duration).enqueue(new ReCallBack<IDResultVo>() {
            @Override
            public void response(IDResultVo result) {
                super.response(result);
            }
        });
    }

    /**
     * 管理员禁言群用户
     */
    private void managerLock(long userId, long duration) {
        // Same shape as managerBlack, with a millisecond duration and an unused reply.
        ReGo.managerLock(userId, duration).enqueue(new ReCallBack<IDResultVo>() {
            @Override
            public void response(IDResultVo result) {
                super.response(result);
            }
        });
    }

    /**
     * Asks for a day, hour and minute count, turns them into milliseconds and calls the ban or
     * mute action chosen by type. Cancel closes the dialog, and reset clears all three fields.
     */
    private void showTimeSelector(long userId, int type) {
        View view = LayoutInflater.from(this).inflate(R.layout.sx_dialog_select_time, null);

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(view)
                .create();
        dialog.show();

        EditText etDay = view.findViewById(R.id.et_day);
        EditText etHour = view.findViewById(R.id.et_hour);
        EditText etMinute = view.findViewById(R.id.et_minute);

        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(view1 -> {
            dialog.dismiss();
        });

        TextView tvReset = view.findViewById(R.id.tv_reset);
        tvReset.setOnClickListener(view1 -> {
            etDay.setText("");
            etHour.setText("");
            etMinute.setText("");
        });

        TextView tvSure = view.findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(view1 -> {
            long duration = 0;

            String day = etDay.getText().toString();
            String hour = etHour.getText().toString();
            String minute = etMinute.getText().toString();

            // If all three fields are empty, a toast shows and the dialog stays open.
            if (LibStr.isEmpty(day) && LibStr.isEmpty(hour) && LibStr.isEmpty(minute)) {
                ToastUtil.show(mContext, "请输入有效的时间");
                return;
            }

            // Each filled field must parse as an int. For example, 1 day, 2 hours and 30 minutes
            // give 86,400,000 + 7,200,000 + 1,800,000 = 95,400,000 ms.
            if (!LibStr.isEmpty(day)) {
                duration += 86400000L * Integer.parseInt(day);
            }
            if (!LibStr.isEmpty(hour)) {
                duration += 3600000L * Integer.parseInt(hour);
            }
            if (!LibStr.isEmpty(minute)) {
                duration += 60000L * Integer.parseInt(minute);
            }

            if (type == BLACK) {
                managerBlack(userId, duration);
            } else if (type == LOCK) {
                managerLock(userId, duration);
            }
            // The dialog closes right after the request is sent, without waiting for its reply.
            dialog.dismiss();
        });
    }
}
