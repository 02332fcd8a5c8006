/*
 * Binds entry rows that show an icon, a name and an unread badge. Tapping a row starts the
 * activity class the item names.
 */
package com.dl.sx.page;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltelor.androidlib.widget.rv.RecyclerViewAdapter;
import com.eltelor.androidlib.widget.rv.RecyclerViewHolder;
import com.dl.sx.R;
import com.dl.sx.vo.MessageVo;

/**
 * 消息页顶部的入口（公告、通知、通讯录）：图标、名称和未读数，点击打开对应页面。
 */
public class MessageAdapter extends RecyclerViewAdapter<MessageVo> {
    /**
     * Used only to start activities from row taps.
     */
    private Context mContext;

    public MessageAdapter(Context context) {
        mContext = context;
    }

    @Override
    public View onCreateItemView(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return inflater.inflate(R.layout.sx_recycler_message_entry, parent, false);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, MessageVo item, int position) {
        ImageView ivIcon = (ImageView) holder.find(R.id.iv_icon);
        TextView tvName = (TextView) holder.find(R.id.tv_name);
        TextView tvCount = (TextView) holder.find(R.id.tv_count);

        ivIcon.setImageResource(item.getIconId());
        tvName.setText(item.getName());
        // 没有未读不显示角标，超过 99 显示 99+
        int count = item.getCount();
        // For example, a count of 0 or less hides the badge, 7 shows "7", and 150 shows "99+".
        tvCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        tvCount.setText(count > 99 ? "99+" : String.valueOf(count));

        // The listener captures this row's item, so when the row is rebound the new item's target
        // replaces it.
        holder.itemView.setOnClickListener(v -> mContext.startActivity(new Intent(mContext, item.getCls())));
    }
}
