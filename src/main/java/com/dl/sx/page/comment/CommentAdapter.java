/*
 * Shows the comment list in one of two row forms. A full row has the avatar, name, text, time and
 * a reply-count link. A hidden row only says that the named user commented. The choice depends on
 * the viewing userId and the publisherId passed in at construction. A full row is used when the
 * viewer is the publisher or in ADMINS, or when the comment was written by the publisher or by the
 * viewer. Every other comment is hidden. Taps on a full row go to the Listener: a tap on the text
 * is a reply, and a tap on the reply count opens the replies.
 */
package com.dl.sx.page.comment;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.util.CheckStoreUtil;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.CommentListVo2;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CommentAdapter extends SmartRecyclerAdapter<CommentListVo2.Data> {
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_HIDE = 1;
    /**
     * Any userId in this list gets full rows for every comment, the same as the publisher.
     */
    private static final List<Long> ADMINS = new ArrayList<Long>() {
        {
            add(71L);
            add(10862L);
            add(12460L);
        }
    };

    private DateFormat dateFormatter = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
    private long publisherId;
    private long userId;

    private Listener listener;

    CommentAdapter(long publisherId, long userId) {
        this.publisherId = publisherId;
        this.userId = userId;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 becomes the blank view type -1 whenever showBlank() holds, before any
        // visibility check.
        if (position == 0 && showBlank()) {
            return -1;
        }

        if (userId == publisherId || ADMINS.contains(userId)) {
            return TYPE_NORMAL;
        }

        // For example, with viewer 5 and publisher 9, a comment by 9 or by 5 is shown in full and
        // a comment by 7 is hidden.
        if (getItems().get(position).getUserId() == publisherId
                || getItems().get(position).getUserId() == userId) {
            return TYPE_NORMAL;
        }

        return TYPE_HIDE;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int mViewType) {
        // The three view types map to the blank holder, the full layout and the hidden layout.
        if (mViewType == -1) {
            return onCreateBlankViewHolder(parent, mViewType);
        } else if (mViewType == TYPE_NORMAL) {
            return new NormalHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sx_recycler_comment_2, parent, false));
        } else {
            return new HideHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sx_recycler_comment_hide, parent, false));
        }
    }

    @Override
    protected void onBindItemViewHolder(@NonNull SmartViewHolder holder, CommentListVo2.Data item, int position) {
        // The holder class records which layout was inflated, so binding can tell full rows from
        // hidden ones.
        if (holder instanceof NormalHolder) {
            ImageView ivUserFace = (ImageView) holder.find(R.id.iv_user_face);
            TextView tvUserName = (TextView) holder.find(R.id.tv_user_name);
            TextView tvContent = (TextView) holder.find(R.id.tv_content);
            TextView tvTime = (TextView) holder.find(R.id.tv_time);
            TextView tvReplyCount = (TextView) holder.find(R.id.tv_reply_count);

            SxGlide.load(ivUserFace, ivUserFace, item.getUserHeadUrl(), R.drawable.default_avatar, R.drawable.default_avatar);

            String name = item.getUserName();
            int length = name.length();
            if (length > 10) {
                tvUserName.setText(name.substring(0, 10) + "…");
            } else {
                tvUserName.setText(name);
            }

            tvContent.setText(item.getContent());
            tvTime.setText(dateFormatter.format(new Date(item.getCreateTime())));

            ivUserFace.setOnClickListener(v -> CheckStoreUtil.skip(v.getContext(), item.getUserId()));
            tvContent.setClickable(true);
            // The listener must be set before rows are bound and tapped, because both click
            // handlers call it directly.
            tvContent.setOnClickListener(v -> listener.onReply(item));

            // The count label is hidden at 0 replies, so a comment with no replies cannot open the
            // reply panel.
            if (item.getReplyCount() > 0) {
                tvReplyCount.setVisibility(View.VISIBLE);
                tvReplyCount.setText(item.getReplyCount() + " 回复");
                tvReplyCount.setClickable(true);
                tvReplyCount.setOnClickListener(v -> listener.onOpenReplyList(item));
            } else {
                tvReplyCount.setVisibility(View.GONE);
            }
        } else {
            TextView tvUserName = (TextView) holder.find(R.id.tv_user_name);
            TextView tvTime = (TextView) holder.find(R.id.tv_time);

            String name = item.getUserName();
            int length = name.length();
            if (length > 10) {
                name = name.substring(0, 10) + "…";
            }

            // Only the possibly shortened name is coloured, because the span runs from 0 to
            // name.length().
            SpannableString sb = new SpannableString(name + "已对本条信息留言");
            sb.setSpan(new ForegroundColorSpan(Color.parseColor("#FF9200")), 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvUserName.setText(sb);
            tvTime.setText(dateFormatter.format(new Date(item.getCreateTime())));
        }
    }

    public interface Listener {
        void onOpenReplyList(CommentListVo2.Data item);

        void onReply(CommentListVo2.Data item);
    }

    /**
     * Has no members of its own. Its type alone marks a full row in onBindItemViewHolder.
     */
    class NormalHolder extends SmartViewHolder {

        public NormalHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Has no members of its own. Any holder that is not a NormalHolder is bound as a hidden row.
     */
    class HideHolder extends SmartViewHolder {

        public HideHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
