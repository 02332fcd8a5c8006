/*
 * Wires ReleaseActivity to its layout. The constructor finds the two text views and the banner by
 * id. It then finds the seven clickable views and gives each a debouncing listener that forwards
 * to onViewClicked. Those views are kept in fields so unbind can detach their listeners. unbind
 * also clears the activity's view fields and may run only once.
 */
package com.dl.sx.page.navigation;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.youth.banner.Banner;

public class ReleaseActivity_ViewBinding implements Unbinder {
  private ReleaseActivity target;

  /**
   * Kept only so unbind can remove the listener installed on it; the six fields below serve the
   * same purpose.
   */
  private View viewProduct;

  private View viewPurchase;

  private View btRecommendCompanyDemo;

  private View btRecommendCompany;

  private View btRecommendProductDemo;

  private View btRecommendProduct;

  private View tvCopy;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the activity's content can
   * be found.
   */
  @UiThread
  public ReleaseActivity_ViewBinding(ReleaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseActivity_ViewBinding(final ReleaseActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn, while the matching field keeps each one.
    View view;
    target.tvProduct = Utils.findRequiredViewAsType(source, R.id.tv_product, "field 'tvProduct'", TextView.class);
    target.tvPurchase = Utils.findRequiredViewAsType(source, R.id.tv_purchase, "field 'tvPurchase'", TextView.class);
    // The raw Banner class is passed because generic type arguments cannot be checked at runtime.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // findRequiredView throws if the id is missing, and the message names the method being bound.
    view = Utils.findRequiredView(source, R.id.view_product, "method 'onViewClicked'");
    viewProduct = view;
    // DebouncingOnClickListener drops clicks that follow another click too closely, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_purchase, "method 'onViewClicked'");
    viewPurchase = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_recommend_company_demo, "method 'onViewClicked'");
    btRecommendCompanyDemo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_recommend_company, "method 'onViewClicked'");
    btRecommendCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_recommend_product_demo, "method 'onViewClicked'");
    btRecommendProductDemo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_recommend_product, "method 'onViewClicked'");
    btRecommendProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onViewClicked'");
    tvCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseActivity target = this.target;
    // A second call throws, because the first call sets target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProduct = null;
    target.tvPurchase = null;
    target.banner = null;

    // Removing each listener drops its reference to the activity, which it held through target.
    viewProduct.setOnClickListener(null);
    viewProduct = null;
    viewPurchase.setOnClickListener(null);
    viewPurchase = null;
    btRecommendCompanyDemo.setOnClickListener(null);
    btRecommendCompanyDemo = null;
    btRecommendCompany.setOnClickListener(null);
    btRecommendCompany = null;
    btRecommendProductDemo.setOnClickListener(null);
    btRecommendProductDemo = null;
    btRecommendProduct.setOnClickListener(null);
    btRecommendProduct = null;
    tvCopy.setOnClickListener(null);
    tvCopy = null;
  }
}
