/*
 * Fills each row with an avatar, a name and an unread badge, then attaches click handlers that
 * depend on the kind of item. Private-chat rows pass their ids, the name and the bound position to
 * ConversationListener, so opening or deleting the chat happens in the host. Service rows start
 * ServiceArticleActivity themselves. The listener field is read when a click happens, not at bind
 * time, so it can be set or replaced after rows are bound.
 */
package com.dl.sx.page.im;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.page.message.ServiceArticleActivity;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.IMUserListVo;

/**
 * 消息页的会话列表。每一项是私聊（getSingleChat 不为空）或服务号（getService）。
 * 私聊的点击和长按（删除）交给 ConversationListener；服务号点击打开它的文章列表。
 */
public class ConversationAdapter extends SmartRecyclerAdapter<IMUserListVo.Data> {
    private Context mContext;
    /**
     * May stay null; private-chat clicks then do nothing, though a long press is still consumed.
     */
    private ConversationListener conversationListener;

    public ConversationAdapter(Context context) {
        mContext = context;
    }

    public void setConversationListener(ConversationListener conversationListener) {
        this.conversationListener = conversationListener;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new SmartViewHolder(LayoutInflater.from(mContext).inflate(R.layout.sx_recycler_conversation, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, IMUserListVo.Data item, int position) {
        ImageView ivAvatar = holder.find(R.id.iv_avatar);
        TextView tvName = holder.find(R.id.tv_name);
        TextView tvCount = holder.find(R.id.tv_count);

        // A non-null single chat picks the private-chat branch; any other item must carry a
        // non-null service, since getService() is dereferenced without a check.
        IMUserListVo.Data.SingleChat singleChat = item.getSingleChat();
        if (singleChat != null) {
            SxGlide.load(mContext, ivAvatar, singleChat.getPhotoUrl(), R.drawable.default_avatar, R.drawable.default_avatar);
            String userName = singleChat.getUserName();
            tvName.setText(LibStr.isEmpty(userName) ? "" : userName);
            showCount(tvCount, singleChat.getUnreadMessageCount());
            // Handlers are set on every bind because rows are recycled, so each bind replaces
            // whatever the row's previous item attached.
            holder.itemView.setOnClickListener(v -> {
                if (conversationListener != null) {
                    conversationListener.onClicked(singleChat.getId(), singleChat.getUserId(), userName, position);
                }
            });
            holder.itemView.setOnLongClickListener(v -> {
                if (conversationListener != null) {
                    conversationListener.onDeleted(singleChat.getId(), position);
                }
                // Returning true consumes the press, so no click follows the long press even when
                // no listener is set.
                return true;
            });
        } else {
            IMUserListVo.Data.Service service = item.getService();
            // A grey colour resource serves as placeholder and error image, where private chats
            // use the default avatar.
            SxGlide.load(mContext, ivAvatar, service.getLogoUrl(), R.color.grey_err, R.color.grey_err);
            String name = service.getName();
            tvName.setText(LibStr.isEmpty(name) ? "" : name);
            showCount(tvCount, service.getUnreadArticleCount());
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, ServiceArticleActivity.class);
                intent.putExtra("serviceId", service.getId());
                intent.putExtra("serviceName", name);
                mContext.startActivity(intent);
            });
            // Clears a delete handler left over from a private-chat item this recycled row showed
            // before.
            holder.itemView.setOnLongClickListener(null);
        }
    }

    /**
     * 没有未读不显示角标，超过 99 显示 99+
     */
    private void showCount(TextView tvCount, int count) {
        // Any count of 0 or below hides the badge; for example 7 shows "7", 99 shows "99" and 100
        // shows "99+".
        tvCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        tvCount.setText(count > 99 ? "99+" : String.valueOf(count));
    }

    /**
     * The adapter changes no data when these fire; the implementer updates the list itself, for
     * instance after a delete.
     */
    public interface ConversationListener {
        /**
         * 长按私聊会话
         *
         * @param id 会话 id
         */
        void onDeleted(long id, int position);

        /**
         * 点击私聊会话
         *
         * @param id       会话 id
         * @param userId   对方用户 id
         * @param userName 对方名称
         */
        void onClicked(long id, long userId, String userName, int position);
    }
}
