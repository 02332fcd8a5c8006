/*
 * Connects BalanceActivity's fields and click handling to its layout, and detaches them in unbind.
 * The constructor looks up the required views by id under source. It routes withdraw, recharge and
 * setting clicks all to onViewClicked, which tells them apart by view id. unbind nulls the fields,
 * removes the three click listeners, and throws if it is called a second time.
 */
package com.dl.sx.page.packet;

import android.view.View;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BalanceActivity_ViewBinding implements Unbinder {
  private BalanceActivity target;

  private View viewBtWithdraw;

  private View viewBtRecharge;

  /**
   * iv_setting has a click handler but no field in the activity, so this reference is the only way
   * unbind can reach it.
   */
  private View viewIvSetting;

  public BalanceActivity_ViewBinding(BalanceActivity target) {
    // Searches the decor view, so the activity must have set its content view first.
    this(target, target.getWindow().getDecorView());
  }

  public BalanceActivity_ViewBinding(final BalanceActivity target, View source) {
    this.target = target;

    View view;
    target.viewFitStatusBar = Utils.findRequiredViewAsType(source, R.id.view_fit_status_bar, "field 'viewFitStatusBar'", Space.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_withdraw, "field 'btWithdraw' and method 'onViewClicked'");
    target.btWithdraw = Utils.castView(view, R.id.bt_withdraw, "field 'btWithdraw'", Button.class);
    viewBtWithdraw = view;
    // Debounced, so quick repeated taps produce a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_recharge, "field 'btRecharge' and method 'onViewClicked'");
    target.btRecharge = Utils.castView(view, R.id.bt_recharge, "field 'btRecharge'", Button.class);
    viewBtRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Only the click method is bound for this id; no activity field receives the view.
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onViewClicked'");
    viewIvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BalanceActivity target = this.target;
    // Guards against a double unbind, which would otherwise touch fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewFitStatusBar = null;
    target.tvTitle = null;
    target.tvBalance = null;
    target.btWithdraw = null;
    target.btRecharge = null;
    target.rv = null;
    target.refreshLayout = null;

    // Listeners are removed only after the activity's fields are nulled, so these saved references
    // must still be set at this point.
    viewBtWithdraw.setOnClickListener(null);
    viewBtWithdraw = null;
    viewBtRecharge.setOnClickListener(null);
    viewBtRecharge = null;
    viewIvSetting.setOnClickListener(null);
    viewIvSetting = null;
  }
}
