/*
 * Connects an ADSelfServiceActivity to its layout. The constructor looks up the scroll view and
 * banner and stores them in the activity's fields. It then finds five buttons and sends each one's
 * clicks through a debouncing listener to the activity's single onViewClicked handler. The button
 * views are kept in fields so that unbind can detach their listeners later. unbind clears the
 * activity's fields and this object's references, and a second call fails.
 */
package com.dl.sx.page.ad;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.youth.banner.Banner;

public class ADSelfServiceActivity_ViewBinding implements Unbinder {
  private ADSelfServiceActivity target;

  private View viewRecommendCompanyDemo;

  private View viewRecommendCompany;

  private View viewRecommendProductDemo;

  private View viewRecommendProduct;

  private View viewCopy;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * the required lookups below throw.
   */
  public ADSelfServiceActivity_ViewBinding(ADSelfServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ADSelfServiceActivity_ViewBinding(final ADSelfServiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another class; the
    // quoted text names the field in that error.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // Each button view is kept so unbind can remove its listener. All five share one handler,
    // which has to tell them apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.bt_recommend_company_demo, "method 'onViewClicked'");
    viewRecommendCompanyDemo = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable runs on the main
    // thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_recommend_company, "method 'onViewClicked'");
    viewRecommendCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_recommend_product_demo, "method 'onViewClicked'");
    viewRecommendProductDemo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_recommend_product, "method 'onViewClicked'");
    viewRecommendProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onViewClicked'");
    viewCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ADSelfServiceActivity target = this.target;
    // target is nulled right after this check, so a repeated unbind stops here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.banner = null;

    // Listeners are removed before the references are dropped, so the views stop holding anonymous
    // listeners that capture the activity.
    viewRecommendCompanyDemo.setOnClickListener(null);
    viewRecommendCompanyDemo = null;
    viewRecommendCompany.setOnClickListener(null);
    viewRecommendCompany = null;
    viewRecommendProductDemo.setOnClickListener(null);
    viewRecommendProductDemo = null;
    viewRecommendProduct.setOnClickListener(null);
    viewRecommendProduct = null;
    viewCopy.setOnClickListener(null);
    viewCopy = null;
  }
}
