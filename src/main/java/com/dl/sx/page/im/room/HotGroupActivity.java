/*
 * Shows the chat rooms, grouped by the server, together with a horizontal row of hot search words.
 * The room list is reloaded on every resume and also flattened into chatRoomVos, which managers
 * can send to the purchase edit screen by tapping the title. The type and dataJson intent extras,
 * when present, switch the room adapter into share message mode. The search button opens the
 * industry search screen.
 */
package com.dl.sx.page.im.room;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.industry.IndustryResourcesActivity;
import com.dl.sx.page.industry.IndustrySearchActivity;
import com.dl.sx.util.ManagerUtil;
import com.dl.sx.vo.ChatMessageListVo;
import com.dl.sx.vo.ChatRoomListVo;
import com.dl.sx.vo.ChatRoomVo;
import com.dl.sx.vo.IndustryHotSearchVo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HotGroupActivity extends BaseActivity {

  @BindView(R.id.tv_title) TextView tvTitle;
  @BindView(R.id.rv_room) RecyclerView rvRoom;
  @BindView(R.id.bt_search) TextView tvSearch;
  @BindView(R.id.rv_search) RecyclerView rvSearch;

  private ChatGroupAdapter adapter;

  /**
   * Flat list of the rooms in every group from the latest load; each response clears and refills
   * it.
   */
  private List<ChatRoomVo> chatRoomVos = new ArrayList<>();

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    isDefaultTitle = false;
    setContentView(R.layout.sx_activity_hot_group);
    ButterKnife.bind(this);
    getWindow().setStatusBarColor(getResources().getColor(R.color.white));
    // -1 means no type extra was sent; the adapter is then left unconfigured and dataJson is
    // ignored.
    int type = getIntent().getIntExtra("type", -1);
    ChatMessageListVo.Data.DataJsonBean dataJsonBean =
        (ChatMessageListVo.Data.DataJsonBean) getIntent().getSerializableExtra("dataJson");

    getIndustryHotSearchWords();

    adapter = new ChatGroupAdapter(this);
    if (type != -1) {
      adapter.setType(type);
      adapter.setDataJson(dataJsonBean);
    }
    rvRoom.setAdapter(adapter);
    rvRoom.setLayoutManager(new LinearLayoutManager(this));

    // Only managers get the title tap; since it reads the flattened list, tapping before the first
    // load arrives shows the create-group toast.
    if (ManagerUtil.isManager()) {
      tvTitle.setOnClickListener(view -> {
        if (chatRoomVos.size() > 0) {
          Intent intent = new Intent(this, ImPurchaseEditActivity.class);
          intent.putExtra("chatRoomVos", (Serializable) chatRoomVos);
          startActivity(intent);
        } else {
          ToastUtil.show(this, "请先创建群聊");
        }
      });
    }
  }

  /**
   * Reloading here means the list is fetched again each time the screen comes back into view.
   */
  @Override protected void onResume() {
    super.onResume();
    getChatRoomList();
  }

  /**
   * The hot word row is built only for a non-empty list; tapping a word opens the resources screen
   * with that word as "hotTag".
   */
  private void getIndustryHotSearchWords() {
    ReGo.getIndustryHotSearchWords().enqueue(new ReCallBack<IndustryHotSearchVo>() {
      @Override public void response(IndustryHotSearchVo vo) {
        super.response(vo);
        List<String> data = vo.getData();
        if (data != null && data.size() > 0) {
          HotSearchAdapter adapter = new HotSearchAdapter(HotGroupActivity.this);
          adapter.setItems(data);
          adapter.setBlackTxt(false);
          adapter.setRipple(false);
          adapter.setOnItemClickListener(hotSearchWord -> {
            Intent intent = new Intent(HotGroupActivity.this, IndustryResourcesActivity.class);
            intent.putExtra("hotTag", hotSearchWord);
            startActivity(intent);
          });
          rvSearch.setAdapter(adapter);
          LinearLayoutManager linearLayoutManager = new LinearLayoutManager(HotGroupActivity.this);
          linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
          rvSearch.setLayoutManager(linearLayoutManager);
        }
      }
    });
  }

  private void getChatRoomList() {
    ReGo.getChatRoomList().enqueue(new ReCallBack<ChatRoomListVo>() {
      @Override public void response(ChatRoomListVo vo) {
        super.response(vo);
        List<ChatRoomListVo.Data> data = vo.getData();
        // The adapter gets the grouped list unchanged, while the loop below flattens it for the
        // title tap.
        adapter.setItems(data);
        adapter.notifyDataSetChanged();

        // Clearing before refilling keeps repeated resumes from adding the same rooms twice.
        if (chatRoomVos != null && chatRoomVos.size() > 0) {
          chatRoomVos.clear();
        }
        // A null data list leaves chatRoomVos empty; setItems has already been called with it.
        for (ChatRoomListVo.Data datum : data != null ? data : new ArrayList<ChatRoomListVo.Data>()) {
          // Groups with a null or empty room list add nothing.
          if (datum.getRespList() != null && datum.getRespList().size() > 0) {
            chatRoomVos.addAll(datum.getRespList());
          }
        }
      }
    });
  }

  @OnClick(R.id.bt_search) public void onViewClicked() {
    startActivity(new Intent(this, IndustrySearchActivity.class));
  }
}
