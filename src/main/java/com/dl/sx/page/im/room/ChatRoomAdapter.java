/*
 * Lists chat rooms and, when a row is tapped, joins that room through the network layer, then
 * either opens the chat screen or posts a share message into the room. Each row shows a cover, a
 * title with the user count, an intro and an unread badge. Callers set the mode before rows are
 * used: setHome picks the row layout, setCreateCustomMsg switches the after-join action, and
 * setType and setDataJson supply the share message payload. The optional JoinListener is told
 * about the room after the chat screen is started.
 */
package com.dl.sx.page.im.room;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.dialog.SingleConfirmDialog;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.util.ClickUtils;
import com.dl.sx.util.PhoneCheckUtil;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.ChatMessageListVo;
import com.dl.sx.vo.ChatRoomVo;
import com.dl.sx.vo.IDResultVo;

import java.util.HashMap;
import java.util.Map;

public class ChatRoomAdapter extends SmartRecyclerAdapter<ChatRoomVo> {

  private Context mContext;

  public ChatRoomAdapter(Context context) {
    mContext = context;
  }

  private JoinListener joinListener;

  public interface JoinListener {
    void join(ChatRoomVo chatRoom);
  }

  public void setJoinListener(JoinListener joinListener) {
    this.joinListener = joinListener;
  }

  /**
   * When true, a successful join posts a custom message and finishes the hosting activity instead
   * of opening the room.
   */
  private boolean createCustomMsg = false;

  public void setCreateCustomMsg(boolean createCustomMsg) {
    this.createCustomMsg = createCustomMsg;
  }

  /**
   * type and dataJson are read only in the custom message path; if never set, type stays 0 and
   * dataJson null.
   */
  private int type;
  private ChatMessageListVo.Data.DataJsonBean dataJson;

  public void setType(int type) {
    this.type = type;
  }

  public void setDataJson(ChatMessageListVo.Data.DataJsonBean dataJson) {
    this.dataJson = dataJson;
  }

  private boolean isHome = false;

  public void setHome(boolean home) {
    isHome = home;
  }

  /**
   * isHome is read when view holders are created, so setHome has to be called before the list
   * first lays out rows.
   */
  @Override protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
    if (isHome) {
      return new SmartViewHolder(
          LayoutInflater.from(mContext).inflate(R.layout.sx_recycler_chat_room_home, parent, false));
    }
    return new SmartViewHolder(
        LayoutInflater.from(mContext).inflate(R.layout.sx_recycler_chat_room, parent, false));
  }

  @Override protected void onBindItemViewHolder(SmartViewHolder holder, ChatRoomVo vo, int position) {
    ImageView ivCover = holder.find(R.id.iv_cover);
    TextView tvTitle = holder.find(R.id.tv_title);
    TextView tvRemark = holder.find(R.id.tv_remark);
    TextView tvMessageCount = holder.find(R.id.tv_message_count);

    SxGlide.load(mContext, ivCover, vo.getLogoUrl(), R.color.grey_err, R.color.grey_err);
    String name = vo.getName();
    // An empty name leaves the title blank; otherwise the user count is appended in parentheses.
    tvTitle.setText(LibStr
        .isEmpty(name) ? "" : name + "(" + vo.getUserCount() + "人正在热聊)");
    String intro = vo.getIntro();
    tvRemark.setText(!LibStr.isEmpty(intro) ? intro : "");

    int unreadMessageCount = vo.getUnreadMessageCount();
    // A count of 0 hides the badge; 1 to 99 is shown as is, and 100 or more, e.g. 150, shows
    // "99+".
    tvMessageCount.setVisibility(unreadMessageCount == 0 ? View.GONE : View.VISIBLE);

    if (unreadMessageCount < 100) {
      tvMessageCount.setText(String.valueOf(unreadMessageCount));
    } else {
      tvMessageCount.setText("99+");
    }

    // isNotFastClick drops rapid repeat taps; the title text shown at tap time is passed along to
    // become the chat screen title.
    holder.itemView.setOnClickListener(v -> {
      if (ClickUtils.isNotFastClick()) {
        joinGroup(vo, tvTitle.getText().toString());
      }
    });
  }

  /**
   * Both outcomes act only after the server answers the join request.
   */
  private void joinGroup(final ChatRoomVo chatRoom, final String title) {
    ReGo.joinGroup(chatRoom.getId()).enqueue(new ReCallBack<IDResultVo>() {
      @Override public void response(IDResultVo vo) {
        super.response(vo);

        if (!createCustomMsg) {
          Intent intent = new Intent(mContext, ChatRoomActivity.class);
          // Removing the phrase shortens the row title, e.g. "Group(12人正在热聊)" becomes
          // "Group(12人)".
          intent.putExtra("title", title.replace("正在热聊", ""));
          intent.putExtra("conversationId", chatRoom.getId());
          mContext.startActivity(intent);
          if (joinListener != null) {
            joinListener.join(chatRoom);
          }
        } else {
          // This branch casts mContext to Activity, so in this mode the adapter must be built with
          // an Activity context.
          createCustomMsg(chatRoom.getId(), type, dataJson);
          ((Activity) mContext).finish();
        }
      }

      @Override public void failed(IDResultVo vo) {
        super.failed(vo);
        // Code 106 shows a room-full dialog, codes 4 and 5 show the real-name dialog with the
        // server's message, and any other code gets only the base callback's handling.
        int code = vo.getCode();
        if (code == 106) {
          SingleConfirmDialog dialog = new SingleConfirmDialog(mContext);
          dialog.setContent("群已满，请选择其他群聊");
          dialog.show();
        } else if (code == 4 || code == 5) {
          PhoneCheckUtil.showRealAuthDialog(mContext, vo.getMessage());
        }
      }
    });
  }

  /**
   * Sends the type, the room id, a fixed fallback text and the data object as one map; only
   * success is reported, with a toast.
   */
  private void createCustomMsg(final long conversationId, int type, ChatMessageListVo.Data.DataJsonBean dataJson) {
    Map<String, Object> map = new HashMap<>();
    map.put("type", type);
    map.put("conversationId", conversationId);
    map.put("content", "[此消息为分享消息，需更新至最新版本，才可查看]");
    map.put("data", dataJson);

    ReGo.createMessage(map).enqueue(new ReCallBack<IDResultVo>() {
      @Override public void response(IDResultVo vo) {
        super.response(vo);
        ToastUtil.show(mContext, "自定义消息创建成功");
      }
    });
  }
}
