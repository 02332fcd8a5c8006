/*
 * Binds the replies under one comment into a list, and each row gets either a full layout or a
 * short notice layout. getItemViewType chooses between them. A row is full when the viewing id
 * equals the comment author's id, is in ADMINS, or matches the reply's author, or when the reply's
 * author is the comment's author. onCreateItemViewHolder inflates the matching holder, and
 * onBindItemViewHolder checks the holder class to decide what to fill in. The listener must be set
 * before rows are tapped, because reply taps call it directly.
 */
package com.dl.sx.page.comment;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.util.CheckStoreUtil;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.ReplyListVo;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ReplyAdapter extends SmartRecyclerAdapter<ReplyListVo.Data> {

    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_HIDE = 1;

    /**
     * User ids that see every reply in full, whoever wrote it.
     */
    private static final List<Long> ADMINS = new ArrayList<Long>() {{
        add(71L);
        add(10862L);
        add(12460L);
    }};

    private DateFormat dateFormatter;
    private MovementMethod movementMethod;
    /**
     * Both ids start at 0 until their setters run, so before that they compare equal and every row
     * takes TYPE_NORMAL.
     */
    private long commentUserId;
    private long userId;
    private Listener listener;

    public ReplyAdapter() {
        // "HH" is the 24-hour field, so 09:30 and 21:30 print as "09:30" and "21:30".
        dateFormatter = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
        movementMethod = new LinkMovementMethod();
    }

    public void setCommentUserId(long commentUserId) {
        this.commentUserId = commentUserId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setListener(ReplyAdapter.Listener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The blank row at position 0 returns -1, which onCreateItemViewHolder sends to the
        // library's blank holder, and no item is read for it.
        if (position == 0 && showBlank()) {
            return -1;
        }
        // Example with viewing id 5 and comment author 9: a reply by 7 gives TYPE_HIDE, while a
        // reply by 9 or by 5 gives TYPE_NORMAL.
        return userId == commentUserId || ADMINS.contains(userId) || getItems().get(position).getUserId() == commentUserId || getItems().get(position).getUserId() == userId ? TYPE_NORMAL : TYPE_HIDE;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == -1) {
            return onCreateBlankViewHolder(parent, viewType);
        }
        if (viewType == TYPE_NORMAL) {
            return new ReplyAdapter.NormalHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sx_recycler_comment_reply, parent, false));
        } else {
            return new ReplyAdapter.HideHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sx_recycler_comment_reply_hide, parent, false));
        }
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder viewHolder, final ReplyListVo.Data vo, int position) {
        // Only TYPE_NORMAL rows get a NormalHolder, so the else branch fills the notice layout.
        if (viewHolder instanceof ReplyAdapter.NormalHolder) {
            final ImageView ivUserFace = (ImageView) viewHolder.find(R.id.iv_user_face);
            TextView tvUserName = viewHolder.find(R.id.tv_user_name);
            TextView tvContent = viewHolder.find(R.id.tv_content);
            TextView tvTime = viewHolder.find(R.id.tv_time);
            TextView tvReply = viewHolder.find(R.id.tv_reply);

            SxGlide.load(ivUserFace, ivUserFace, vo.getUserHeadUrl(), R.drawable.default_avatar, R.drawable.default_avatar);
            String userName = vo.getUserName();
            int length = userName.length();
            // Names longer than 10 characters are cut to their first 10 plus "…".
            if (length > 10) {
                userName = userName.substring(0, 10) + "…";
            }

            tvUserName.setText(userName);
            tvTime.setText(dateFormatter.format(new Date(vo.getCreateTime())));
            tvReply.setClickable(true);
            // The whole reply label and the plain content both hand the tapped item to
            // listener.onReply.
            tvReply.setOnClickListener(v -> {
                listener.onReply(vo);
            });

            ivUserFace.setOnClickListener(v -> {
                CheckStoreUtil.skip(v.getContext(), vo.getUserId());
            });

            // When the reply answers another reply and names its user, the text becomes the reply
            // prefix, the target name and a full-width colon, followed by the content, with two
            // tappable spans.
            if (vo.getToReplyId() > 0 && vo.getToUserName() != null) {
                String toUseName = vo.getToUserName();
                if (toUseName.length() > 10) {
                    toUseName = toUseName.substring(0, 10) + "…";
                }

                String content = "回复" + toUseName + "：" + vo.getContent();
                SpannableString spannableString = new SpannableString(content);
                ClickableSpan uidClickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View v) {
                        CheckStoreUtil.skip(v.getContext(), vo.getToUserId());
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(0xFF3D6597);
                        ds.setUnderlineText(false);
                    }
                };

                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        listener.onReply(vo);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(0xFF666666);
                        ds.setUnderlineText(false);
                    }
                };

                // The prefix is 2 characters, so a target name "Tom" gets the blue span over [2,
                // 5), which opens that user's store. The grey span runs from 5 to the end, takes
                // in the colon and triggers onReply.
                spannableString.setSpan(uidClickableSpan, 2, 2 + toUseName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(clickableSpan, 2 + toUseName.length(), content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // LinkMovementMethod lets the ClickableSpans receive touches. The click listener
                // is cleared because a recycled view may still hold the whole-text listener from
                // the other branch.
                tvContent.setMovementMethod(movementMethod);
                tvContent.setOnClickListener(null);
                tvContent.setText(spannableString);
            } else {
                // Without a target reply, any tap on the text starts a reply.
                tvContent.setClickable(true);
                tvContent.setOnClickListener(v -> {
                    listener.onReply(vo);
                });
                tvContent.setText(vo.getContent());
            }
        } else {
            TextView tvUserName = viewHolder.find(R.id.tv_user_name);
            TextView tvTime = viewHolder.find(R.id.tv_time);
            String userName = vo.getUserName();
            int length = userName.length();
            if (length > 10) {
                userName = userName.substring(0, 10) + "…";
            }
            // The notice row shows only the name, cut at 10 characters as above, in orange,
            // followed by fixed text and the time.
            SpannableString content = new SpannableString(userName + "已对本条信息回复");
            content.setSpan(new ForegroundColorSpan(Color.parseColor("#FF9200")), 0, userName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvUserName.setText(content);
            tvTime.setText(dateFormatter.format(new Date(vo.getCreateTime())));
        }
    }

    class HideHolder extends SmartViewHolder {
        public HideHolder(View itemView) {
            super(itemView);
        }
    }

    class NormalHolder extends SmartViewHolder {

        public NormalHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Callback for starting a reply to the given item.
     */
    public interface Listener {
        void onReply(ReplyListVo.Data vo);
    }

}
