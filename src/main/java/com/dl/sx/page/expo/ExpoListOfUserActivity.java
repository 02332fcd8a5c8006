/*
 * Shows the exhibitions the user attends, twenty per page, with pull to refresh and load more.
 * Each row can open the exhibition, or open the booth editor or the booth sign-up form for a
 * result. A RESULT_OK from either reloads the list from page 0. pageIndex is shared by the
 * listeners, onActivityResult and the request callbacks, and complete() rolls it back after a
 * failed load more.
 */
package com.dl.sx.page.expo;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.vo.ExpoAttendedListVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class ExpoListOfUserActivity extends BaseActivity {
  protected @BindView(R.id.smart_refresh_layout) SmartRefreshLayout smartRefreshLayout;
  protected @BindView(R.id.rv) RecyclerView rv;

  private ExpoAttendedAdapter expoAttendedAdapter;
  /**
   * Zero-based page last requested. It is reset to 0 on refresh and on an OK result.
   */
  private int pageIndex = 0;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    isDefaultTitle = true;
    setContentView(R.layout.sx_activity_expo_list_of_user);
    setTitle("我的展会");
    setStatusBarColor(R.color.white);
    expoAttendedAdapter = new ExpoAttendedAdapter();
    rv.setLayoutManager(new LinearLayoutManager(this));
    rv.setAdapter(expoAttendedAdapter);
    expoAttendedAdapter.setListener(new ExpoAttendedAdapter.Listener() {
      @Override
      public void onExpoOpen(ExpoAttendedListVo.Data data) {
        Intent intent = new Intent(getActivity(), ExpoActivity.class);
        intent.putExtra("expoId", data.getId());
        startActivity(intent);
      }

      @Override
      public void onBoothEdit(ExpoAttendedListVo.Data data) {
        Intent intent = new Intent(getActivity(), ExpoBoothManagerActivity.class);
        intent.putExtra("expoId", data.getId());
        intent.putExtra("expoBoothId", data.getBoothId());
        intent.putExtra("expoPosterUrl", data.getPosterUrl());
        // Editor and sign-up both use request code 1, and onActivityResult checks only resultCode,
        // so either one can trigger the reload.
        startActivityForResult(intent, 1);
      }

      @Override
      public void onBoothSign(ExpoAttendedListVo.Data data) {
        Intent intent = new Intent(getActivity(), ExpoSignUpBoothFormActivity.class);
        intent.putExtra("expoId", data.getId());
        intent.putExtra("expoBoothId", data.getBoothId());
        intent.putExtra("expoPosterUrl", data.getPosterUrl());
        startActivityForResult(intent, 1);
      }
    });
    smartRefreshLayout.setOnRefreshListener((layout -> {
      pageIndex = 0;
      fnRequestExpoAttendedList();
    }));
    smartRefreshLayout.setOnLoadMoreListener((layout -> {
      // Bumped before the request and rolled back if the request fails.
      pageIndex++;
      fnRequestExpoAttendedList();
    }));
    fnRequestExpoAttendedList();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any RESULT_OK reloads from the first page and replaces the rows. Other results leave the
    // list as it is.
    if (resultCode == RESULT_OK) {
      pageIndex = 0;
      fnRequestExpoAttendedList();
    }
  }

  private void fnRequestExpoAttendedList() {
    Map<String, Object> params = new HashMap<>();
    params.put("pageIndex", pageIndex);
    // Captured so complete() can tell whether pageIndex still points at this request's page.
    final int requestedIndex = pageIndex;
    params.put("pageSize", 20);
    ReGo.getExpoListAttended(params).enqueue(new ReCallBack<ExpoAttendedListVo>() {
      private boolean received;

      @Override
      public void response(ExpoAttendedListVo vo) {
        received = true;
        super.response(vo);
        // Branches on pageIndex as it is when the response arrives: 0 replaces the rows, and any
        // other value appends.
        if (pageIndex == 0) {
          expoAttendedAdapter.setItems((List) vo.getData());
        } else {
          expoAttendedAdapter.addItems((List) vo.getData());
        }
        expoAttendedAdapter.setBlankViewEnabled(true);
        expoAttendedAdapter.notifyDataSetChanged();
      }

      @Override
      public void complete() {
        super.complete();
        // For example, load more moves pageIndex from 2 to 3 and the request fails. received is
        // false, 3 > 0, and pageIndex is still 3, so it drops back to 2.
        if (!received && requestedIndex > 0 && pageIndex == requestedIndex) {
          pageIndex--;
        }
        dismissSilentLayer();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
      }
    });
    showSilentLayer();
  }
}
