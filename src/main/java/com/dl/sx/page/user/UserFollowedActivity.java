/*
 * Shows the current user's followed users as a paged list with pull-to-refresh and load-more,
 * where each row can follow or unfollow that user or open them. fnRequest reloads page 0 and
 * replaces the adapter's rows, while fnLoadMore appends the page at pageIndex, so both share that
 * counter. Follow and unfollow calls take the "follow" lock and update the matching row's state on
 * success or on the matching API code. They then release the lock and post UserUpdatedEvent. A
 * UserUpdatedEvent reaching onFollowUpdateEvent hands a reload to cacheEvent, and onResume calls
 * handleEvents.
 */
package com.dl.sx.page.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.core.Definition;
import com.dl.sx.event.UserUpdatedEvent;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.util.CheckStoreUtil;
import com.dl.sx.vo.FollowedUserListVo;
import com.dl.sx.vo.IDResultVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserFollowedActivity extends BaseActivity {
    @BindView(R.id.tv_empty)
    protected TextView tvEmpty;
    @BindView(R.id.srl)
    protected SmartRefreshLayout srl;
    @BindView(R.id.rv)
    protected RecyclerView rv;
    /**
     * Holds the shown rows: fnRequest replaces them, fnLoadMore appends to them, and the follow
     * calls find rows in them by user id.
     */
    private FollowedAdapter followedAdapter;
    private int pageSize = 10;
    /**
     * Index of the next page fnLoadMore asks for; it is 0 after a refresh that found nothing and 1
     * after one that returned rows.
     */
    private int pageIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sx_activity_followed);

        followedAdapter = new FollowedAdapter(this);

        rv.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        rv.setAdapter(followedAdapter);

        // The follow buttons pass the row's user id to the network methods below, and a tap on the
        // row itself passes that id to CheckStoreUtil.skip.
        followedAdapter.setFollowListener(new FollowedAdapter.FollowListener() {
            @Override
            public void followDeleteClicked(View view, FollowedUserListVo.Data data, int position) {
                fnDeleteFollow(data.getUserId());
            }

            @Override
            public void followCreateClicked(View view, FollowedUserListVo.Data data, int position) {
                fnCreateFollow(data.getUserId());
            }

            @Override
            public void itemClicked(View view, FollowedUserListVo.Data data, int position) {
                CheckStoreUtil.skip(UserFollowedActivity.this, Long.valueOf(data.getUserId()));
            }
        });

        srl.setOnRefreshListener(refreshLayout -> fnRequest()); // 设置下拉刷新监听
        srl.setOnLoadMoreListener(refreshLayout -> fnLoadMore()); // 设置上拉加载监听


        registerEventBus();
        // The first page loads at once, without waiting for a pull.
        fnRequest();
    }

    // 处理onResume
    @Override
    protected void onResume() {
        super.onResume();
        handleEvents();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUpdateEvent(UserUpdatedEvent event) {
        // The reload goes to cacheEvent under the key "userUpdated" instead of running here, and
        // onResume calls handleEvents. fnCreateFollow and fnDeleteFollow post this same event
        // type.
        cacheEvent("userUpdated", () -> {
            fnRequest();
        });
    }

    /**
     * Always asks for page 0 and replaces the list. An empty first page hides the list and shows
     * tvEmpty, and a later non-empty first page shows the list again.
     */
    private void fnRequest() {
        // Reset at once, before any response arrives; the request itself always passes 0 rather
        // than pageIndex.
        pageIndex = 0;
        ReGo.getMyFollows(pageSize, 0).enqueue(new ReCallBack<FollowedUserListVo>() {
            @Override
            public void response(FollowedUserListVo vo) {
                super.response(vo);
                List<FollowedUserListVo.Data> list = vo.getData();
                if (list.size() == 0) {
                    followedAdapter.setItems(list);
                    followedAdapter.notifyDataSetChanged();
                    tvEmpty.setVisibility(View.VISIBLE);
                    srl.setVisibility(View.GONE);
                    return;
                }
                tvEmpty.setVisibility(View.GONE);
                srl.setVisibility(View.VISIBLE);
                followedAdapter.setItems(list);
                // The blank view is switched on only when the first page has rows.
                followedAdapter.setBlankViewEnabled(true);
                followedAdapter.notifyDataSetChanged();
                // pageIndex becomes 1 here, so the next fnLoadMore asks for page 1 with a page
                // size of 10.
                pageIndex += 1;
            }

            @Override
            public void complete() {
                super.complete();
                // Called from complete() rather than response(), so the early return for an empty
                // list does not skip it.
                srl.finishRefresh();
            }
        });
    }

    private void fnLoadMore() {
        ReGo.getMyFollows(pageSize, pageIndex).enqueue(new ReCallBack<FollowedUserListVo>() {
            @Override
            public void response(FollowedUserListVo vo) {
                super.response(vo);
                List<FollowedUserListVo.Data> list = vo.getData();
                // An empty page adds nothing and leaves pageIndex as it was, so the next pull asks
                // for that same index again.
                if (list.size() > 0) {
                    followedAdapter.addItems(list);
                    followedAdapter.notifyDataSetChanged();
                    pageIndex += 1;
                }
            }

            @Override
            public void complete() {
                super.complete();
                // Ends the load-more animation, from complete() like finishRefresh above.
                srl.finishLoadMore();
            }
        });
    }

    // 关注用户
    private void fnCreateFollow(final long id) {
        // Takes the "follow" lock without checking it first; complete() releases it.
        lock("follow");
        ReGo.followCreate(id).enqueue(new ReCallBack<IDResultVo>() {
            @Override
            public void response(IDResultVo result) {
                super.response(result);
                // The row is looked up by user id when the response arrives, not by the position
                // passed to the listener; state 0 is the followed state here.
                int pos = followedAdapter.getItemPosition(m -> id == m.getUserId());
                followedAdapter.getItems().get(pos).setState(0);
                followedAdapter.notifyItemChanged(pos);
            }

            @Override
            public void failed(IDResultVo result) {
                super.failed(result);
                String code = String.valueOf(result.getCode());
                // A failure whose code equals API_CODE_FOLLOWED_TRUE also sets the row to followed
                // (0), the same as a success.
                if (Definition.API_CODE_FOLLOWED_TRUE.equals(code)) {
                    int pos = followedAdapter.getItemPosition(m -> id == m.getUserId());
                    followedAdapter.getItems().get(pos).setState(0);
                    followedAdapter.notifyItemChanged(pos);
                }
            }

            @Override
            public void complete() {
                super.complete();
                // Releases the "follow" lock taken at the start of fnCreateFollow. complete()
                // therefore runs on success and on failure.
                releaseLock("follow");

                // The event carries the user id and is posted from complete(), so it goes out
                // whether the request succeeded or failed.
                UserUpdatedEvent event = new UserUpdatedEvent();
                event.setUserId(id);
                EventBus.getDefault().post(event);
            }
        });
    }

    // 取消关注
    private void fnDeleteFollow(final long id) {
        // Returns without a request while the "follow" lock is held, that is while an earlier
        // follow or unfollow call has not reached complete(). A repeated tap during that time does
        // nothing.
        if (getLockCount("follow") > 0) {
            return;
        }
        lock("follow");
        ReGo.followDelete(id).enqueue(new ReCallBack<IDResultVo>() {
            @Override
            public void response(IDResultVo result) {
                super.response(result);
                int pos = followedAdapter.getItemPosition(m -> id == m.getUserId());
                // State 1 marks the row as no longer followed; the row stays in the list until the
                // next reload.
                followedAdapter.getItems().get(pos).setState(1);
                followedAdapter.notifyItemChanged(pos);
            }

            @Override
            public void failed(IDResultVo result) {
                super.failed(result);
                String code = String.valueOf(result.getCode());
                // Code 604 sets the row to the not-followed state (1), the same as a success.
                if (Definition.API_CODE_FOLLOWED_FALSE.equals(code)) {
                    int pos = followedAdapter.getItemPosition(m -> id == m.getUserId());
                    followedAdapter.getItems().get(pos).setState(1);
                    followedAdapter.notifyItemChanged(pos);
                }
            }

            @Override
            public void complete() {
                super.complete();
                // Releases the lock checked at the top of this method, then posts UserUpdatedEvent
                // with the user id, as fnCreateFollow does.
                releaseLock("follow");

                UserUpdatedEvent event = new UserUpdatedEvent();
                event.setUserId(id);
                EventBus.getDefault().post(event);
            }
        });
    }
}
