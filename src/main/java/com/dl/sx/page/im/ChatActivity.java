/*
 * Shows a one-to-one chat conversation. It loads the newest page of messages first, and then a
 * Timer polls for newer messages every refreshTime milliseconds. A swipe-down loads older pages.
 * The user can send text, image and card messages. startMsgId and endMsgId mark the oldest and
 * newest loaded message ids and act as the cursors for both directions of paging. initSuccess,
 * duringCreate and isFirstLoad control when polling may run or start. The timer is created once
 * the first load completes, cancelled in onStop and onDestroy, and recreated in onResume. A mute
 * flag from the server disables input, and a block flag closes the screen. The rest of the file
 * swaps a bottom panel with the soft keyboard at the same height.
 */
package com.dl.sx.page.im;

import android.app.ActionBar;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltelor.androidlib.tool.PermissionManager;
import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.CorePreference;
import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.core.BaseApplication;
import com.dl.sx.core.Definition;
import com.dl.sx.dialog.ReportDialog;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReCallBackExtra;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.contact.ContactInfoActivity;
import com.dl.sx.page.guarantee.GuaranteeEditActivity;
import com.dl.sx.page.im.room.ChatMessageAdapter;
import com.dl.sx.util.ClickUtils;
import com.dl.sx.util.OssHelper;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.ChatMessageListVo;
import com.dl.sx.vo.IDResultVo;
import com.dl.sx.vo.IMDataJsonCustomBean;
import com.dl.sx.vo.IMDataJsonImageBean;
import com.dl.sx.vo.PacketConfigVo;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.zhihu.matisse.custom.MatisseHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

/**
 * Acts as the swipe-refresh listener for loading older pages and as the adapter's long-press
 * listener for the copy and withdraw menu.
 */
public class ChatActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, ChatMessageAdapter.OnLongClickListener {
    private Context mContext;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.cl)
    ConstraintLayout cl;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_expand)
    ImageView ivExpand;
    @BindView(R.id.iv_guarantee)
    ImageView ivGuarantee;
    @BindView(R.id.iv_guarantee_close)
    ImageView ivGuaranteeClose;
    @BindView(R.id.rl_expand)
    RelativeLayout rlExpand;
    @BindView(R.id.ll_camera)
    LinearLayout llCamera;
    @BindView(R.id.ll_album)
    LinearLayout llAlbum;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.bt_send)
    Button btSend;
    @BindView(R.id.ll_guarantee)
    LinearLayout llGuarantee;
    @BindView(R.id.rl_guarantee)
    RelativeLayout rlGuarantee;
    /**
     * Visible window height recorded on the first global layout. Zero means it is not recorded
     * yet. Later layouts treat any difference from it as the keyboard height.
     */
    private int mWindowHeight = 0;
    /**
     * Created lazily by showPopup and reused after that, so later calls only toggle it.
     */
    private PopupWindow popupWindow;
    private LinearLayoutManager linearLayoutManager;
    private MatisseHelper matisseHelper;//图片选择

    private CorePreference corePreference;

    /**
     * Request codes handed to matisseHelper. The results come back to it through onActivityResult.
     */
    protected static final int REQUEST_CODE_CAMERA = 2;
    protected static final int REQUEST_CODE_LOCAL = 3;

    /**
     * The numbers are passed to the managers unchanged. Both managers receive every permission
     * result in onRequestPermissionsResult and sort them out themselves.
     */
    private PermissionManager cameraPermissionManager = new PermissionManager(1);

    private PermissionManager albumPermissionManager = new PermissionManager(2);

    private long conversationId;//会话ID
    private long chatUserId;//对方用户ID

    private ChatMessageAdapter messageAdapter;
    /**
     * Id of the oldest loaded message. It is the cursor sent when fetching history, and it is also
     * sent as firstMessageId with each poll.
     */
    private long startMsgId;
    /**
     * Id of the newest loaded message. Polls ask for messages after it and drop any reply item
     * whose id is not greater than it.
     */
    private long endMsgId;
    private static final int PAGE_SIZE = 20;

    /**
     * Poll period in milliseconds, 5000 until the first load replaces it with the server's value.
     * Timer.schedule rejects a period that is not positive, so that value must be above zero.
     */
    private long refreshTime = 5 * 1000;
    /**
     * -1 means the current user is not known yet. It is filled from the first load's extra, or
     * else from the login id.
     */
    private long userId = -1;
    /**
     * Stays true until the first load completes. This keeps onResume from starting a second
     * poller, so the first schedule belongs to that load's complete().
     */
    private boolean isFirstLoad = true;

    private Timer timer;
    private TimerTask timerTask;

    private InputMethodManager manager;
    /**
     * Set only once the first load's response has been handled. Polls fired earlier return without
     * a request.
     */
    private boolean initSuccess = false;
    /**
     * True while a text message is being sent, and polls skip while it is set. The send's response
     * clears it and then polls once itself.
     */
    private boolean duringCreate = false;
    /**
     * -1 when no card was passed in. Otherwise it is the custom message type, used for the card,
     * its label and the guarantee visibility (9 and 10 hide it).
     */
    private int type;
    private IMDataJsonCustomBean dataJson;
    private boolean dismissGuarantee = false;

    private String imGlobalLockMessage;
    private int imGlobalLockState;

    private Map<String, String> codeMap = new TreeMap((K1, K2) -> {
        String key1 = (String) K1;
        String key2 = (String) K2;
        int len1 = key1.length();
        int len2 = key2.length();
        if (len2 > len1) return 1;
        else if (len2 < len1) return -1;
        else return key2.compareTo(key1);
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Builds the screen from intent extras, starts the first load and sets up keyboard,
        // image-picking and guarantee handling.
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.sx_activity_im_chat);
        // Must run before any @BindView field is touched. Every view used below comes from this
        // binding.
        ButterKnife.bind(this);
        mContext = this;
        setStatusBarColor(R.color.white);
        corePreference = new CorePreference(ChatActivity.this);
        ivOperate.setImageResource(R.drawable.icon_contact_tool);
        ivOperate2.setImageResource(R.drawable.icon_report_tool);
        showRightIcon();
        showRightIcon2();
        // Missing extras default to 0. The title falls back to the conversation id shown as text.
        conversationId = getIntent().getLongExtra("conversationId", 0);
        chatUserId = getIntent().getLongExtra("chatUserId", 0);
        String title = getIntent().getStringExtra("title");
        setTitle(LibStr.isEmpty(title) ? conversationId + "" : title);
        // The card row appears only when a type was passed and the serialized card data is
        // present.
        type = getIntent().getIntExtra("type", -1);
        dismissGuarantee = getIntent().getBooleanExtra("dismissGuarantee", false);
        if (type != -1) {
            dataJson = (IMDataJsonCustomBean) getIntent().getSerializableExtra("dataJson");
            if (dataJson != null) {
                cl.setVisibility(View.VISIBLE);
                SxGlide.load(this, ivCover, dataJson.getCoverUrl());
                String content = dataJson.getContent();
                tvContent.setText(LibStr.isEmpty(content) ? "" : content);
            }
        }
        // 界面根布局添加键盘变化监听器
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);

        // 输入法管理
        manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Asks for the keyboard implicitly at start. The global layout listener added just above
        // this step records the window height the keyboard will later be measured against.
        manager.showSoftInput(etContent, InputMethodManager.SHOW_IMPLICIT);

        // 聊天内容区域触摸隐藏底部区域
        etContent.setOnTouchListener((v, event) -> {
            // Only a finger lift while the bottom panel is open switches to the keyboard. The
            // content height is locked for 200 ms plus the 200 ms inside
            // unlockContentHeightDelayed, so 400 ms in all.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (rlExpand.isShown()) {
                    lockContentHeight(); // 显示软件盘时，锁定内容高度，防止跳闪
                    hideEmotionLayout(true); // 隐藏表情布局，显示软件盘
                    etContent.postDelayed(this::unlockContentHeightDelayed, 200L); // 软件盘显示后，释放内容高度
                }
            }
            // Returning false lets the EditText still handle the touch itself, placing the cursor
            // and taking focus.
            return false;
        });

        // Long presses on messages come back to this activity. Any touch on the list hides both
        // the keyboard and the bottom panel.
        messageAdapter = new ChatMessageAdapter(ChatActivity.this);
        messageAdapter.setPrivate(true);
        messageAdapter.setOnLongClickListener(this);
        messageAdapter.setOnRecyclerTouchListener(new ChatMessageAdapter.OnRecyclerTouchListener() {
            @Override
            public void onTouched() {
                Log.e("MMM", "setOnRecyclerTouchListener");
                hideSoftInput();
                hideEmotionLayout(false);
            }
        });
        rv.setAdapter(messageAdapter);
        linearLayoutManager = new LinearLayoutManager(this);
        rv.setLayoutManager(linearLayoutManager);

        // The first load; its complete() starts the polling timer.
        getPersonalMessageList();
        refreshLayout.setOnRefreshListener(this);
        matisseHelper = new MatisseHelper();
        // Receives the local paths chosen from the album or camera. Each path is uploaded as JPEG.
        // On success the returned path gets the prefix from getPrefix and is sent as an image
        // message; a failure only shows a toast naming its position.
        matisseHelper.setCallback(urls -> {
            if (urls.length > 0) {
                new OssHelper.Builder(mContext).setType("image/jpeg").setLocalPaths(urls).setMultiListener2((index, url, isSuccess) -> {
                    if (isSuccess) {
                        String prefix = getPrefix();
                        url = prefix + url;
                        IMDataJsonImageBean imDataJsonImageBean = new IMDataJsonImageBean();
                        imDataJsonImageBean.setUrl(url);
                        createImageMessage(imDataJsonImageBean);
                    } else {
                        ToastUtil.show(mContext, "第" + index + "张图片上传失败");
                    }
                    // The upload listener numbers images from 1, so index equal to urls.length
                    // means the last callback; polling is then restarted from scratch, unless the
                    // screen was left meanwhile (onResume restarts it then).
                    if (index == urls.length && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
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
                                try {
                                    getLatestMessageList();
                                } catch (Exception e) {
                                    Log.e("MMM", e.getMessage());
                                }
                            }
                        };
                        // The first run waits a full period. Each uploaded image already asked for
                        // the latest messages through createImageMessage.
                        timer.schedule(timerTask, refreshTime, refreshTime);
                    }
                }).create().start();
            }
        });
        // Fetched separately from the messages; its reply only changes guarantee visibility.
        getPacketConfig();
    }

    /**
     * Shows both guarantee views when the server reports isOpen 1 and hides them otherwise. The
     * checks for type 9 or 10 and for dismissGuarantee come last, so they override the server
     * switch. INVISIBLE keeps the views' space in the layout. A reply without data leaves the
     * layout as inflated.
     */
    private void getPacketConfig() {
        ReGo.getPacketConfig().enqueue(new ReCallBack<PacketConfigVo>() {
            @Override
            public void response(PacketConfigVo response) {
                super.response(response);
                PacketConfigVo.Data data = response.getData();
                if (data != null) {
                    boolean isOpen = data.getIsOpen() == 1;
                    if (isOpen) {
                        rlGuarantee.setVisibility(View.VISIBLE);
                        llGuarantee.setVisibility(View.VISIBLE);
                    } else {
                        rlGuarantee.setVisibility(View.GONE);
                        llGuarantee.setVisibility(View.INVISIBLE);
                    }
                    if (type == 9 || type == 10) {
                        llGuarantee.setVisibility(View.INVISIBLE);
                        rlGuarantee.setVisibility(View.INVISIBLE);
                    }
                    if (dismissGuarantee) {
                        llGuarantee.setVisibility(View.INVISIBLE);
                        rlGuarantee.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
    }


    @OnClick({R.id.iv_operate2, R.id.tv_send, R.id.ll_album, R.id.iv_expand, R.id.ll_camera, R.id.bt_send, R.id.iv_operate, R.id.iv_guarantee,
            R.id.ll_red_packet, R.id.ll_guarantee, R.id.iv_close, R.id.iv_guarantee_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_operate2://举报
                skipToReport();
                break;
            case R.id.tv_send://发送文本消息
                // Sending happens only when ClickUtils.isNotFastClick allows it.
                if (ClickUtils.isNotFastClick()) {
                    createMessage();
                }
                break;
            case R.id.ll_album://从相册选取
                matisseHelper.selectAlbum(this, REQUEST_CODE_LOCAL);
                break;
            // Toggles between the bottom panel and the keyboard. When either of them is already
            // up, the content height is locked during the swap so the list does not resize twice.
            case R.id.iv_expand://显示底部区域
                if (rlExpand.isShown()) { // 显示了底部时改变底部的图标，和隐藏掉底部
                    // 显示软件盘前，临时锁定内容高度，防止跳闪。
                    lockContentHeight();//显示软件盘时，锁定内容高度，防止跳闪
                    hideEmotionLayout(true);//隐藏表情布局，显示软件盘
                    //软件盘显示后，释放内容高度
                    unlockContentHeightDelayed();
                } else {
                    if (isSoftInputShown()) { // 同上
                        lockContentHeight();
                        showEmotionLayout();
                        unlockContentHeightDelayed();
                    } else {
                        // Nothing is locked here because no keyboard is leaving. The panel simply
                        // takes its height from the saved keyboard height.
                        showEmotionLayout();
                    }
                }
                break;
            case R.id.ll_camera://去拍照
                matisseHelper.takePhoto(this, REQUEST_CODE_CAMERA);
                break;
            case R.id.ll_red_packet:
                startActivity(new Intent(this, RedPacketSendActivity.class));
                break;
            case R.id.ll_guarantee:
            case R.id.iv_guarantee:
                // While muted, the guarantee screen is blocked with the server's message or a
                // default text. Otherwise it opens with both ids of this chat.
                if (imGlobalLockState == 1) {
                    ToastUtil.show(mContext, LibStr.isEmpty(imGlobalLockMessage) ? "您已被系统禁言" : imGlobalLockMessage);
                    break;
                }
                Intent intent = new Intent(ChatActivity.this, GuaranteeEditActivity.class);
                intent.putExtra("conversationId", conversationId);
                intent.putExtra("chatUserId", chatUserId);
                startActivity(intent);
                break;
            case R.id.iv_close:
                cl.setVisibility(View.GONE);
                break;
            case R.id.iv_operate:
                skipToUser();
                break;
            // The card is sent only when both a type and its data arrived with the intent.
            case R.id.bt_send:
                if (ClickUtils.isNotFastClick()) {
                    if (type != -1 && dataJson != null) {
                        createCustomMsg(type, dataJson);
                    }
                }
                break;
            case R.id.iv_guarantee_close:
                rlGuarantee.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Loads the newest page. The reply list is reversed in place, after which its first item gives
     * startMsgId and its last gives endMsgId. The adapter receives that same reversed list through
     * response.getData(). The server's poll period and the mute state from extra are applied
     * before complete() schedules polling.
     */
    private void getPersonalMessageList() {
        ReGo.getPersonalMessageList(conversationId).enqueue(new ReCallBackExtra<ChatMessageListVo>() {
            @Override
            public void response(ChatMessageListVo response) {
                super.response(response);
                ChatMessageListVo.Extra extra = response.getExtra();
                if (extra != null) {
                    userId = extra.getUserId();
                    refreshTime = extra.getRefreshTime();
                    messageAdapter.setUserId(userId);
                    imGlobalLockState = extra.getImGlobalLockState();
                    // Mute state 1 replaces the input text with the mute message, disables input
                    // and hides the keyboard and panel. It also makes expand and send unclickable.
                    // Polls later undo this when the state changes.
                    if (imGlobalLockState == 1) {
                        imGlobalLockMessage = extra.getImGlobalLockMessage();
                        ToastUtil.show(mContext, LibStr.isEmpty(imGlobalLockMessage) ? "您已被系统禁言" : imGlobalLockMessage, 1);
                        etContent.setText(LibStr.isEmpty(imGlobalLockMessage) ? "禁言中" : imGlobalLockMessage);
                        etContent.setEnabled(false);
                        Log.e("MMM", "getMessageList");
                        hideSoftInput();
                        hideEmotionLayout(false);
                        ivExpand.setClickable(false);
                        tvSend.setClickable(false);
                    }
                }
                List<ChatMessageListVo.Data> messages = response.getData();
                if (messages != null && messages.size() > 0) {
                    Collections.reverse(messages);
                    startMsgId = messages.get(0).getId();
                    endMsgId = messages.get(messages.size() - 1).getId();
                    // parseLong throws NumberFormatException when the login id is not numeric.
                    if (userId == -1) {
                        userId = Long.parseLong(BaseApplication.getInstance().getLoginUserId());
                    }
                    messageAdapter.setItems(response.getData());
                    messageAdapter.notifyDataSetChanged();
                    rv.scrollToPosition(messageAdapter.getItemCount() - 1);
                }
                // Set even when the conversation is empty, so polling can still bring in its first
                // messages.
                initSuccess = true;
            }

            @Override
            public void complete() {
                super.complete();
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
                        try {
                            getLatestMessageList();
                        } catch (Exception e) {
                            Log.e("MMM", e.getMessage());
                        }
                    }
                };
                timer.schedule(timerTask, refreshTime, refreshTime);
                Log.e("MMM", "getMessageList schedule");
            }
        });
    }

    @Override
    public void onRefresh() {//下拉刷新
        getHistoryMessageList();
    }

    /**
     * Asks for up to PAGE_SIZE messages before startMsgId. The reversed page is inserted through
     * the adapter and startMsgId moves to its first, oldest item. The scroll target is the last
     * inserted item, which keeps the old top in view. For example, 20 older messages take
     * positions 0 to 19 and the list scrolls to 19. complete() clears the spinner whether or not
     * anything came back.
     */
    private void getHistoryMessageList() {
        Map<String, Object> map = new HashMap<>();
        map.put("conversationId", conversationId);
        map.put("id", startMsgId);
        map.put("pageSize", PAGE_SIZE);
        ReGo.getHistoryMessageList(map).enqueue(new ReCallBackExtra<ChatMessageListVo>() {
            @Override
            public void response(ChatMessageListVo response) {
                super.response(response);
                List<ChatMessageListVo.Data> messages = response.getData();
                if (messages != null && messages.size() > 0) {
                    Collections.reverse(messages);
                    startMsgId = messages.get(0).getId();
                    messageAdapter.insert(messages);
                    rv.scrollToPosition(messages.size() - 1);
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
     * Synchronized because it runs on the Timer's thread as well as from send callbacks. It
     * returns early before the first load or while a text is being sent. It sends both window ends
     * and appends only ids above endMsgId. It also applies block, mute and withdraw states from
     * the reply's extra.
     */
    synchronized final void getLatestMessageList() {
        if (!initSuccess) return;
        if (duringCreate) return;
        Map<String, Object> map = new HashMap<>();
        map.put("conversationId", conversationId);
        map.put("lastMessageId", endMsgId);
        map.put("firstMessageId", startMsgId);
        map.put("pageSize", PAGE_SIZE);
        ReGo.getLatestMessageList(map).enqueue(new ReCallBackExtra<ChatMessageListVo>() {
            @Override
            public void response(ChatMessageListVo response) {
                super.response(response);
                List<ChatMessageListVo.Data> messages = response.getData();
                // Polls sent with the same endMsgId get the same new messages; those that an
                // earlier reply already added are dropped.
                if (messages != null) {
                    for (Iterator<ChatMessageListVo.Data> it = messages.iterator(); it.hasNext(); ) {
                        if (it.next().getId() <= endMsgId) it.remove();
                    }
                }
                if (messages != null && messages.size() > 0) {
                    // The last remaining item is taken as the newest, so the reply is expected in
                    // ascending id order.
                    endMsgId = messages.get(messages.size() - 1).getId();
                    // An empty adapter gets the list set as a whole; otherwise the items are
                    // appended.
                    if (messageAdapter.getItemCount() == 0) {
                        messageAdapter.setItems(messages);
                        messageAdapter.notifyDataSetChanged();
                    } else {
                        messageAdapter.addItems(messages);
                    }
                    if (linearLayoutManager != null) {
                        int lastVisItem = linearLayoutManager.findLastVisibleItemPosition();
                        List<ChatMessageListVo.Data> items = messageAdapter.getItems();
                        // lastVisItem is -1 while nothing is laid out yet, as when an empty
                        // conversation gets its first messages.
                        if (items != null && items.size() > 0 && lastVisItem >= 0) {
                            ChatMessageListVo.Data currentData = items.get(lastVisItem);
                            if (currentData != null) {
                                long currentMsgId = currentData.getId();
                                int state = currentData.getState();
                                // Scrolls to the end only when the last visible message is within
                                // PAGE_SIZE ids of the new end and its state is 0. With the last
                                // visible id at 100 and a new endMsgId of 110, 10 < 20 and the
                                // list follows. At 130 it stays where the user is reading.
                                if (endMsgId - currentMsgId < PAGE_SIZE && state == 0)
                                    rv.scrollToPosition(messageAdapter.getItemCount() - 1);
                            }
                        }
                    }
                }
                ChatMessageListVo.Extra extra = response.getExtra();
                // A block state of 1 closes the screen. The rest of this response still runs
                // afterwards.
                if (extra.getImGlobalBlackState() == 1) finish();
                imGlobalLockState = extra.getImGlobalLockState();
                // The enabled state of the input serves as the current mute flag, so the toast and
                // view changes happen only when the state flips, not on every poll.
                if (imGlobalLockState == 1) {
                    if (etContent.isEnabled()) {
                        imGlobalLockMessage = extra.getImGlobalLockMessage();
                        ToastUtil.show(mContext, LibStr.isEmpty(imGlobalLockMessage) ? "您已被系统禁言" : imGlobalLockMessage, 1);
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
                        ToastUtil.show(mContext, "禁言已解除", 1);
                        etContent.setText("");
                        etContent.setEnabled(true);
                        ivExpand.setClickable(true);
                        tvSend.setClickable(true);
                    }
                }
                // Marks each withdrawn id that is still in state 0 with the server's state and
                // redraws that row. Rows already changed, for example by withdrawMessage, are left
                // alone.
                List<ChatMessageListVo.Extra.WithdrawVo> withdrawMessageList = extra.getWithdrawMessageList();
                if (withdrawMessageList != null && withdrawMessageList.size() > 0) {
                    List<ChatMessageListVo.Data> data = messageAdapter.getItems();
                    for (ChatMessageListVo.Extra.WithdrawVo vo : withdrawMessageList) {
                        for (int i = 0; i < data.size(); i++) {
                            ChatMessageListVo.Data d = data.get(i);
                            if (d.getId() == vo.getId()) {
                                if (d.getState() == 0) {
                                    d.setState(vo.getState());
                                    messageAdapter.notifyItemChanged(i);
                                }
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
     * Sends the typed text. Empty input sends nothing. Mentions recorded in codeMap are swapped
     * for their stored values and the mentioned user ids are collected. Input stays disabled until
     * the request completes.
     */
    private void createMessage() {
        String content = etContent.getText().toString();
        if (LibStr.isEmpty(content)) return;
        List<Long> atUserIds = new ArrayList<>();
        if (codeMap.size() > 0) {
            for (String key : codeMap.keySet()) {
                String value = codeMap.get(key);
                if (key.contains("\\u005d")) {
                    key = key.replace("\\u005d", "]");
                }
                if (content.contains("@" + key)) {
                    if (!LibStr.isEmpty(value)) {
                        content = content.replace("@" + key, value);
                        // The user id is read from index 12 of the stored value up to its first
                        // comma. substring throws if the comma comes before index 12, and
                        // parseLong throws if that part is not numeric. This local shadows the
                        // userId field.
                        long userId = Long.parseLong(value.substring(12, value.indexOf(",")));
                        atUserIds.add(userId);
                    }
                }
            }
        }
        Log.e("MMM", content);
        Log.e("MMM", atUserIds.toString());
        Map<String, Object> map = new HashMap<>();
        // Type 0 marks a text message; it carries an empty data object.
        map.put("type", 0);
        map.put("conversationId", conversationId);
        map.put("content", content);
        map.put("data", new HashMap<>());
        // atUserIds is sent only when at least one mention matched.
        if (atUserIds.size() > 0) {
            map.put("atUserIds", atUserIds);
        }
        // Both flags are cleared again in complete(). response also clears duringCreate before its
        // own poll, because getLatestMessageList returns at once while the flag is set.
        duringCreate = true;
        tvSend.setEnabled(false);
        ReGo.createMessage(map).enqueue(new ReCallBack<IDResultVo>() {
            @Override
            public void response(IDResultVo response) {
                super.response(response);
                etContent.setText("");
                // The mention map is emptied only after a successful send, so a failed send keeps
                // the mentions for a retry.
                codeMap.clear();
                rv.scrollToPosition(messageAdapter.getItemCount() - 1);
                duringCreate = false;
                getLatestMessageList();
            }

            @Override
            public void complete() {
                super.complete();
                duringCreate = false;
                tvSend.setEnabled(true);
            }
        });
    }

    /**
     * Sends one uploaded image as type 1 with a fixed text label and the image bean as data, then
     * polls so it appears in the list.
     */
    private void createImageMessage(IMDataJsonImageBean data) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 1);
        map.put("conversationId", conversationId);
        map.put("content", "[图片消息]");
        map.put("data", data);
        ReGo.createMessage(map).enqueue(new ReCallBack<IDResultVo>() {
            @Override
            public void response(IDResultVo response) {
                super.response(response);
                etContent.setText("");
                rv.scrollToPosition(messageAdapter.getItemCount() - 1);
                getLatestMessageList();
            }
        });
    }

    /**
     * Sends the card passed through the intent. The label follows the type; types not listed keep
     * the default product label, and type 11 picks its label from the card's own type 1, 2 or 3. A
     * successful send hides the card row and polls.
     */
    private void createCustomMsg(int type, IMDataJsonCustomBean data) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("conversationId", conversationId);
        String content = "[产品信息]";
        switch (type) {
            case 2://纺织供应
                content = "[纺织供应]";
                break;
            case 3://纺织求购
                content = "[纺织求购]";
                break;
            case 4://服装外发
                content = "[服装外发]";
                break;
            case 5://服装接单
                content = "[服装接单]";
                break;
            case 9:
            case 10:
                content = "[商城]";
                break;
            case 11://动态信息
                int dataType = data.getType();
                content = dataType == 1 ? "[动态信息-求购]" : dataType == 2 ? "[动态信息-供应]" : dataType == 3 ? "[动态信息-库存]" : "[动态信息-其他]";
                break;
        }
        map.put("content", content);
        map.put("data", data);
        ReGo.createMessage(map).enqueue(new ReCallBack<IDResultVo>() {
            @Override
            public void response(IDResultVo response) {
                super.response(response);
                cl.setVisibility(View.GONE);
                rv.scrollToPosition(messageAdapter.getItemCount() - 1);
                getLatestMessageList();
            }
        });
    }


    /**
     * Every result goes to both managers, which sort out their own request codes.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        cameraPermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        albumPermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // matisseHelper turns the picker or camera result into the paths its callback uploads.
        matisseHelper.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 整个界面添加键盘监听，此处退出要移除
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
        // Both fields are set to null so onResume sees them empty and starts a fresh poller when
        // the screen returns.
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
        if (!isFirstLoad && timer == null && timerTask == null) {
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    try {
                        getLatestMessageList();
                    } catch (Exception e) {
                        Log.e("MMM", e.getMessage());
                    }
                }
            };
            timer.schedule(timerTask, 0, refreshTime);
            Log.e("MMM", "onResume schedule");
        }
    }

    /**
     * Builds the menu once and toggles it on later calls. measure(0, 0) measures with unspecified
     * sizes so the width is known before showing. The x offset right-aligns it to root with a 16
     * dp margin, and it sits 2 dp below the title bar. With root 1080 px wide, menu 300 px and 16
     * dp as 48 px, the offset is 732.
     */
    private void showPopup() {
        if (popupWindow == null) {
            popupWindow = new PopupWindow();
            View view = LayoutInflater.from(this).inflate(R.layout.ease_chat_pop, root, false);
            popupWindow.setClippingEnabled(false);
            popupWindow.setWidth(ActionBar.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ActionBar.LayoutParams.WRAP_CONTENT);
            popupWindow.setContentView(view);
            popupWindow.setOutsideTouchable(true);
            // A background plus outside-touchable lets a touch outside the PopupWindow dismiss it.
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            view.measure(0, 0);
            popupWindow.showAsDropDown(rlTitleBar, root.getWidth() - view.getMeasuredWidth() - DensityUtil.dp2px(16), DensityUtil.dp2px(2));
            view.findViewById(R.id.view_report).setOnClickListener(v -> {
                new ReportDialog.Builder(getActivity())
                        .setMasterId(chatUserId)
                        .setReportType(Definition.REPORT_TYPE_CHAT)
                        .setReportObject("聊天：" + tvTitle.getText())
                        .create().show();
                popupWindow.dismiss();
            });
        } else {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                View view = popupWindow.getContentView();
                popupWindow.showAsDropDown(rlTitleBar, root.getWidth() - view.getMeasuredWidth() - DensityUtil.dp2px(16), DensityUtil.dp2px(2));
            }
        }
    }

    /**
     * 跳转至用户界面
     */
    private void skipToUser() {
        Intent intent = new Intent(this, ContactInfoActivity.class);
        intent.putExtra("userId", chatUserId);
        startActivity(intent);
    }

    /**
     * 跳转至举报操作界面
     */
    private void skipToReport() {
        // Sends the chat partner as the reported user, together with the chat report type and the
        // title as the reported object.
        Intent intent = new Intent(this, ReportActivity.class);
        intent.putExtra("masterId", chatUserId);
        intent.putExtra("reportType", Definition.REPORT_TYPE_CHAT);
        intent.putExtra("reportObject", "聊天：" + tvTitle.getText());
        startActivity(intent);
    }

    /**
     * 判断软件盘是否显示
     */
    private boolean isSoftInputShown() {
        // Any height above zero counts as shown.
        return getSupportSoftInputHeight() != 0;
    }


    /**
     * 控制messageLayout显示，底部区域显示
     */
    private void showEmotionLayout() {
        // Falls back to the saved keyboard height when no keyboard is up, so the panel matches the
        // keyboard it replaces. The keyboard is hidden before the panel is sized and shown.
        int softInputHeight = getSupportSoftInputHeight();
        if (softInputHeight == 0) {
            softInputHeight = corePreference.getKeyboardHeight();
        }
        Log.e("MMM", "showEmotionLayout");
        // 隐藏软件盘
        hideSoftInput();
        // 显示底部区域
        rlExpand.getLayoutParams().height = softInputHeight;
        rlExpand.setVisibility(View.VISIBLE);
        if (rv != null && messageAdapter != null && messageAdapter.getItemCount() > 0) {
            rv.scrollToPosition(messageAdapter.getItemCount() - 1);
        }
    }

    /**
     * 隐藏底部区域，并且显示或隐藏软件盘
     *
     * @param showKeyBoard true 显示， false 不显示软件盘
     */
    private void hideEmotionLayout(boolean showKeyBoard) {
        // Acts only while the panel is shown, so a call with true while the panel is hidden does
        // not bring up the keyboard.
        if (rlExpand.isShown()) {
            rlExpand.setVisibility(View.GONE);
            if (showKeyBoard) {
                showSoftInput();
            }
        }
    }

    /**
     * 编辑框获取焦点，并显示软件盘
     */
    private void showSoftInput() {
        // Focus is requested first. Showing the keyboard and scrolling are posted so they run
        // after the focus change is handled.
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
     * 锁定内容高度，防止跳闪
     */
    private void lockContentHeight() {
        // Fixes the height of refreshLayout's parent to its current height and drops its weight to
        // 0, so the list does not stretch or shrink while the keyboard and panel swap. The casts
        // assume a RelativeLayout parent inside a LinearLayout. The new params take effect on the
        // next layout pass.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ((RelativeLayout) refreshLayout.getParent()).getLayoutParams();
        params.height = refreshLayout.getHeight();
        params.weight = 0.0F;
    }

    /**
     * 释放被锁定的内容高度
     */
    private void unlockContentHeightDelayed() {
        // After 200 ms, time for the keyboard to appear, the weight goes back to 1 and the list
        // can follow the window again. The fixed height set by lockContentHeight is left in place.
        etContent.postDelayed(() -> {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ((RelativeLayout) refreshLayout.getParent()).getLayoutParams();
            params.weight = 1.0F;
        }, 200L);
    }

    /**
     * 监听视图树
     */
    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // The first layout records the window height. Later, any change is taken as the
            // keyboard height, for example 2000 px recorded and 1200 px now gives 800. The value
            // is saved unless the stored one equals 400. It becomes the panel's minimum height,
            // and the list scrolls to the end.
            Rect r = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            //获取当前窗口实际的可见区域
            int height = r.height();
            if (mWindowHeight == 0) { // 应用的一开始的窗口大小
                // 记录初始全屏模式下window的高度
                mWindowHeight = height;
            } else {
                if (mWindowHeight != height) { // 当前窗口的高度改变了
                    int softInputHeight = mWindowHeight - height; // 计算软件盘高度
                    if (corePreference.getKeyboardHeight() != 400) {
                        corePreference.setKeyboardHeight(softInputHeight).commit();//保存软件盘高度
                    }
                    rlExpand.setMinimumHeight(softInputHeight);
                    if (rv != null && messageAdapter != null && messageAdapter.getItemCount() > 0) {
                        rv.scrollToPosition(messageAdapter.getItemCount() - 1);
                    }
                }
            }
        }
    };

    /**
     * 获取软件盘的高度
     */
    private int getSupportSoftInputHeight() {
        // Keyboard height is the root view height minus the bottom of the visible frame, less the
        // navigation bar. For example, 2340 minus 1500 minus 0 gives 840. Negative results become
        // 0, and any positive value is saved for showEmotionLayout to reuse.
        Rect r = new Rect();
        /*
         * decorView是window中的最顶层view，可以从window中通过getDecorView获取到decorView。
         * 通过decorView获取到程序显示的区域，包括标题栏，但不包括状态栏。
         */
        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        //获取屏幕的高度
        int screenHeight = getWindow().getDecorView().getRootView().getHeight();
        //计算软件盘的高度
        int softInputHeight = screenHeight - r.bottom;

        // 减去底部虚拟按键栏的高度
        softInputHeight = softInputHeight - getSoftButtonsBarHeight();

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
        // The difference between the real and the usable display height, 0 when there is none. For
        // example, 2340 real and 2214 usable gives 126.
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

    /**
     * Chooses between two URL prefixes by the OSS bucket name in the flavor metadata. The chosen
     * prefix is prepended to each uploaded image path.
     */
    private String getPrefix() {//图片路径
        if (BaseApplication.getInstance().getCoreFlavorMeta().getAliyunOssBucketName().equals("sxcloud-dev")) {
            return "http://oss-cdn.test.example/";
        } else {
            return "http://goods-oss.example/";
        }
    }

    @Override
    public void onMsgLongClicked(View view, ChatMessageListVo.Data data, int side) {//长按
        // Only sides 1 and 2 show the menu; 1 uses the right-hand layout and also offers
        // withdraw, 2 uses the left-hand one.
        if (side == 1 || side == 2) {
            showMsgLongClickPopup(view, data, side);
        }
    }

    @Override
    public boolean onAvatarLongClicked(View view, long userId, String userName) {
        return false;
    }

    /**
     * Builds a new menu for each press. Copy is offered only for type 0 text messages, and
     * withdraw only on side 1. Both views are measured first so the menu size is known when
     * placing it.
     */
    private void showMsgLongClickPopup(View view, ChatMessageListVo.Data data, int side) {
        long id = data.getId();
        long senderUserId = data.getUserId();
        PopupWindow window = new PopupWindow();
        View popView = LayoutInflater.from(mContext).inflate(side == 1 ? R.layout.sx_popup_chat_msg_right : R.layout.sx_popup_chat_msg_left2, root, false);
        window.setClippingEnabled(false);
        window.setWidth(ActionBar.LayoutParams.WRAP_CONTENT);
        window.setHeight(ActionBar.LayoutParams.WRAP_CONTENT);
        window.setContentView(popView);
        window.setOutsideTouchable(true);
        window.setBackgroundDrawable(new ColorDrawable());
        TextView tvCopy = popView.findViewById(R.id.tv_copy);
        if (data.getType() == 0) {
            tvCopy.setVisibility(View.VISIBLE);
            tvCopy.setOnClickListener(v -> {
                window.dismiss();
                String content = data.getContent();
                copyContentToClipboard(content);
            });
        } else {
            tvCopy.setVisibility(View.GONE);
        }
        popView.measure(0, 0);
        view.measure(0, 0);
        int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        // For side 1 the popup is placed to the left of the view with a 10 dp gap; otherwise
        // at its left edge. In both cases it sits just above the view.
        window.showAtLocation(view, Gravity.NO_GRAVITY, side == 1 ? (loc[0] - popView.getMeasuredWidth() - DensityUtil.dp2px(10)) : loc[0], loc[1] - popView.getMeasuredHeight());
        if (side == 1) {
            TextView tvWithdraw = popView.findViewById(R.id.tv_withdraw);
            tvWithdraw.setOnClickListener(v -> {
                window.dismiss();
                withdrawMessage(id);
            });
        }
    }

    /**
     * Empty content is skipped without a toast; otherwise the text goes to the clipboard as plain
     * text.
     */
    private void copyContentToClipboard(String content) {
        if (!LibStr.isEmpty(content)) {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", content);
            cm.setPrimaryClip(mClipData);
            ToastUtil.show(this, "已复制");
        }
    }

    /**
     * After the server accepts, it searches from the end of the list and marks the first item with
     * this id as state 1, then stops. Polls change only state-0 rows, so this mark is not
     * overwritten by them.
     */
    private void withdrawMessage(long msgId) {
        ReGo.withdrawMessage(msgId).enqueue(new ReCallBack<IDResultVo>() {
            @Override
            public void response(IDResultVo data) {
                super.response(data);
                List<ChatMessageListVo.Data> list = messageAdapter.getItems();
                for (int i = list.size() - 1; i >= 0; i--) {
                    ChatMessageListVo.Data d = list.get(i);
                    if (d.getId() == msgId) {
                        d.setState(1);
                        messageAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        });
    }
}
