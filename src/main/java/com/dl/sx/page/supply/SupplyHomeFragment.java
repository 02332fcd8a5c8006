/*
 * Drives the supply home tab, which has two banners, recommended supplier grids and a paged feed
 * with pull-to-refresh and load-more. Each refresh path resets pageIndex to 0 and sends two
 * independent requests. One is the navigation request, which fills the supplier adapters. The
 * other is the feed request, which replaces or appends items depending on pageIndex. The feed
 * callbacks also switch between the normal content and a child NetErrorFragment. EventBus is
 * registered in onStart and unregistered in onDestroyView; while registered, events patch comment
 * counts or trigger a reload. isLoaded makes onResume load data only once for each created view.
 */
package com.dl.sx.page.supply;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.R;
import com.dl.sx.core.BaseFragment;
import com.dl.sx.core.Definition;
import com.dl.sx.dialog.GeneralDialDialog2;
import com.dl.sx.event.AssignmentRefreshEvent;
import com.dl.sx.event.BusinessRefreshEvent;
import com.dl.sx.event.CommentCreateEvent;
import com.dl.sx.event.ProcessingRefreshEvent;
import com.dl.sx.event.PurchaseRefreshEvent;
import com.dl.sx.event.SupplyRefreshEvent;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.ad.ADEditActivity;
import com.dl.sx.page.navigation.BusinessCircleAdapter;
import com.dl.sx.page.navigation.NetErrorFragment;
import com.dl.sx.util.CheckStoreUtil;
import com.dl.sx.util.DataGroup;
import com.dl.sx.vo.AdvertDetailVo;
import com.dl.sx.vo.BannerVo;
import com.dl.sx.vo.BusinessCircleVo;
import com.dl.sx.vo.SupplyListVo;
import com.dl.sx.vo.SupplyPageVo2;
import com.dl.sx.vo.TilesAdvertListVo;
import com.dl.sx.vo.TofuAdvertListVo;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SupplyHomeFragment extends BaseFragment implements OnRefreshLoadMoreListener {

  /**
   * Handed to the dial dialog when it is shown. Permission results come back through
   * onRequestPermissionsResult, which forwards them to the dialog.
   */
  private static final int CALL_REQUEST_CODE = 0x01;

  @BindView(R.id.ll)
  LinearLayout ll;
  @BindView(R.id.view_recommend)
  View viewRecommend;
  // 网络异常时显示
  @BindView(R.id.constraint_net_error)
  ConstraintLayout constraintNetError;

  /**
   * Sent with every navigation request. Nothing in this class changes it, so it stays 0.
   */
  private long categoryId = 0;
  /**
   * Zero-based index of the feed page most recently asked for. Refresh paths set it to 0,
   * onLoadMore raises it, and getSupplyList lowers it again when a later page gets no response.
   */
  private int pageIndex = 0;

  /**
   * Makes onResume load only once per view; later reloads come from pull-to-refresh, scrollToTop
   * or a SupplyRefreshEvent.
   */
  private boolean isLoaded = false;

  /**
   * Set in onAttach, which runs before onViewCreated. onViewCreated and the async callbacks use it
   * to build the adapters and the dialog and to show toasts.
   */
  private Context mContext;
  /**
   * Created lazily on the first network error. After that it is only shown or hidden.
   */
  private NetErrorFragment errorFragment;
  @BindView(R.id.smart_refresh_layout)
  SmartRefreshLayout smartRefreshLayout;
  @BindView(R.id.banner_top)
  Banner<BannerVo, BannerImageAdapter<BannerVo>> bannerTop;
  @BindView(R.id.banner_bottom)
  Banner<BannerVo, BannerImageAdapter<BannerVo>> bannerBottom;
  @BindView(R.id.view_banner_bottom)
  View viewBannerBottom;
  @BindView(R.id.rv_grid_supplier)
  RecyclerView rvGridSupplier;
  @BindView(R.id.rv_row_supplier)
  RecyclerView rvRowSupplier;
  @BindView(R.id.rv_supply)
  RecyclerView rvSupply;
  @BindView(R.id.appbar_layout)
  AppBarLayout appBarLayout;

  /**
   * Hold the supplier lists from the last navigation response. Each adapter receives only what
   * next(n) returns from its group.
   */
  private DataGroup<TofuAdvertListVo> gridSupplierDataGroup;
  private DataGroup<TilesAdvertListVo> rowSupplierDataGroup;

  private SupplierGridAdapter supplierGridAdapter;
  private SupplierRowAdapter supplierRowAdapter;
  private BusinessCircleAdapter supplyAdapter;
  private GeneralDialDialog2 dialDialog;

  /**
   * Adds one to the local comment count of the matching supply so its row redraws without a
   * reload. Events for other modules, and supplies not among the loaded items, are ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onCommentCreateEvent(CommentCreateEvent e) {
    if (e.getModuleId() == Definition.COMMENT_MODULE_ID_SUPPLY) {
      int itemPosition = supplyAdapter.getItemPosition(data -> data.getSupplyItem().getId() == e.getMasterId());
      if (itemPosition >= 0) {
        SupplyListVo.Data data = supplyAdapter.getItems().get(itemPosition).getSupplyItem();
        data.setCommentCount(data.getCommentCount() + 1);
        supplyAdapter.notifyItemChanged(itemPosition);
      }
    }
  }

  /**
   * Does the same reset and the same two requests as onRefresh, but is triggered from elsewhere
   * through the bus.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onSupplyRefreshEvent(SupplyRefreshEvent e) {
    Log.e("MMM", "supplyRefresh");
    pageIndex = 0;
    getNavigationSupplyPage();
    getSupplyList();
  }

  @Override
  public void onStart() {
    super.onStart();
    registerEventBus();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Stored before any view is created, so the adapters and the dialog built in onViewCreated
    // have a context.
    this.mContext = context;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.sx_fragment_supply_home, container, false);
    // Fills every @BindView field from this layout. Any bound view used later must exist in it.
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    dialDialog = new GeneralDialDialog2(mContext);
    // The top banner turns every 3000 ms and the bottom one every 5000 ms. Both follow this
    // fragment's lifecycle.
    bannerTop.setIntercept(false);
    bannerTop.setLoopTime(3000);
    bannerTop.addBannerLifecycleObserver(this);
    bannerBottom.setIntercept(false);
    bannerBottom.setLoopTime(5000);
    bannerBottom.addBannerLifecycleObserver(this);

    supplierGridAdapter = new SupplierGridAdapter(mContext);
    rvGridSupplier.setLayoutManager(new GridLayoutManager(getActivity(), 3));
    rvGridSupplier.setAdapter(supplierGridAdapter);
    // Grid entries open a store by the entry's user id, while row entries below use the entry's
    // own id.
    supplierGridAdapter.setListener(vo -> {
      CheckStoreUtil.skip(getActivity(), vo.getUserId());
    });
    supplierRowAdapter = new SupplierRowAdapter(mContext);
    rvRowSupplier.setLayoutManager(new GridLayoutManager(getActivity(), 2));
    rvRowSupplier.setAdapter(supplierRowAdapter);
    supplierRowAdapter.setListener(new SupplierRowAdapter.Listener() {
      @Override
      public void onDetail(TilesAdvertListVo vo) {
        CheckStoreUtil.skip(getActivity(), vo.getId());
      }

      @Override
      public void onCall(String phone) {

      }
    });

    supplyAdapter = new BusinessCircleAdapter(mContext);
    rvSupply.setLayoutManager(new LinearLayoutManager(getActivity()));
    rvSupply.setAdapter(supplyAdapter);
    // Turning clipping off lets items and their children draw outside the list's padding and
    // bounds.
    rvSupply.setClipToPadding(false);
    rvSupply.setClipChildren(false);
    supplyAdapter.setListener((vo, masterId) -> {
      // 拨号
      String phone = vo.getPhone();
      // Only a non-empty phone number opens the dialog.
      if (!LibStr.isEmpty(phone)) {
        dialDialog.setTypeAndMasterId(23, masterId);
        dialDialog.setPhone(phone);
        dialDialog.setTitle("拨号");
        dialDialog.setMessage(phone);
        dialDialog.show(SupplyHomeFragment.this, CALL_REQUEST_CODE);
      }
    });

    smartRefreshLayout.setOnRefreshLoadMoreListener(this);

    DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
    ViewGroup.LayoutParams params = constraintNetError.getLayoutParams();
    // The error panel is as tall as the screen minus 121 dp. For example, a 2000 px screen at
    // density 3 loses 363 px, leaving 1637 px.
    params.height = displayMetrics.heightPixels - DensityUtil.dp2px(121);
    constraintNetError.setLayoutParams(params);
  }

  @Override
  public void onResume() {
    super.onResume();
    if (!isLoaded) {
      getNavigationSupplyPage();
      getSupplyList();
      isLoaded = true;
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unregisterEventBus();
    // Resetting both values makes the next onResume, after the view is recreated, load page 0
    // again.
    isLoaded = false;
    pageIndex = 0;
  }

  private void getNavigationSupplyPage() {
    Map<String, Object> params = new HashMap<>();
    // The minimum and maximum for both supplier template ids are fixed at 1.
    params.put("categoryId", categoryId);

    params.put("minSupplier1TemplateId", 1);
    params.put("maxSupplier1TemplateId", 1);

    params.put("minSupplier2TemplateId", 1);
    params.put("maxSupplier2TemplateId", 1);

    ReGo.getNavigationSupplyPage(params).enqueue(new ReCallBack<SupplyPageVo2>() {
      @Override
      public void response(SupplyPageVo2 vo) {
        super.response(vo);
        // The row list is filled but kept hidden
        if (vo.getData().getRecommendSupplyRowList() != null && vo.getData().getRecommendSupplyRowList().size() > 0) {
          rvRowSupplier.setVisibility(View.VISIBLE);
          // Each response builds a fresh DataGroup, so earlier batches are discarded, and the row
          // adapter gets next(2) from it.
          rowSupplierDataGroup = new DataGroup<>(vo.getData().getRecommendSupplyRowList());
          supplierRowAdapter.setItems(rowSupplierDataGroup.next(2));
          supplierRowAdapter.notifyDataSetChanged();
          rvRowSupplier.setVisibility(View.GONE);
        } else {
          rvRowSupplier.setVisibility(View.GONE);
        }

        // A non-empty grid list makes the 3-column grid visible and fills it with next(6). An
        // empty or null list hides the grid.
        if (vo.getData().getRecommendSupplyGridList() != null && vo.getData().getRecommendSupplyGridList().size() > 0) {
          rvGridSupplier.setVisibility(View.VISIBLE);
          gridSupplierDataGroup = new DataGroup<>(vo.getData().getRecommendSupplyGridList());
          supplierGridAdapter.setItems(gridSupplierDataGroup.next(6));
          supplierGridAdapter.notifyDataSetChanged();
        } else {
          rvGridSupplier.setVisibility(View.GONE);
        }
      }
    });
  }

  private void getSupplyList() {
    Map<String, Object> params = new HashMap<>();
    params.put("requestAd", 1);
    params.put("pageIndex", pageIndex);
    params.put("type", 1);
    // Snapshot of the page this call asks for, because pageIndex can change before the response
    // arrives.
    final int requestedIndex = pageIndex;

    ReGo.getBusinessCircleData(params).enqueue(new ReCallBack<BusinessCircleVo>() {
      // Set only when a response arrives, so that complete can tell a delivered page from one that
      // failed.
      private boolean received;

      @Override
      public void response(BusinessCircleVo vo) {
        super.response(vo);
        received = true;

        // A page asked for before a refresh reset pageIndex is stale and is dropped.
        if (requestedIndex > pageIndex) {
          return;
        }
        // Page 0 replaces the feed; any later page is appended after the items already shown.
        if (pageIndex == 0) {
          supplyAdapter.setItems(vo.getData());
        } else {
          supplyAdapter.addItems(vo.getData());
        }
        supplyAdapter.notifyDataSetChanged();
        // A successful load hides the error panel, but only when that panel exists and is
        // currently showing.
        if (errorFragment != null && !errorFragment.isHidden()) {
          hideNetError();
        }
      }

      @Override
      public void failure() {
        super.failure();
        showNetError();
      }

      @Override
      public void complete() {
        super.complete();
        // Example: load-more from page 2 raises pageIndex to 3. If no response arrives, pageIndex
        // goes back to 2, so the next load-more asks for page 3 again. If a refresh set pageIndex
        // to 0 in the meantime, the check fails and nothing is rolled back. Page 0 is never rolled
        // back.
        if (!received && requestedIndex > 0 && pageIndex == requestedIndex) {
          pageIndex = requestedIndex - 1;
        }
        // Both indicators are stopped, whichever gesture started the request.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
      }
    });
  }

  /**
   * Sets the app bar's offset to minus ll's y position, jumps the feed to its first item and
   * reloads from page 0. Nothing happens if the views are unbound or the app bar's behavior is not
   * an AppBarLayout.Behavior.
   */
  public void scrollToTop() {
    if (appBarLayout != null && rvSupply != null) {
      CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
      CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
      if (behavior instanceof AppBarLayout.Behavior) {
        ((AppBarLayout.Behavior) behavior).setTopAndBottomOffset((int) -ll.getY());
        rvSupply.scrollToPosition(0);
        pageIndex = 0;
        getNavigationSupplyPage();
        getSupplyList();
      }
    }
  }

  private void showNetError() {
    // Skipped once the fragment is detached, because getChildFragmentManager needs an attached
    // host.
    if (!isAdded()) {
      return;
    }
    FragmentTransaction ft = getChildFragmentManager().beginTransaction();
    if (errorFragment == null) {
      errorFragment = new NetErrorFragment();
      // Retry posts refresh events for the other sections and starts this fragment's own refresh
      // animation, which calls onRefresh.
      errorFragment.setOnRefreshClickListener(() -> {
        EventBus.getDefault().post(new BusinessRefreshEvent());
        smartRefreshLayout.autoRefresh();
        EventBus.getDefault().post(new PurchaseRefreshEvent());
        EventBus.getDefault().post(new AssignmentRefreshEvent());
        EventBus.getDefault().post(new ProcessingRefreshEvent());
      });
      ft.add(R.id.constraint_net_error, errorFragment);
    } else {
      ft.show(errorFragment);
    }
    // The header and the feed are hidden so that the error panel takes their place.
    appBarLayout.setVisibility(View.GONE);
    rvSupply.setVisibility(View.GONE);
    constraintNetError.setVisibility(View.VISIBLE);
    // Allowing state loss keeps a response that arrives after the state is saved from throwing on
    // commit.
    ft.commitAllowingStateLoss();
  }

  private void hideNetError() {
    if (!isAdded()) {
      return;
    }
    FragmentTransaction ft = getChildFragmentManager().beginTransaction();
    if (errorFragment != null) {
      ft.hide(errorFragment);
    }
    appBarLayout.setVisibility(View.VISIBLE);
    rvSupply.setVisibility(View.VISIBLE);
    constraintNetError.setVisibility(View.GONE);
    ft.commitAllowingStateLoss();
  }

  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    // The page index moves forward before the request; a failed page is rolled back.
    pageIndex++;
    getSupplyList();
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    pageIndex = 0;
    getNavigationSupplyPage();
    getSupplyList();
  }

  @OnClick(R.id.tv_recommend)
  void onClicked() {
    recommendTiles();
  }

  private void recommendTiles() {
    // Asks for the advert list of position 6 and uses only the first entry returned.
    int positionId = 6;
    ReGo.getAdvertDetailList(positionId).enqueue(new ReCallBack<AdvertDetailVo>() {
      @Override
      public void response(AdvertDetailVo vo) {
        super.response(vo);
        // An empty list or a null first item returns quietly.
        if (vo.getData().isEmpty()) {
          return;
        }
        AdvertDetailVo.Data data = vo.getData().get(0);
        if (data == null) {
          return;
        }
        Intent intent = new Intent(mContext, ADEditActivity.class);
        intent.putExtra("type", data.getPositionId());
        intent.putExtra("data", data);
        // The editor opens only while the entry's stock is above 0; otherwise a toast is shown
        // instead.
        if (data.getStock() > 0) {
          startActivityForResult(intent, 0x00);
        } else {
          ToastUtil.show(mContext, "剩余广告位不足");
        }
      }
    });
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                         int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Every result is passed on to the dialog, whatever its request code.
    dialDialog.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }
}
