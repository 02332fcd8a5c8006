/*
 * Connects DetailedProductFragment's fields to views inside the inflated fragment layout. It
 * forwards clicks on the new, hot and price-area views to the fragment's single onViewClicked
 * method, which tells them apart by id. Views with click listeners are remembered separately so
 * that unbind can detach them. There is only a two-argument constructor, because the lookup root
 * is the fragment's own inflated view.
 */
package com.dl.sx.page.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DetailedProductFragment_ViewBinding implements Unbinder {
  private DetailedProductFragment target;

  private View boundTvNewView;
  private View boundTvHotView;
  private View boundRlPriceView;

  /**
   * Any missing id or mismatched class throws at once, and the quoted text names the field or
   * method in the error.
   */
  public DetailedProductFragment_ViewBinding(final DetailedProductFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_new, "field 'tvNew' and method 'onViewClicked'");
    target.tvNew = Utils.castView(view, R.id.tv_new, "field 'tvNew'", TextView.class);
    boundTvNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hot, "field 'tvHot' and method 'onViewClicked'");
    target.tvHot = Utils.castView(view, R.id.tv_hot, "field 'tvHot'", TextView.class);
    boundTvHotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The price click is bound on rl_price rather than on tvPrice, so tvPrice is only looked up.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivUpArrow = Utils.findRequiredViewAsType(source, R.id.iv_up_arrow, "field 'ivUpArrow'", ImageView.class);
    target.ivDownArrow = Utils.findRequiredViewAsType(source, R.id.iv_down_arrow, "field 'ivDownArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_price, "field 'rlPrice' and method 'onViewClicked'");
    target.rlPrice = Utils.castView(view, R.id.rl_price, "field 'rlPrice'", RelativeLayout.class);
    boundRlPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DetailedProductFragment target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNew = null;
    target.tvHot = null;
    target.tvPrice = null;
    target.ivUpArrow = null;
    target.ivDownArrow = null;
    target.rlPrice = null;
    target.ll = null;
    target.rv = null;
    target.refreshLayout = null;

    // The anonymous listeners capture target, so removing them from the saved views breaks the
    // views' link back to the fragment.
    boundTvNewView.setOnClickListener(null);
    boundTvNewView = null;
    boundTvHotView.setOnClickListener(null);
    boundTvHotView = null;
    boundRlPriceView.setOnClickListener(null);
    boundRlPriceView = null;
  }
}
