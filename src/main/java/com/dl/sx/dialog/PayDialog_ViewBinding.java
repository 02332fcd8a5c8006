/*
 * Binds PayDialog's close icon, title, price, list and confirm button from the given root. Clicks
 * on the close icon and confirm button go to onViewClicked through debouncing listeners. The two
 * clickable views are kept in this binding's own fields, so unbind can remove their listeners
 * after nulling the dialog's fields. A second unbind throws IllegalStateException.
 */
package com.dl.sx.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.dl.sx.widget.PriceTextView;

public class PayDialog_ViewBinding implements Unbinder {
  private PayDialog target;

  private View ivCloseView;

  private View btConfirmView;

  public PayDialog_ViewBinding(PayDialog target) {
    // The decor view serves as the search root, so the dialog's window and content must exist
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * ButterKnife.bind with the inflated root, as PayDialog's constructor calls it, reaches this
   * two-argument form.
   */
  public PayDialog_ViewBinding(final PayDialog target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw with the given description instead of leaving a
    // null field.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", PriceTextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    btConfirmView = view;
    // The confirm button shares onViewClicked with the close icon, which tells them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling the target before clearing anything else makes a repeated call fail at once.
    PayDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.rv = null;
    target.btConfirm = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
  }
}
