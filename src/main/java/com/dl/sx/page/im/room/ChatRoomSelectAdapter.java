/*
 * Shows chat rooms as checkboxes whose checked state comes from each room's own flag, and reports
 * every check change, with the room and its position, to a listener the caller has to set.
 */
package com.dl.sx.page.im.room;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.vo.ChatRoomVo;

class ChatRoomSelectAdapter extends SmartRecyclerAdapter<ChatRoomVo> {
  private Context mContext;
  private ChatRoomSelectListener chatRoomSelectListener;

  public ChatRoomSelectAdapter(Context mContext) {
    this.mContext = mContext;
  }

  public void setChatRoomSelectListener(ChatRoomSelectListener chatRoomSelectListener) {
    this.chatRoomSelectListener = chatRoomSelectListener;
  }

  /**
   * Called without a null check, so it must be set before the user toggles any box.
   */
  interface ChatRoomSelectListener {
    void onChecked(ChatRoomVo vo, int position, boolean isChecked);
  }

  @Override protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
    return new SmartViewHolder(
        LayoutInflater.from(mContext).inflate(R.layout.sx_recycler_chat_room_select, parent, false));
  }

  @Override protected void onBindItemViewHolder(SmartViewHolder holder, ChatRoomVo vo, int position) {
    CheckBox checkBox = holder.find(R.id.check_box);
    checkBox.setText(vo.getName());
    // The tag is updated before setChecked, so a listener left on this recycled row from an
    // earlier bind, which compares the tag with its own position, ignores the change caused by
    // rebinding.
    checkBox.setTag(position);

    if ((int) checkBox.getTag() == position) {
      checkBox.setChecked(vo.isChecked());
    }

    checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
      if ((int) checkBox.getTag() == position) {
        chatRoomSelectListener.onChecked(vo, position, isChecked);
      }
    });
  }
}
