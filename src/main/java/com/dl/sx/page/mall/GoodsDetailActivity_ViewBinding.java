/*
 * Wires the views of the goods detail screen into the fields of a GoodsDetailActivity and routes
 * every clickable view to one onViewClicked(View) handler, which tells the views apart by the View
 * it receives. The constructor does every lookup against one root view. It keeps each clickable
 * view in a field of its own, so that unbind() can later detach the click listeners and clear the
 * activity's fields. The binding needs the activity's layout to be set already, and unbind() may
 * run only once.
 */
package com.dl.sx.page.mall;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.dl.sx.widget.NestScrollListenView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind() sets it to null, and that null is how a second unbind() call is
   * detected.
   */
  private GoodsDetailActivity target;

  /**
   * Each ...ListenerView field keeps the view that got a click listener, because unbind() needs it
   * to remove that listener after the activity's own field has been cleared.
   */
  private View ivBackListenerView;

  private View ivShareListenerView;

  private View tvSpecListenerView;

  private View tvGuaranteeListenerView;

  private View tvParamsListenerView;

  private View tvCustomerServiceListenerView;

  private View btBuyListenerView;

  private View tvCartListenerView;

  private View btAddCartListenerView;

  /**
   * Binds against the window's decor view, so every id is searched in the whole activity layout;
   * before setContentView the required views would not be found.
   */
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up each id under source, assigns the matching activity field and attaches the click
   * listeners. A required id that is absent, or a view of the wrong type, makes the lookup throw,
   * and the description string names the field in that error.
   */
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestScrollListenView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // Clickable views are fetched as a plain View first, so the same reference can be cast into
    // the typed field and also stored for unbind().
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackListenerView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier one is
    // still being handled, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_operate, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_operate, "field 'ivShare'", ImageView.class);
    ivShareListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ivBack2 and ivShare2 get fields but no listener here, so taps on them do not reach
    // onViewClicked through this binding.
    target.ivBack2 = Utils.findRequiredViewAsType(source, R.id.iv_back2, "field 'ivBack2'", ImageView.class);
    target.ivShare2 = Utils.findRequiredViewAsType(source, R.id.iv_share2, "field 'ivShare2'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tvMarketPrice'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_spec, "field 'tvSpec' and method 'onViewClicked'");
    target.tvSpec = Utils.castView(view, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    tvSpecListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDelivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'tvDelivery'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_guarantee, "field 'tvGuarantee' and method 'onViewClicked'");
    target.tvGuarantee = Utils.castView(view, R.id.tv_guarantee, "field 'tvGuarantee'", TextView.class);
    tvGuaranteeListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_params, "field 'tvParams' and method 'onViewClicked'");
    target.tvParams = Utils.castView(view, R.id.tv_params, "field 'tvParams'", TextView.class);
    tvParamsListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_customer_service, "field 'tvCustomerService' and method 'onViewClicked'");
    target.tvCustomerService = Utils.castView(view, R.id.tv_customer_service, "field 'tvCustomerService'", TextView.class);
    tvCustomerServiceListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_buy, "field 'btBuy' and method 'onViewClicked'");
    target.btBuy = Utils.castView(view, R.id.bt_buy, "field 'btBuy'", Button.class);
    btBuyListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cart, "field 'tvCart' and method 'onViewClicked'");
    target.tvCart = Utils.castView(view, R.id.tv_cart, "field 'tvCart'", TextView.class);
    tvCartListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCartCount = Utils.findRequiredViewAsType(source, R.id.tv_cart_count, "field 'tvCartCount'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // bt_add_cart has no activity field, only a listener, so the activity sees it only through the
    // View passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.bt_add_cart, "method 'onViewClicked'");
    btAddCartListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears the binding in order: first the target reference, then every view field on the
   * activity, then the listeners, so the views no longer hold listener objects that reference the
   * activity.
   */
  @Override
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // A null target means unbind() already ran; a second call throws IllegalStateException instead
    // of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.tvTitle = null;
    target.ivBack = null;
    target.ivShare = null;
    target.ivBack2 = null;
    target.ivShare2 = null;
    target.banner = null;
    target.tvPrice = null;
    target.tvMarketPrice = null;
    target.tvName = null;
    target.tvQuantity = null;
    target.tvSpec = null;
    target.tvDelivery = null;
    target.tvGuarantee = null;
    target.tvParams = null;
    target.tvStoreName = null;
    target.rvPicture = null;
    target.tvCustomerService = null;
    target.btBuy = null;
    target.tvCart = null;
    target.tvCartCount = null;
    target.refreshLayout = null;

    // Each listener must be removed even after the fields are null, because otherwise the view
    // would keep the anonymous listener and, through it, the activity.
    ivBackListenerView.setOnClickListener(null);
    ivBackListenerView = null;
    ivShareListenerView.setOnClickListener(null);
    ivShareListenerView = null;
    tvSpecListenerView.setOnClickListener(null);
    tvSpecListenerView = null;
    tvGuaranteeListenerView.setOnClickListener(null);
    tvGuaranteeListenerView = null;
    tvParamsListenerView.setOnClickListener(null);
    tvParamsListenerView = null;
    tvCustomerServiceListenerView.setOnClickListener(null);
    tvCustomerServiceListenerView = null;
    btBuyListenerView.setOnClickListener(null);
    btBuyListenerView = null;
    tvCartListenerView.setOnClickListener(null);
    tvCartListenerView = null;
    btAddCartListenerView.setOnClickListener(null);
    btAddCartListenerView = null;
  }
}
