/*
 * Shows one user's posts as a paged list with pull-to-refresh and load-more. The user id comes
 * from the fragment arguments, and init wires the refresh layout and adapter, then fetches the
 * first page. Each fetch sends userId, type 0 and the current offset. Its response either replaces
 * the list (offset 0) or appends to it, then sets offset to the number of loaded items. Rows show
 * the text with an inline type tag and, for level-1 posts, a VIP icon, plus an optional picture
 * grid, view count, area and date, and open the detail screen on tap.
 */
package com.dl.sx.page.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.adapter.PictureAdapter;
import com.dl.sx.core.BaseFragment;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.dynamic.DynamicDetailActivity;
import com.dl.sx.util.NumberUtil;
import com.dl.sx.vo.DynamicDetailVo;
import com.dl.sx.vo.DynamicListVo2;
import com.dl.sx.widget.CommonImageSpan;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户主页 动态
 */
public class DetailedDynamicFragment extends BaseFragment implements OnRefreshLoadMoreListener {

  @BindView(R.id.rv) RecyclerView rv;
  @BindView(R.id.refresh_layout) SmartRefreshLayout refreshLayout;

  /**
   * Saved in onAttach and used to inflate rows, read resources and start activities.
   */
  private Context mContext ;
  /**
   * Number of posts already loaded, sent as the paging offset; 0 means the next response replaces
   * the list. Example: a first page of 10 posts sets it to 10, load-more then asks from 10, and
   * refresh sets it back to 0.
   */
  private int offset ;
  /**
   * Stays 0 when the fragment has no arguments.
   */
  private long userId;
  private Adapter adapter ;

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    this.mContext = context;
  }

  public static DetailedDynamicFragment newInstance(long userId) {
    Bundle args = new Bundle();
    args.putLong("userId", userId);
    DetailedDynamicFragment fragment = new DetailedDynamicFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_detailed_dynamic, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    init();
  }

  private void init(){
    if (getArguments() != null) {
      userId = getArguments().getLong("userId", 0L);
    }
    // The listener and adapter are set before the first fetch so its response has an adapter to
    // fill.
    refreshLayout.setOnRefreshLoadMoreListener(this);
    adapter = new Adapter();
    rv.setAdapter(adapter);
    rv.setLayoutManager(new LinearLayoutManager(mContext));
    getDynamicList();
  }

  private void getDynamicList() {
    Map<String, Object> params = new HashMap<>();
    params.put("userId", userId);
    params.put("type", 0);
    params.put("offset", offset);
    ReGo.getDynamicList2(params).enqueue(new ReCallBack<DynamicListVo2>() {
      @Override public void response(DynamicListVo2 data) {
        super.response(data);
        List<DynamicDetailVo.Data> datas = (List) data.getData();
        if (datas != null && datas.size() > 0) {
          if (offset == 0) {
            adapter.setItems(datas);
          } else {
            adapter.addItems(datas);
          }
          // Taken from the adapter's size rather than the page size, so offset counts every post
          // shown.
          offset = adapter.getItems().size();
        }else{
          // An empty reply on the first page clears the list and turns on the blank view; an empty
          // load-more reply leaves the list as it is.
          if (offset == 0) {
            adapter.setItems(new ArrayList<>());
            adapter.setBlankViewEnabled(true);
          }
        }
        adapter.notifyDataSetChanged();
      }

      // Stops both indicators, since this callback doesn't track whether a refresh or a load-more
      // started the request.
      @Override public void complete() {
        super.complete();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
      }
    });
  }

  @Override public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    getDynamicList();
  }

  @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    // Resetting offset makes the reply replace the whole list instead of appending.
    offset = 0 ;
    getDynamicList();
  }

  class Adapter extends SmartRecyclerAdapter<DynamicDetailVo.Data> {
    /**
     * One view pool shared by every row's picture grid, so picture item views can be reused across
     * rows.
     */
    private RecyclerView.RecycledViewPool recycledViewPool= new RecyclerView.RecycledViewPool();

    @Override protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
      return new VH(LayoutInflater.from(mContext).inflate(R.layout.recycler_detailed_dynamic, parent, false));
    }

    @Override protected void onBindItemViewHolder(SmartViewHolder holder, DynamicDetailVo.Data data, int position) {
      if (holder instanceof VH) {
        handleData((VH) holder, data , position);
      }
    }

    private void handleData(VH holder, DynamicDetailVo.Data data, int position) {
      boolean isVip = false;
      // Rows with pictures show the grid and hide the divider line; rows without pictures show the
      // divider instead.
      if (data.getPictureUrls().size() != 0) {
        holder.rvPicture.setVisibility(View.VISIBLE);
        holder.vLine.setVisibility(View.GONE);
        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        // Four pictures go in a 2-column grid at 66% of the screen width, e.g. 1080 px gives 712
        // px after truncating 712.8; any other count uses 3 columns at full width.
        if (data.getPictureUrls().size() == 4) {
          holder.rvPicture.setLayoutManager(new GridLayoutManager(mContext, 2));
          ViewGroup.LayoutParams params = holder.rvPicture.getLayoutParams();
          params.width = Double.valueOf(screenWidth * 0.66).intValue();
        } else {
          holder.rvPicture.setLayoutManager(new GridLayoutManager(mContext, 3));
          ViewGroup.LayoutParams params = holder.rvPicture.getLayoutParams();
          params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        // A new picture adapter is built on every bind and filled with one item per URL.
        holder.rvPicture.setRecycledViewPool(recycledViewPool);
        PictureAdapter pictureAdapter = new PictureAdapter();
        pictureAdapter.setEnableBrowse(false);
        for (String url : data.getPictureUrls()) {
          PictureAdapter.Picture picture = new PictureAdapter.Picture();
          picture.setRemoteUrl(url);
          pictureAdapter.getItems().add(picture);
        }
        holder.rvPicture.setNestedScrollingEnabled(false);
        holder.rvPicture.setAdapter(pictureAdapter);
        // Passes each touch on the grid to the row view so the row still reacts to taps on
        // pictures; returning false lets the grid handle the event as well.
        holder.rvPicture.setOnTouchListener((view, motionEvent) -> {
          holder.itemView.onTouchEvent(motionEvent);
          return false;
        });
      } else {
        holder.rvPicture.setVisibility(View.GONE);
        holder.vLine.setVisibility(View.VISIBLE);
      }

      if(data.getDataLevel() == 1){
        isVip = true;
      }
      int type = data.getType();
      SpannableString spanString = null ;
      // VIP text starts with six spaces: the VIP icon replaces character 0 and the type tag
      // character 3. Non-VIP text starts with three spaces and the tag replaces character 0.
      if(isVip ){
        String content = "      " + data.getContent();
        spanString = new SpannableString(content);
        // Bounds are pixel sizes converted from dp: 44×18 dp for the VIP icon and 30×16 dp for
        // each tag.
        holder.drawable.setBounds(0, 0, DensityUtil.dp2px( 44),DensityUtil.dp2px( 18));
        spanString.setSpan(new CommonImageSpan(holder.drawable), 0, 1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.purchaseTag.setBounds(0, 0, DensityUtil.dp2px(30), DensityUtil.dp2px(16));
        holder.supplyTag.setBounds(0, 0, DensityUtil.dp2px(30), DensityUtil.dp2px(16));
        holder.stockTag.setBounds(0, 0, DensityUtil.dp2px(30), DensityUtil.dp2px(16));
        // Type 1 picks the purchase tag, 2 the supply tag, and any other value the stock tag.
        spanString.setSpan(new CommonImageSpan(type == 1 ? holder.purchaseTag : type == 2 ? holder.supplyTag : holder.stockTag),3, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      }else{
        spanString = new SpannableString("   " + data.getContent());
          holder.purchaseTag.setBounds(0, 0, DensityUtil.dp2px(30), DensityUtil.dp2px(16));
          holder.supplyTag.setBounds(0, 0, DensityUtil.dp2px(30), DensityUtil.dp2px(16));
          holder.stockTag.setBounds(0, 0, DensityUtil.dp2px(30), DensityUtil.dp2px(16));
          spanString.setSpan(new CommonImageSpan(type == 1 ? holder.purchaseTag : type == 2 ? holder.supplyTag : holder.stockTag),0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
      holder.tvContent.setText(spanString);

      holder.tvBrowseCount.setText(String.format("浏览 %s", NumberUtil.format2(data.getVisitCount())));
      DynamicDetailVo.Data.Area area = data.getArea();
      holder.tipAddress.setText(String.format("%s - %s", area.getProvinceShortName(), area.getCityShortName()));
      holder.tvDate.setText(data.getCreateTimeStr());

      // Copied to an effectively final local so the click lambda can capture it.
      boolean finalIsVip = isVip;
      holder.itemView.setOnClickListener(v -> {
        // Bumps the visit count locally and redraws the row so the new count shows, then opens the
        // detail screen with the post id, type and VIP flag.
        data.setVisitCount(data.getVisitCount() + 1);
        notifyItemChanged(position);
        Intent intent = new Intent(mContext, DynamicDetailActivity.class);
        intent.putExtra("dynamicId", data.getId());
        intent.putExtra("type", type);
        intent.putExtra("isVip", finalIsVip);
        mContext.startActivity(intent);
      });
    }

    class VH extends SmartViewHolder {
      @BindView(R.id.tv_content) TextView tvContent;
      @BindView(R.id.rv_picture) RecyclerView rvPicture;
      @BindView(R.id.tv_browse_count) TextView tvBrowseCount;
      @BindView(R.id.v_line) View vLine;
      @BindView(R.id.tip_address) TextView tipAddress;
      @BindView(R.id.tv_date) TextView tvDate;

      /**
       * The holder's own icon instances; handleData sets their bounds again on each bind.
       */
      @BindDrawable(R.drawable.icon_vip3) Drawable drawable ;
      @BindDrawable(R.drawable.icon_purchase_tag) Drawable purchaseTag ;
      @BindDrawable(R.drawable.icon_supply_tag) Drawable supplyTag ;
      @BindDrawable(R.drawable.icon_stock_tag) Drawable stockTag ;


      VH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
      }
    }
  }

}
