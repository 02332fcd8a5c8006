/*
 * Connects NavHomeFragment to its inflated layout. The constructor looks up every annotated view
 * by id, casts it to the field's type and stores it on the fragment, then gives each clickable
 * view a listener that forwards to onViewClicked. The clickable views are also kept here so unbind
 * can detach their listeners. unbind then clears the fragment's view fields and may run only once.
 */
package com.dl.sx.page.navigation;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class NavHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the binding as already cleared.
   */
  private NavHomeFragment target;

  /**
   * References to every clickable view, held only so unbind can remove their listeners, including
   * the views that have no field on the fragment.
   */
  private View searchBarView;

  private View releaseView;

  private View moreRoomView;

  private View navProductView;

  private View navReportView;

  private View navIndustryView;

  private View colorCardCenterView;

  private View navAuthView;

  private View navReleaseView;

  private View navRecommendView;

  private View navMallView;

  public NavHomeFragment_ViewBinding(final NavHomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description when the id is missing from the
    // layout or holds a view of another type.
    target.clContent = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'clContent'", ConstraintLayout.class);
    target.constraintNetError = Utils.findRequiredViewAsType(source, R.id.constraint_net_error, "field 'constraintNetError'", ConstraintLayout.class);
    target.viewFitStatusBar = Utils.findRequiredViewAsType(source, R.id.view_fit_status_bar, "field 'viewFitStatusBar'", Space.class);
    // A view that is both a field and a click target is found once and then cast, so the field and
    // the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.view_search_bar, "field 'viewSearchBar' and method 'onViewClicked'");
    target.viewSearchBar = Utils.castView(view, R.id.view_search_bar, "field 'viewSearchBar'", TextView.class);
    searchBarView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding, so a quick double
    // tap does not open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_release, "field 'tvRelease' and method 'onViewClicked'");
    target.tvRelease = Utils.castView(view, R.id.tv_release, "field 'tvRelease'", TextView.class);
    releaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Banner is looked up by its raw class; its generic types come only from the field's
    // declaration.
    target.bannerTop = Utils.findRequiredViewAsType(source, R.id.banner_top, "field 'bannerTop'", Banner.class);
    target.tipChatRoom = Utils.findRequiredViewAsType(source, R.id.tip_chat_room, "field 'tipChatRoom'", TextView.class);
    target.tvImCount = Utils.findRequiredViewAsType(source, R.id.tv_im_count, "field 'tvImCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_room, "field 'tvMoreRoom' and method 'onViewClicked'");
    target.tvMoreRoom = Utils.castView(view, R.id.tv_more_room, "field 'tvMoreRoom'", TextView.class);
    moreRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvChatRoom = Utils.findRequiredViewAsType(source, R.id.rv_chat_room, "field 'rvChatRoom'", RecyclerView.class);
    target.bannerCenter = Utils.findRequiredViewAsType(source, R.id.banner_center, "field 'bannerCenter'", Banner.class);
    target.rvPartner = Utils.findRequiredViewAsType(source, R.id.rv_partner, "field 'rvPartner'", RecyclerView.class);
    target.rvHome = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'rvHome'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    // From here on the shortcut views are click targets only. The fragment has no field for them,
    // so only the listener and the local reference are kept.
    view = Utils.findRequiredView(source, R.id.tv_nav_product, "method 'onViewClicked'");
    navProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nav_report, "method 'onViewClicked'");
    navReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nav_industry, "method 'onViewClicked'");
    navIndustryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_color_card_center, "method 'onViewClicked'");
    colorCardCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nav_auth, "method 'onViewClicked'");
    navAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nav_release, "method 'onViewClicked'");
    navReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nav_recommend, "method 'onViewClicked'");
    navRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nav_mall, "method 'onViewClicked'");
    navMallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    NavHomeFragment target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields leaves the fragment holding no views after unbinding, which is why
    // scrollToTop checks scrollView for null.
    target.clContent = null;
    target.constraintNetError = null;
    target.viewFitStatusBar = null;
    target.viewSearchBar = null;
    target.tvRelease = null;
    target.bannerTop = null;
    target.tipChatRoom = null;
    target.tvImCount = null;
    target.tvMoreRoom = null;
    target.rvChatRoom = null;
    target.bannerCenter = null;
    target.rvPartner = null;
    target.rvHome = null;
    target.refreshLayout = null;
    target.scrollView = null;

    // Removing each listener drops its reference back to the fragment before the view reference
    // itself is cleared.
    searchBarView.setOnClickListener(null);
    searchBarView = null;
    releaseView.setOnClickListener(null);
    releaseView = null;
    moreRoomView.setOnClickListener(null);
    moreRoomView = null;
    navProductView.setOnClickListener(null);
    navProductView = null;
    navReportView.setOnClickListener(null);
    navReportView = null;
    navIndustryView.setOnClickListener(null);
    navIndustryView = null;
    colorCardCenterView.setOnClickListener(null);
    colorCardCenterView = null;
    navAuthView.setOnClickListener(null);
    navAuthView = null;
    navReleaseView.setOnClickListener(null);
    navReleaseView = null;
    navRecommendView.setOnClickListener(null);
    navRecommendView = null;
    navMallView.setOnClickListener(null);
    navMallView = null;
  }
}
