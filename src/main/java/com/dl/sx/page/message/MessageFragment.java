package com.dl.sx.page.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dl.sx.R;
import com.dl.sx.core.BaseFragment;
import com.dl.sx.event.DynamicAllRefreshEvent;
import com.dl.sx.event.HomeRefreshEvent;
import com.dl.sx.event.MessageRefreshEvent;
import com.dl.sx.event.ProductRefreshEvent;
import com.dl.sx.event.UserRefreshEvent;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.ConfirmDialog;
import com.dl.sx.page.MessageAdapter;
import com.dl.sx.page.contact.ContactActivity;
import com.dl.sx.page.im.ChatActivity;
import com.dl.sx.page.im.ConversationAdapter;
import com.dl.sx.page.navigation.NavigationActivity;
import com.dl.sx.page.navigation.NetErrorFragment;
import com.dl.sx.util.PhoneCheckUtil;
import com.dl.sx.util.StatusBarUtil;
import com.dl.sx.vo.IDResultVo;
import com.dl.sx.vo.IMUserListVo;
import com.dl.sx.vo.MessageCountVo;
import com.dl.sx.vo.MessageVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageFragment extends BaseFragment implements ConversationAdapter.ConversationListener, OnRefreshListener {

    @BindView(R.id.view_fit_status_bar)
    Space viewFitStatusBar;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.srl_inner)
    SmartRefreshLayout srlInner;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rv_personal)
    RecyclerView rvPersonal;
    @BindView(R.id.constraint_net_error)
    ConstraintLayout constraintNetError;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    private Context mContext;
    private MessageAdapter messageAdapter;
    private ConversationAdapter adapter;
    private boolean isFirstLoad = true;
    private NetErrorFragment errorFragment;
    private Timer timer;
    private TimerTask timerTask;
    private final static long refreshTime = 10000;

    public MessageFragment() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeEvent(MessageRefreshEvent refreshEvent) {
        Log.e("MMM", "messageRefresh");
        getPersonalUserList();
        getMessageCount();
    }

    @Override
    public void onStart() {
        super.onStart();
        registerEventBus();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sx_fragment_message, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        int stateHeight = StatusBarUtil.getStateBarHeight(mContext);
        viewFitStatusBar.setMinimumHeight(stateHeight);

        srl.setOnRefreshListener(this);

        MessageVo msgAnnouncement = initMsgItem(R.drawable.icon_message_announcement, R.string.announcement, AnnouncementMessageActivity.class);
        MessageVo msgNotice = initMsgItem(R.drawable.icon_message_notice, R.string.notice, NoticeMessageActivity.class);
        MessageVo msgAddressBook = initMsgItem(R.drawable.icon_message_address_book, R.string.address_book, ContactActivity.class);

        messageAdapter = new MessageAdapter(mContext);
        messageAdapter.setItems(Arrays.asList(msgAnnouncement, msgNotice, msgAddressBook));
        rv.setAdapter(messageAdapter);
        rv.setLayoutManager(new GridLayoutManager(mContext, 3));

        adapter = new ConversationAdapter(mContext);
        adapter.setConversationListener(this);
        rvPersonal.setAdapter(adapter);
        rvPersonal.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private MessageVo initMsgItem(int iconId, int nameId, Class<?> cls) {
        MessageVo messageVo = new MessageVo();
        messageVo.setIconId(iconId);
        messageVo.setName(getString(nameId));
        messageVo.setCls(cls);
        return messageVo;
    }

    @Override
    public void onResume() {
        super.onResume();

        getMessageCount();

        if (timer == null && timerTask == null) {
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    if (MessageFragment.this.isResumed()) {
                        getPersonalUserList();
                    }
                }
            };
            timer.schedule(timerTask, 0, refreshTime);
            Log.e("MMM", "onResume schedule");
        }

        if (!isFirstLoad) {
            getPersonalUserList();
        }
    }

    @Override
    public void onStop() {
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
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
            Log.e("MMM", "onDestroy cancel");
        }

        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }

        unregisterEventBus();
    }


    private void getMessageCount() {
        ReGo.getMessageCount().enqueue(new ReCallBack<MessageCountVo>() {
            @Override
            public void response(MessageCountVo messageCountVo) {
                super.response(messageCountVo);
                MessageCountVo.Data data = messageCountVo.getData();
                int announcementCount = data.getAnnouncementReadCount();
                int imCount = data.getImReadCount();
                data.getCommentReadCount();
                data.getCommentReplyReadCount();
                int noticeCount = data.getNoticeReadCount();
                messageAdapter.getItem(0).setCount(announcementCount);
                messageAdapter.getItem(1).setCount(noticeCount);
                messageAdapter.notifyDataSetChanged();
                ((NavigationActivity) mContext).setTvMessageCount(announcementCount + imCount + noticeCount);
            }

            @Override
            public void complete() {
                super.complete();

            }
        });
    }

    private void getPersonalUserList() {
        ReGo.getPersonalUserList().enqueue(new ReCallBack<IMUserListVo>() {
            @Override
            public void response(IMUserListVo imUserListVo) {
                super.response(imUserListVo);
                List<IMUserListVo.Data> items = imUserListVo.getData();
                boolean refresh = true;
                List<IMUserListVo.Data> oldItems = adapter.getItems();
                if (oldItems != null && oldItems.size() > 0 && items != null && items.size() > 0 && oldItems.size() == items.size()) {
                    refresh = false;
                    for (int i = 0; i < oldItems.size(); i++) {
                        if (oldItems.get(i).getType() != items.get(i).getType()) {
                            refresh = true;
                            break;
                        }

                        IMUserListVo.Data.SingleChat oldSinChat = oldItems.get(i).getSingleChat();
                        IMUserListVo.Data.Service oldSer = oldItems.get(i).getService();

                        int oldCount;
                        int newCount;
                        long oldId;
                        long newId;
                        if (oldSinChat != null) {
                            oldCount = oldSinChat.getUnreadMessageCount();
                            newCount = items.get(i).getSingleChat().getUnreadMessageCount();
                            oldId = oldSinChat.getId();
                            newId = items.get(i).getSingleChat().getId();
                        } else {
                            oldCount = oldSer.getUnreadArticleCount();
                            newCount = items.get(i).getService().getUnreadArticleCount();
                            oldId = oldSer.getId();
                            newId = items.get(i).getService().getId();
                        }

                        if (oldId != newId) {
                            refresh = true;
                            break;
                        }
                        if (oldCount != newCount) {
                            refresh = true;
                            break;
                        }
                    }
                }

                if (items != null && items.size() > 0) {
                    if (refresh) {
                        adapter.setItems(items);
                    }
                } else {
                    adapter.setBlankViewEnabled(true);
                }
                if (refresh) {
                    adapter.notifyDataSetChanged();
                }
                if (errorFragment != null && !errorFragment.isHidden()) {
                    hideNetError();
                }

            }

            @Override
            public void complete() {
                super.complete();
                srl.finishRefresh();
                isFirstLoad = false;
            }

            @Override
            public void failure() {
                super.failure();
                showNetError();
            }
        });
    }

    private void showNetError() {
        if (!isAdded()) {
            return;
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (errorFragment == null) {
            errorFragment = new NetErrorFragment();
            errorFragment.setOnRefreshClickListener(() -> {
                srl.autoRefresh();
                EventBus.getDefault().post(new HomeRefreshEvent());
                EventBus.getDefault().post(new DynamicAllRefreshEvent());
                EventBus.getDefault().post(new ProductRefreshEvent());
                EventBus.getDefault().post(new UserRefreshEvent());
            });
            transaction.add(R.id.constraint_net_error, errorFragment);
        } else {
            transaction.show(errorFragment);
        }
        rv.setVisibility(View.GONE);
        rvPersonal.setVisibility(View.GONE);
        constraintNetError.setVisibility(View.VISIBLE);
        transaction.commitAllowingStateLoss();
    }

    private void hideNetError() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (errorFragment != null) {
            transaction.hide(errorFragment);
        }
        rv.setVisibility(View.VISIBLE);
        rvPersonal.setVisibility(View.VISIBLE);
        constraintNetError.setVisibility(View.GONE);
        transaction.commitAllowingStateLoss();
    }

    @OnClick(R.id.tv_operate)
    public void onViewClicked() {
        startActivity(new Intent(mContext, ContactActivity.class));
    }

    private void personalConversationDelete(long id, int position) {
        ReGo.personalConversationDelete(id).enqueue(new ReCallBack<IDResultVo>() {
            @Override
            public void response(IDResultVo idResultVo) {
                super.response(idResultVo);
                adapter.getItems().remove(position);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onDeleted(long id, int position) {
        ConfirmDialog dialog = new ConfirmDialog(mContext);
        dialog.setTitle("提示");
        dialog.setContent("是否删除会话？");
        dialog.show(view -> {
            personalConversationDelete(id, position);
        });
    }

    @Override
    public void onClicked(long id, long userId, String userName, int position) {
        ReGo.personalConversationCreate(userId).enqueue(new ReCallBack<IDResultVo>() {
            @Override
            public void response(IDResultVo idResultVo) {
                super.response(idResultVo);
                Intent intent = new Intent(mContext, ChatActivity.class);
                intent.putExtra("conversationId", id);
                intent.putExtra("title", userName);
                intent.putExtra("chatUserId", userId);
                startActivity(intent);
            }

            @Override
            public void failed(IDResultVo idResultVo) {
                super.failed(idResultVo);
                if (idResultVo.getCode() == 4 || idResultVo.getCode() == 5) {
                    PhoneCheckUtil.showRealAuthDialog(mContext, idResultVo.getMessage());
                }
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getMessageCount();
        getPersonalUserList();
    }

    public void scrollToTop() {
        if (scrollView != null) {
            scrollView.smoothScrollTo(0, 0);
        }
    }
}
