/*
 * Connects PurchaseHomeFragment's view fields and its recommend-supplier click handler to a given
 * view tree, and undoes this in unbind. The constructor looks up each id in source and assigns it
 * straight into the fragment's fields, which is why those fields are not private. Required lookups
 * throw when an id is missing, so the layout must contain every one of them. unbind clears the
 * fields and the click listener, and a second call throws.
 */
package com.dl.sx.page.purchase;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class PurchaseHomeFragment_ViewBinding implements Unbinder {
  private PurchaseHomeFragment target;

  /**
   * Kept so that unbind can remove the listener it set.
   */
  private View viewRecommendSupplier;

  public PurchaseHomeFragment_ViewBinding(final PurchaseHomeFragment target, View source) {
    this.target = target;

    View view;
    // The AsType lookups also check the view's class against the field's type; viewBannerBottom is
    // left as a plain View.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.bannerTop = Utils.findRequiredViewAsType(source, R.id.banner_top, "field 'bannerTop'", Banner.class);
    target.bannerBottom = Utils.findRequiredViewAsType(source, R.id.banner_bottom, "field 'bannerBottom'", Banner.class);
    target.viewBannerBottom = Utils.findRequiredView(source, R.id.view_banner_bottom, "field 'viewBannerBottom'");
    target.tvSupplier = Utils.findRequiredViewAsType(source, R.id.tv_supplier, "field 'tvSupplier'", TextView.class);
    target.rvSupplier = Utils.findRequiredViewAsType(source, R.id.rv_supplier, "field 'rvSupplier'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rvPurchase = Utils.findRequiredViewAsType(source, R.id.rv_purchase, "field 'rvPurchase'", RecyclerView.class);
    target.constraintNetError = Utils.findRequiredViewAsType(source, R.id.constraint_net_error, "field 'constraintNetError'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.view_recommend_supplier, "method 'onClicked'");
    viewRecommendSupplier = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PurchaseHomeFragment target = this.target;
    // target is nulled below, so a second unbind fails here rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.ll = null;
    target.bannerTop = null;
    target.bannerBottom = null;
    target.viewBannerBottom = null;
    target.tvSupplier = null;
    target.rvSupplier = null;
    target.smartRefreshLayout = null;
    target.rvPurchase = null;
    target.constraintNetError = null;

    // Removing the listener drops its reference to the fragment.
    viewRecommendSupplier.setOnClickListener(null);
    viewRecommendSupplier = null;
  }
}
