/*
 * Connects GoodsSpecDialog's annotated fields and click handler to views found in a layout tree,
 * and later undoes that. The constructor finds each required view by id, casts it to the field's
 * type and assigns it into the dialog. Eight clickable views get a debouncing listener that
 * forwards to onViewClicked, and those views are also kept here so unbind can detach them. unbind
 * clears the dialog's fields and the listeners, and it may run only once.
 */
package com.dl.sx.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.dl.sx.widget.RoundImageView;

public class GoodsSpecDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound; it is null after unbind, which is how a second unbind is detected.
   */
  private GoodsSpecDialog target;

  /**
   * The clickable views are held only so unbind can remove their listeners. For space, bt_buy and
   * bt_add_cart, these are the only references, as the dialog has no field for them.
   */
  private View ivCloseView;

  private View btDecreaseView;

  private View btAddView;

  private View btBuy2View;

  private View btAddCart2View;

  private View spaceView;

  private View btBuyView;

  private View btAddCartView;

  /**
   * Searches from the dialog window's decor view, so the content view must already be set.
   */
  @UiThread
  public GoodsSpecDialog_ViewBinding(GoodsSpecDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsSpecDialog_ViewBinding(final GoodsSpecDialog target, View source) {
    this.target = target;

    View view;
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", RoundImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so one tap
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvSpec = Utils.findRequiredViewAsType(source, R.id.rv_spec, "field 'rvSpec'", RecyclerView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_decrease, "field 'btDecrease' and method 'onViewClicked'");
    target.btDecrease = Utils.castView(view, R.id.bt_decrease, "field 'btDecrease'", Button.class);
    btDecreaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etQuantity = Utils.findRequiredViewAsType(source, R.id.et_quantity, "field 'etQuantity'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_add, "field 'btAdd' and method 'onViewClicked'");
    target.btAdd = Utils.castView(view, R.id.bt_add, "field 'btAdd'", Button.class);
    btAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCart = Utils.findRequiredViewAsType(source, R.id.ll_cart, "field 'llCart'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_buy2, "field 'btBuy2' and method 'onViewClicked'");
    target.btBuy2 = Utils.castView(view, R.id.bt_buy2, "field 'btBuy2'", Button.class);
    btBuy2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_add_cart2, "field 'btAddCart2' and method 'onViewClicked'");
    target.btAddCart2 = Utils.castView(view, R.id.bt_add_cart2, "field 'btAddCart2'", Button.class);
    btAddCart2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are bound only for clicks; no field in the dialog receives them.
    view = Utils.findRequiredView(source, R.id.space, "method 'onViewClicked'");
    spaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_buy, "method 'onViewClicked'");
    btBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_add_cart, "method 'onViewClicked'");
    btAddCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears target first, so a repeat call throws; then it nulls the dialog's view fields and
   * detaches every click listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    GoodsSpecDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvPrice = null;
    target.ivClose = null;
    target.rvSpec = null;
    target.tvStock = null;
    target.btDecrease = null;
    target.etQuantity = null;
    target.btAdd = null;
    target.llCart = null;
    target.btBuy2 = null;
    target.btAddCart2 = null;

    // Once detached, the views can no longer call back into the dialog.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    btDecreaseView.setOnClickListener(null);
    btDecreaseView = null;
    btAddView.setOnClickListener(null);
    btAddView = null;
    btBuy2View.setOnClickListener(null);
    btBuy2View = null;
    btAddCart2View.setOnClickListener(null);
    btAddCart2View = null;
    spaceView.setOnClickListener(null);
    spaceView = null;
    btBuyView.setOnClickListener(null);
    btBuyView = null;
    btAddCartView.setOnClickListener(null);
    btAddCartView = null;
  }
}
