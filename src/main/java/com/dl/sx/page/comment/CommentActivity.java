/*
 * Shows the comments on one item, chosen by the masterId and moduleId extras, as a paged list,
 * with a second panel that slides in from the right to show the paged replies to one chosen
 * comment. CommentAdapter reports taps back through its listener: opening a comment's replies or
 * replying stores that comment in operateComment, which the reply list, the reply dialogs and
 * reply creation all read afterwards. Each list keeps its own page index. Page 0 replaces the
 * adapter's items and any higher page appends to them. Posting a comment reloads the comment list
 * from page 0, and posting a reply reloads the replies only while the reply panel is marked open.
 */
package com.dl.sx.page.comment;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.core.BaseApplication;
import com.dl.sx.core.BaseVo2;
import com.dl.sx.event.CommentCreateEvent;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.EditLineDialog;
import com.dl.sx.util.CheckStoreUtil;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.CommentListVo2;
import com.dl.sx.vo.ReplyListVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CommentActivity extends BaseActivity {
    private static final int COMMENT_PAGE_SIZE = 20;
    private static final int REPLY_PAGE_SIZE = 20;
    @BindView(R.id.view_blank)
    protected View viewBlank;
    @BindView(R.id.iv_close_comment)
    protected ImageView ivCloseComment;
    @BindView(R.id.smart_refresh_layout_comment)
    protected SmartRefreshLayout smartRefreshLayoutComment;
    @BindView(R.id.rv_comment)
    protected RecyclerView rvComment;
    @BindView(R.id.view_edit_comment)
    protected View viewEditComment;

    @BindView(R.id.iv_comment_user_avatar)
    protected ImageView ivCommentUserAvatar;
    @BindView(R.id.tv_comment_user_name)
    protected TextView tvCommentUserName;
    @BindView(R.id.tv_comment_content)
    protected TextView tvCommentContent;
    @BindView(R.id.tv_comment_date)
    protected TextView tvCommentDate;
    @BindView(R.id.view_reply)
    protected View viewReply;
    @BindView(R.id.iv_close_reply)
    protected ImageView ivCloseReply;
    @BindView(R.id.smart_refresh_layout_reply)
    protected SmartRefreshLayout smartRefreshLayoutReply;
    @BindView(R.id.rv_reply)
    protected RecyclerView rvReply;
    @BindView(R.id.view_edit_reply)
    protected View viewEditReply;

    private CommentAdapter commentAdapter;
    private ReplyAdapter replyAdapter;

    /**
     * Page 0 makes the next response replace the list, and any higher page makes it append.
     */
    private int commentPageIndex = 0;
    /**
     * Set to -1 when the reply panel is closed, so commentReplyCreate skips reloading replies. It
     * starts at 0, so reloads also happen before the panel has ever been closed.
     */
    private int replyPageIndex = 0;

    /**
     * The comment whose replies are shown or being answered. It stays null until the first
     * reply-list or reply tap.
     */
    private CommentListVo2.Data operateComment = null;
    private EditLineDialog commentEditDialog;
    private EditLineDialog replyEditDialog;

    private long masterId;
    private int moduleId;
    private DateFormat dateFormatter = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sx_activity_comment);

        // All three extras default to 0 when the caller did not supply them.
        masterId = getIntent().getLongExtra("masterId", 0);
        moduleId = getIntent().getIntExtra("moduleId", 0);
        long publisherId = getIntent().getLongExtra("publisherId", 0);
        // Long.parseLong throws NumberFormatException if the stored login id is not a decimal
        // number.
        long userId = Long.parseLong(BaseApplication.getInstance().getLoginUserId());
        viewBlank.setOnClickListener(v -> finish());
        ivCloseComment.setOnClickListener(v -> finish());

        commentAdapter = new CommentAdapter(publisherId, userId);
        rvComment.setLayoutManager(new LinearLayoutManager(this));
        rvComment.setAdapter(commentAdapter);
        commentAdapter.setListener(new CommentAdapter.Listener() {
            @Override
            public void onOpenReplyList(CommentListVo2.Data item) {
                operateComment = item;

                SxGlide.load(CommentActivity.this, ivCommentUserAvatar, item.getUserHeadUrl(), R.drawable.default_avatar, R.drawable.default_avatar);

                String name = item.getUserName();
                String nameShow = name;
                // Names longer than 10 characters are cut to 10 plus an ellipsis, so a
                // 12-character name shows its first 10 characters followed by "…".
                if (name.length() > 10) {
                    nameShow = name.substring(0, 10) + "…";
                }

                tvCommentUserName.setText(nameShow);
                tvCommentContent.setText(item.getContent());
                tvCommentDate.setText(dateFormatter.format(new Date(item.getCreateTime())));

                ivCommentUserAvatar.setOnClickListener(v -> CheckStoreUtil.skip(getActivity(), item.getUserId()));

                replyAdapter.setCommentUserId(item.getUserId());
                replyAdapter.setUserId(userId);
                // Clears the previous comment's replies at once, so they are not shown while the
                // new page loads.
                replyAdapter.getItems().clear();
                replyAdapter.notifyDataSetChanged();

                int width = viewReply.getWidth();
                // Slides the panel from one full width to the right, which is off screen, back to
                // 0 so it covers the comment list.
                ObjectAnimator animator = ObjectAnimator.ofFloat(viewReply, "translationX", width, 0);
                animator.setDuration(300);
                animator.start();

                // Resets to page 0 so the response replaces the list rather than appending. This
                // also reopens reloads after a close set the index to -1.
                replyPageIndex = 0;
                getCommentReplyList();
            }

            @Override
            public void onReply(CommentListVo2.Data item) {
                operateComment = item;
                fnShowReplyEdit();
            }
        });

        smartRefreshLayoutComment.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A load-more asks for the next page. The response appends because the index is
                // then above 0.
                commentPageIndex = commentPageIndex + 1;
                getCommentList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                commentPageIndex = 0;
                getCommentList();
            }
        });
        commentEditDialog = new EditLineDialog(this);
        viewEditComment.setOnClickListener(v -> {
            fnShowCommentEdit();
        });

        ivCloseReply.setOnClickListener(v -> {
            // Marks the panel closed, then slides it back out by its own width.
            replyPageIndex = -1;

            int width = viewReply.getWidth();
            ObjectAnimator animator = ObjectAnimator.ofFloat(viewReply, "translationX", 0, width);
            animator.setDuration(300);
            animator.start();
        });
        replyAdapter = new ReplyAdapter();
        rvReply.setLayoutManager(new LinearLayoutManager(this));
        rvReply.setAdapter(replyAdapter);
        replyAdapter.setListener(data -> {
            String name = data.getUserName();
            String nameShow = name;
            if (name.length() > 10) {
                nameShow = name.substring(0, 10) + "…";
            }

            // Tapping a reply answers that reply, so its id is sent as toReplyId, while the
            // comment stays operateComment.
            replyEditDialog.show("回复 " + nameShow, content -> {
                commentReplyCreate(content, data.getId());
            });
        });

        smartRefreshLayoutReply.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                replyPageIndex = replyPageIndex + 1;
                getCommentReplyList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                replyPageIndex = 0;
                getCommentReplyList();
            }
        });
        replyEditDialog = new EditLineDialog(this);
        viewEditReply.setOnClickListener(v -> {
            fnShowReplyEdit();
        });

        // The width is 0 until layout, so hiding the panel off screen is deferred until after the
        // view has been measured.
        viewReply.post(() -> viewReply.setTranslationX(viewReply.getWidth()));

        getCommentList();
    }

    private void fnShowCommentEdit() {
        commentEditDialog.show("留言", this::commentCreate);
    }

    private void fnShowReplyEdit() {
        String name = operateComment.getUserName();
        String nameShow = name;
        if (name.length() > 10) {
            nameShow = name.substring(0, 10) + "…";
        }

        // A toReplyId of 0 answers the comment itself rather than one of its replies.
        replyEditDialog.show("回复 " + nameShow, content -> commentReplyCreate(content, 0));
    }

    private void getCommentList() {
        Map<String, Object> par = new HashMap<>();
        // The index is read again in the callback, so a refresh or load-more that changes it
        // before the response arrives changes whether the response replaces or appends.
        par.put("pageIndex", commentPageIndex);
        par.put("pageSize", COMMENT_PAGE_SIZE);
        par.put("moduleId", moduleId);
        par.put("masterId", masterId);
        ReGo.getCommentList(par).enqueue(new ReCallBack<CommentListVo2>() {
            @Override
            public void response(CommentListVo2 vo) {
                super.response(vo);
                if (commentPageIndex == 0) {
                    commentAdapter.setItems(vo.getData());
                } else {
                    commentAdapter.addItems(vo.getData());
                }
                // Lets the adapter show its blank row, which CommentAdapter maps to view type -1
                // at position 0 when showBlank() holds.
                commentAdapter.setBlankViewEnabled(true);
                commentAdapter.notifyDataSetChanged();
            }

            @Override
            public void complete() {
                super.complete();
                dismissSilentLayer();

                // Both indicators are stopped whichever gesture started the request, and on
                // failure as well as on success.
                smartRefreshLayoutComment.finishRefresh();
                smartRefreshLayoutComment.finishLoadMore();
            }
        });
        showSilentLayer();
    }

    private void getCommentReplyList() {
        Map<String, Object> par = new HashMap<>();
        par.put("pageIndex", replyPageIndex);
        par.put("pageSize", REPLY_PAGE_SIZE);
        // Requires operateComment to have been set by a reply-list or reply tap.
        par.put("commentId", operateComment.getId());
        ReGo.getCommentReplyList(par).enqueue(new ReCallBack<ReplyListVo>() {
            @Override
            public void response(ReplyListVo vo) {
                super.response(vo);
                if (replyPageIndex == 0) {
                    replyAdapter.setItems(vo.getData());
                } else {
                    replyAdapter.addItems(vo.getData());
                }
                replyAdapter.setBlankViewEnabled(true);
                replyAdapter.notifyDataSetChanged();
            }

            @Override
            public void complete() {
                super.complete();
                dismissSilentLayer();

                smartRefreshLayoutReply.finishRefresh();
                smartRefreshLayoutReply.finishLoadMore();
            }
        });
        showSilentLayer();
    }

    private void commentCreate(String content) {
        Map<String, Object> par = new HashMap<>();
        par.put("id", masterId);
        par.put("moduleId", moduleId);
        par.put("content", content);
        ReGo.commentCreate(par).enqueue(new ReCallBack<BaseVo2>() {
            @Override
            public void response(BaseVo2 vo) {
                super.response(vo);
                ToastUtil.show(getActivity(), "留言成功");
                // Tells the activity that started this screen that a comment was added.
                setResult(Activity.RESULT_OK);
                // Reloads from page 0 so the new comment appears in the list.
                commentPageIndex = 0;
                getCommentList();

                // Carries masterId and moduleId so subscribers elsewhere can tell which item
                // gained a comment.
                CommentCreateEvent event = new CommentCreateEvent();
                event.setMasterId(masterId);
                event.setModuleId(moduleId);
                EventBus.getDefault().post(event);
            }

            @Override
            public void complete() {
                super.complete();
                dismissProgressLayer();
            }
        });
        showProgressLayer();
    }

    private void commentReplyCreate(String content, long replyId) {
        Map<String, Object> par = new HashMap<>();
        par.put("commentId", operateComment.getId());
        par.put("toReplyId", replyId);
        par.put("content", content);
        ReGo.commentReplyCreate(par).enqueue(new ReCallBack<BaseVo2>() {
            @Override
            public void response(BaseVo2 vo) {
                super.response(vo);
                ToastUtil.show(getActivity(), "回复成功");
                // Bumps the count locally instead of refetching the comments. Going from 0 to 1
                // makes the adapter show the "回复" count label for that comment.
                operateComment.setReplyCount(operateComment.getReplyCount() + 1);
                commentAdapter.notifyDataSetChanged();
                // A value of -1 means the panel was closed, so only an open panel is refreshed
                // from page 0.
                if (replyPageIndex >= 0) {
                    replyPageIndex = 0;
                    getCommentReplyList();
                }
            }

            @Override
            public void complete() {
                super.complete();
                dismissProgressLayer();
            }
        });
        showProgressLayer();
    }
}
