/*
 * Connects the shopping cart screen's views to fields on ShoppingCartActivity and routes their
 * events to its handler methods. The constructor looks up each view by id under source, casts it
 * to the field's type and assigns it to the target. For views that get listeners it also keeps a
 * private reference so unbind can detach them. Five views (two text labels and two buttons among
 * them) all forward clicks to the single onViewClicked, so the activity must tell them apart by
 * the view it receives. unbind may run once; it clears the target's fields and removes every
 * listener.
 */
package com.dl.sx.page.mall;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class ShoppingCartActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means unbind has already run.
   */
  private ShoppingCartActivity target;

  /**
   * Held only so unbind can remove listeners after the target's fields have already been set to
   * null.
   */
  private View tvOperateView;
  private View tvOperate2View;
  private View cbAllView;
  private View btSettleView;
  private View btDeleteView;

  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target) {
    // Uses the window's decor view as the search root, so every id below must already be in the
    // activity's content when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ShoppingCartActivity_ViewBinding(final ShoppingCartActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field and method being bound and appears in the error raised if
    // the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_operate, "field 'tvOperate' and method 'onViewClicked'");
    target.tvOperate = Utils.castView(view, R.id.tv_operate, "field 'tvOperate'", TextView.class);
    tvOperateView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_operate2, "field 'tvOperate2' and method 'onViewClicked'");
    target.tvOperate2 = Utils.castView(view, R.id.tv_operate2, "field 'tvOperate2'", TextView.class);
    tvOperate2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only need a field and no listener are found and cast in one call, with no private
    // reference kept.
    target.rvCart = Utils.findRequiredViewAsType(source, R.id.rv_cart, "field 'rvCart'", RecyclerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.clContent = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'clContent'", ConstraintLayout.class);
    target.flBlank = Utils.findRequiredViewAsType(source, R.id.fl_blank, "field 'flBlank'", FrameLayout.class);
    // The select-all box gets both a checked-change and a touch listener, and both must be
    // detached in unbind.
    view = Utils.findRequiredView(source, R.id.cb_all, "field 'cbAll', method 'onCheckedChanged', and method 'onCheckBoxTouch'");
    target.cbAll = Utils.castView(view, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    cbAllView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    // The value returned by onCheckBoxTouch decides whether the touch is consumed; returning true
    // stops the box's own touch handling, so it does not toggle from that touch.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onCheckBoxTouch(p0, p1);
      }
    });
    target.tipTotalPrice = Utils.findRequiredViewAsType(source, R.id.tip_total_price, "field 'tipTotalPrice'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_settle, "field 'btSettle' and method 'onViewClicked'");
    target.btSettle = Utils.castView(view, R.id.bt_settle, "field 'btSettle'", Button.class);
    btSettleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.groupSettle = Utils.findRequiredViewAsType(source, R.id.group_settle, "field 'groupSettle'", Group.class);
    view = Utils.findRequiredView(source, R.id.bt_delete, "field 'btDelete' and method 'onViewClicked'");
    target.btDelete = Utils.castView(view, R.id.bt_delete, "field 'btDelete'", Button.class);
    btDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingCartActivity target = this.target;
    // A second unbind fails loudly instead of silently clearing already-cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOperate = null;
    target.tvOperate2 = null;
    target.rvCart = null;
    target.llContent = null;
    target.clContent = null;
    target.flBlank = null;
    target.cbAll = null;
    target.tipTotalPrice = null;
    target.tvTotalPrice = null;
    target.btSettle = null;
    target.groupSettle = null;
    target.btDelete = null;

    // Listeners are removed through the kept references because the target's fields are already
    // null at this point.
    tvOperateView.setOnClickListener(null);
    tvOperateView = null;
    tvOperate2View.setOnClickListener(null);
    tvOperate2View = null;
    ((CompoundButton) cbAllView).setOnCheckedChangeListener(null);
    cbAllView.setOnTouchListener(null);
    cbAllView = null;
    btSettleView.setOnClickListener(null);
    btSettleView = null;
    btDeleteView.setOnClickListener(null);
    btDeleteView = null;
  }
}
