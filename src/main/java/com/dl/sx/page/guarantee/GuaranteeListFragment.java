/*
 * Lists guarantee records of one type, taken from the "type" argument, as a paged list with
 * pull-to-refresh and load-more. Each request sends type, pageIndex and PAGE_SIZE through
 * ReGo.getGuaranteeList. The callback replaces the items on page 0 and appends on later pages, and
 * complete ends both refresh animations. pageIndex is shared state: refresh and
 * GuaranteeStatusRefreshEvent reset it to 0, and load-more increments it before the request. Each
 * row shows the other party, a cover, quantity, amount and a status label worked out from several
 * state codes, and opens a detail or delay screen.
 */
package com.dl.sx.page.guarantee;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.core.BaseFragment;
import com.dl.sx.network.ReCallBackExtra;
import com.dl.sx.network.ReGo;
import com.dl.sx.util.MoneyUtil;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.GuaranteeListVo;
import com.dl.sx.vo.GuaranteeStatusRefreshEvent;
import com.dl.sx.vo.MultiPictureVo;
import com.dl.sx.widget.RoundImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GuaranteeListFragment extends BaseFragment implements OnRefreshLoadMoreListener {

  @BindView(R.id.rv)
  RecyclerView rv;
  @BindView(R.id.refresh_layout)
  SmartRefreshLayout refreshLayout;

  /**
   * Set in onAttach, before onCreateView, and used for every inflation and activity start.
   */
  private Context mContext;
  private GuaranteeListAdapter adapter;

  private static final int PAGE_SIZE = 20;
  /**
   * Comes from newInstance, 1 or 2. It picks the request's list, the row wording and the detail
   * screen.
   */
  private int type;
  private int pageIndex;
  /**
   * Replaced by every response. Its time is compared with each row's payEndTime, and rows exist
   * only after a response, so it is set before any bind reads it.
   */
  private GuaranteeListVo.Extra extra;

  /**
   * The type travels in the arguments Bundle so it is restored when the system recreates the
   * fragment.
   */
  public static GuaranteeListFragment newInstance(int type) {
    Bundle bundle = new Bundle();
    bundle.putInt("type", type);

    GuaranteeListFragment fragment = new GuaranteeListFragment();
    fragment.setArguments(bundle);

    return fragment;
  }

  @Override public void onAttach(Context context) {
    mContext = context;
    super.onAttach(context);
  }

  /**
   * Any status change reloads from the first page, replacing the current items.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(GuaranteeStatusRefreshEvent event) {
    pageIndex = 0;
    getGuaranteeList();
  }

  @Override public void onStart() {
    super.onStart();
    // Registration lasts from onStart to onDestroy, so a page that is not on screen still reloads
    // on events.
    registerEventBus();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    unregisterEventBus();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // This needs the arguments set by newInstance, and getArguments is null if the fragment is
    // built any other way.
    type = getArguments().getInt("type");
    View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_guarantee_list, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    init();
  }

  private void init() {
    refreshLayout.setOnRefreshLoadMoreListener(this);
    adapter = new GuaranteeListAdapter();
    rv.setAdapter(adapter);
    rv.setLayoutManager(new LinearLayoutManager(mContext));

    // The first load runs with pageIndex still 0, so it fills the list rather than appending.
    getGuaranteeList();
  }

  private void getGuaranteeList() {
    Map<String, Object> map = new HashMap<>();
    map.put("type", type);
    // Pages are counted from 0. For example, after two load-mores pageIndex is 2, which asks for
    // the third block of 20.
    map.put("pageIndex", pageIndex);
    map.put("pageSize", PAGE_SIZE);
    final int page = pageIndex;

    ReGo.getGuaranteeList(map).enqueue(new ReCallBackExtra<GuaranteeListVo>() {
      private boolean loaded;

      @Override public void response(GuaranteeListVo vo) {
        super.response(vo);
        if (page > pageIndex) {
          return;
        }
        extra = vo.getExtra();
        List<GuaranteeListVo.Data> dataList = vo.getData();
        if (page == 0) {
          // The first page replaces the items, and an empty one switches on the blank view.
          adapter.setItems(dataList);
          adapter.setBlankViewEnabled(dataList.size() == 0);
          loaded = true;
        } else {
          // Later pages append, and an empty page adds nothing and moves pageIndex back.
          adapter.addItems(dataList);
          loaded = dataList.size() > 0;
        }
        adapter.notifyDataSetChanged();
      }

      @Override public void complete() {
        super.complete();
        if (!loaded && page > 0 && pageIndex == page) {
          pageIndex = page - 1;
        }
        // Both finish calls run whichever gesture started the request, ending the animation that
        // is active.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
      }
    });
  }

  /**
   * pageIndex moves forward before the request, and the response handler uses the page the
   * request was sent for to choose between appending and replacing.
   */
  @Override public void onLoadMore(RefreshLayout refreshLayout) {
    pageIndex++;
    getGuaranteeList();
  }

  @Override public void onRefresh(RefreshLayout refreshLayout) {
    pageIndex = 0;
    getGuaranteeList();
  }

  class GuaranteeListAdapter extends SmartRecyclerAdapter<GuaranteeListVo.Data> {

    @Override protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(mContext).inflate(R.layout.recycler_guarantee_list, parent, false);
      return new SmartViewHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, GuaranteeListVo.Data item, int position) {
      TextView tvUserName = holder.find(R.id.tv_user_name);
      RoundImageView ivCover = holder.find(R.id.iv_cover);
      TextView tvStatus = holder.find(R.id.tv_status);
      TextView tvName = holder.find(R.id.tv_name);
      TextView tvQuantity = holder.find(R.id.tv_quantity);
      TextView tvAmount = holder.find(R.id.tv_amount);
      Button btDelay = holder.find(R.id.bt_delay);
      Button btDetail = holder.find(R.id.bt_detail);

      String buyerName = item.getBuyersUserName();
      String sellerName = item.getSellerUserName();
      // Type 1 rows name the buyer as the receiving party, and type 2 rows name the seller as the
      // sending party.
      tvUserName.setText(type == 1 ? "收货方：" + buyerName : "发货方：" + sellerName);

      List<MultiPictureVo> picturePaths = item.getPicturePaths();
      // Only the first picture's small URL is used as the cover.
      if (picturePaths != null && picturePaths.size() > 0) {
        SxGlide.load(mContext, ivCover, picturePaths.get(0).getSmallUrl(), R.color.grey_err, R.color.grey_err);
      } else {
        SxGlide.load(mContext, ivCover, null, R.color.grey_err, R.color.grey_err);
      }

      String name = item.getName();
      tvName.setText(LibStr.isEmpty(name) ? "" : name);

      int quantity = item.getQuantity();
      String unit = item.getUnit();
      // For example, quantity 5 with unit "kg" shows "5kg".
      tvQuantity.setText(String.format("%d%s", quantity, unit));

      tvAmount.setText(String.format("%s元", MoneyUtil.format(item.getAmount())));

      // Listeners are set again on every bind so they capture the id of the item now in this
      // recycled row.
      btDelay.setOnClickListener(v -> skipToGuaranteeDelay(item.getId()));
      btDetail.setOnClickListener(view -> skipToGuaranteeDetail(item.getId()));
      holder.itemView.setOnClickListener(view -> skipToGuaranteeDetail(item.getId()));

      int vouchState = item.getVouchState();
      int sendGoodsState = item.getSendGoodsState();
      int returnState = item.getReturnState();
      int returnType = item.getReturnType();
      int delayedState = item.getDelayedState();
      int interventionState = item.getInterventionState();
      // Any nonzero delayedState shows the delay button, but a vouchState of 2 hides it again
      // further down.
      if (delayedState != 0) {
        btDelay.setVisibility(View.VISIBLE);
      } else {
        btDelay.setVisibility(View.GONE);
      }

      // Later setText calls override earlier ones, so the send state is set first, then the return
      // state, then intervention. For example, vouchState 1, sendGoodsState 2 and returnState 4
      // show the returning text, and interventionState 1 overrides all of them.
      if (type == 1) {
        if (vouchState == 0) {
          if (sendGoodsState == 0) {
            // The payment deadline is compared with the server time from extra. A positive
            // difference means payment is still open, and zero or less closes the service.
            if (item.getPayEndTime() - extra.getTime() > 0) {
              tvStatus.setText("等待对方付款");
            } else {
              tvStatus.setText("服务关闭");
            }
          }
        } else if (vouchState == 1) {
          if (sendGoodsState == 1) {
            tvStatus.setText("对方已付款/待发货");
          } else if (sendGoodsState == 2) {
            tvStatus.setText("已发货");
          }
          if (returnState == 1) {
            if (returnType == 1) {
              tvStatus.setText("对方申请退款");
            } else if (returnType == 2) {
              tvStatus.setText("对方申请退货退款");
            }
          } else if (returnState == 2) {
            tvStatus.setText("等待对方退货");
          } else if (returnState == 4) {
            tvStatus.setText("退货中");
          }

          if (interventionState == 1) {
            tvStatus.setText("平台介入");
          }
        } else if (vouchState == 2){
          btDelay.setVisibility(View.GONE);
          if (sendGoodsState == 0) {
            tvStatus.setText("服务关闭");
          } else {
            tvStatus.setText("服务完成");
          }
        }
      } else if (type == 2) {
        // Type 2 uses the same structure with its own wording. It also handles returnState 3,
        // while returnType is not checked here.
        if (vouchState == 0) {
          if (sendGoodsState == 0) {
            if (item.getPayEndTime() - extra.getTime() > 0) {
              tvStatus.setText("待付款");
            } else {
              tvStatus.setText("服务关闭");
            }
          }
        } else if (vouchState == 1) {
          if (sendGoodsState == 1) {
            tvStatus.setText("等待对方发货");
          } else if (sendGoodsState == 2) {
            tvStatus.setText("对方已发货");
          }
          if (returnState == 1) {
            tvStatus.setText("退款申请中");
          } else if (returnState == 2) {
            tvStatus.setText("待退货");
          } else if (returnState == 3) {
            tvStatus.setText("退款申请被拒绝");
          } else if (returnState == 4) {
            tvStatus.setText("退货中");
          }
          if (interventionState == 1) {
            tvStatus.setText("平台介入");
          }
        } else if (vouchState == 2){
          btDelay.setVisibility(View.GONE);
          if (sendGoodsState == 0) {
            tvStatus.setText("服务关闭");
          } else {
            tvStatus.setText("服务完成");
          }
        }
      }
    }

    private void skipToGuaranteeDetail(long id) {
      // Type 1 opens GuaranteeSenderStatusActivity, and type 2 opens
      // GuaranteeReceiverStatusActivity.
      Intent intent = new Intent(mContext, type == 1 ? GuaranteeSenderStatusActivity.class
          : GuaranteeReceiverStatusActivity.class);
      // The id is put as a long extra named "guaranteeId", so the receiving screens must read it
      // as a long.
      intent.putExtra("guaranteeId", id);
      mContext.startActivity(intent);
    }

    private void skipToGuaranteeDelay(long id) {
      // The delay screen gets the same "guaranteeId" long extra whatever the list type.
      Intent intent = new Intent(mContext, GuaranteeDelayActivity.class);
      intent.putExtra("guaranteeId", id);
      mContext.startActivity(intent);
    }
  }
}
