/*
 * Each outer row holds a nested RecyclerView whose ChatRoomAdapter is built afresh on every bind
 * from that group's room list. The share settings are copied into the inner adapter only at bind
 * time. setType and setDataJson therefore take effect only if they are called before rows are
 * bound, or if the rows are bound again afterwards.
 */
package com.dl.sx.page.im.room;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.vo.ChatMessageListVo;
import com.dl.sx.vo.ChatRoomListVo;

/**
 * 热门群聊按分组列出：每组一个组名和它的群（ChatRoomAdapter）。
 * setType 之后为分享模式：点群加入后往群里发 type 和 dataJson 组成的分享消息，而不是进群。
 */
public class ChatGroupAdapter extends SmartRecyclerAdapter<ChatRoomListVo.Data> {
    private Context mContext;
    /**
     * -1 表示不是分享模式
     */
    private int type = -1;
    /**
     * Passed unchanged to every inner ChatRoomAdapter while share mode is on; it may still be null
     * at that point.
     */
    private ChatMessageListVo.Data.DataJsonBean dataJson;

    public ChatGroupAdapter(Context context) {
        mContext = context;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setDataJson(ChatMessageListVo.Data.DataJsonBean dataJson) {
        this.dataJson = dataJson;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new SmartViewHolder(LayoutInflater.from(mContext).inflate(R.layout.sx_recycler_chat_group, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, ChatRoomListVo.Data data, int position) {
        TextView tvGroupName = holder.find(R.id.tv_group_name);
        RecyclerView rvRoom = holder.find(R.id.rv_room);

        String groupName = data.getGroupName();
        tvGroupName.setText(LibStr.isEmpty(groupName) ? "" : groupName);

        ChatRoomAdapter roomAdapter = new ChatRoomAdapter(mContext);
        // Any type other than -1 turns on share mode for this group's rooms.
        if (type != -1) {
            roomAdapter.setCreateCustomMsg(true);
            roomAdapter.setType(type);
            roomAdapter.setDataJson(dataJson);
        }
        roomAdapter.setItems(data.getRespList());
        // A new layout manager and adapter on each bind keep a recycled row from showing the
        // previous group's rooms.
        rvRoom.setLayoutManager(new LinearLayoutManager(mContext));
        rvRoom.setAdapter(roomAdapter);
    }
}
