/*
 * Binds RedPacketSendActivity's annotated fields to views found under a source view and routes
 * confirm clicks to onViewClicked, and unbind reverses both. The one-argument constructor uses the
 * activity window's decor view as the source. Clicks go through a debouncing listener, so rapid
 * repeat taps are dropped. unbind can run once, and a second call throws IllegalStateException
 * because target is already null.
 */
package com.dl.sx.page.im;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class RedPacketSendActivity_ViewBinding implements Unbinder {
  private RedPacketSendActivity target;

  private View viewBtConfirm;

  @UiThread
  public RedPacketSendActivity_ViewBinding(RedPacketSendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPacketSendActivity_ViewBinding(final RedPacketSendActivity target, View source) {
    this.target = target;

    View view;
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    // A single lookup serves both the field and the click handler, and it throws if the id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    // The view is kept here so that unbind can detach the listener after the activity's field has
    // been nulled.
    viewBtConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RedPacketSendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAmount = null;
    target.etRemark = null;
    target.tvAmount = null;
    target.btConfirm = null;

    viewBtConfirm.setOnClickListener(null);
    viewBtConfirm = null;
  }
}
