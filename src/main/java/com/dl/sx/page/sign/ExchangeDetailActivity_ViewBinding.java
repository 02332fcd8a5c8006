/*
 * Connects the exchange detail activity's fields to views found by id in the source view, casting
 * each to its field type. Only the exchange button gets a listener: a debounced click that calls
 * the activity's onViewClicked(). The binding keeps its own reference to that button so unbind can
 * detach the listener after nulling the activity's fields. A second unbind call throws.
 */
package com.dl.sx.page.sign;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.youth.banner.Banner;

public class ExchangeDetailActivity_ViewBinding implements Unbinder {
  private ExchangeDetailActivity target;

  private View btExchangeView;

  /**
   * Binds against the window's decor view, so the layout must already be set; onCreate sets it
   * before calling ButterKnife.bind.
   */
  public ExchangeDetailActivity_ViewBinding(ExchangeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeDetailActivity_ViewBinding(final ExchangeDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvRedeemed = Utils.findRequiredViewAsType(source, R.id.tv_redeemed, "field 'tvRedeemed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_exchange, "field 'btExchange' and method 'onViewClicked'");
    target.btExchange = Utils.castView(view, R.id.bt_exchange, "field 'btExchange'", Button.class);
    btExchangeView = view;
    // Debouncing drops rapid repeat taps, so a double tap opens one confirm popup rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
    target.tvPointCost = Utils.findRequiredViewAsType(source, R.id.tv_point_cost, "field 'tvPointCost'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tipExchange = Utils.findRequiredViewAsType(source, R.id.tip_exchange, "field 'tipExchange'", TextView.class);
    target.rvAttr = Utils.findRequiredViewAsType(source, R.id.rv_attr, "field 'rvAttr'", RecyclerView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.tvExplanation = Utils.findRequiredViewAsType(source, R.id.tv_explanation, "field 'tvExplanation'", TextView.class);
    target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
    // Bound as a plain View with no cast, matching the field's declared type.
    target.viewExchange = Utils.findRequiredView(source, R.id.view_exchange, "field 'viewExchange'");
  }

  @Override
  public void unbind() {
    ExchangeDetailActivity target = this.target;
    // Clearing this.target first marks the binding as released, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRedeemed = null;
    target.btExchange = null;
    target.banner = null;
    target.tvTitle = null;
    target.tvStock = null;
    target.tvPointCost = null;
    target.tvPrice = null;
    target.tipExchange = null;
    target.rvAttr = null;
    target.tvIntroduce = null;
    target.tvExplanation = null;
    target.clRoot = null;
    target.viewExchange = null;

    // Removing the listener stops the button from calling into the activity after unbind.
    btExchangeView.setOnClickListener(null);
    btExchangeView = null;
  }
}
