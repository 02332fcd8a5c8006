/*
 * ButterKnife view binding for the settings activity: it finds the password row and the four
 * WeChat and Alipay binding views under a root view, stores each in the activity's fields, and
 * routes each view's click to onViewClicked. The binder keeps its own reference to each clickable
 * view, so unbind() can null the activity's fields first and then still remove every click
 * listener.
 */
package com.dl.sx.page.packet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class PacketSettingActivity_ViewBinding implements Unbinder {
  private PacketSettingActivity target;

  /**
   * Binder-side references to all five clickable views, kept so unbind() can detach listeners
   * after clearing the target's fields.
   */
  private View viewBindZfbView;

  private View viewBindWxView;

  private View tvBindWxView;

  private View tvPswView;

  private View tvBindZfbView;

  public PacketSettingActivity_ViewBinding(PacketSettingActivity target) {
    // Binding from the decor view searches every view of the window for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public PacketSettingActivity_ViewBinding(final PacketSettingActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view that is not a TextView fails here with an exception naming this field
    // and method.
    view = Utils.findRequiredView(source, R.id.tv_psw, "field 'tvPsw' and method 'onViewClicked'");
    target.tvPsw = Utils.castView(view, R.id.tv_psw, "field 'tvPsw'", TextView.class);
    tvPswView = view;
    // Each listener is a debouncing one, so a quick second tap that arrives before the first has
    // been handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five views forward to the same handler, which switches on the view id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_bind_wx, "field 'viewBindWx' and method 'onViewClicked'");
    target.viewBindWx = Utils.castView(view, R.id.view_bind_wx, "field 'viewBindWx'", TextView.class);
    viewBindWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_wx, "field 'tvBindWx' and method 'onViewClicked'");
    target.tvBindWx = Utils.castView(view, R.id.tv_bind_wx, "field 'tvBindWx'", TextView.class);
    tvBindWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_bind_zfb, "field 'viewBindZfb' and method 'onViewClicked'");
    target.viewBindZfb = Utils.castView(view, R.id.view_bind_zfb, "field 'viewBindZfb'", TextView.class);
    viewBindZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_zfb, "field 'tvBindZfb' and method 'onViewClicked'");
    target.tvBindZfb = Utils.castView(view, R.id.tv_bind_zfb, "field 'tvBindZfb'", TextView.class);
    tvBindZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PacketSettingActivity target = this.target;
    // Because target is cleared right after this check, only the first unbind() call gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPsw = null;
    target.viewBindWx = null;
    target.tvBindWx = null;
    target.viewBindZfb = null;
    target.tvBindZfb = null;

    // Click listeners are removed through the binder's references, as the target's fields were
    // nulled just above.
    tvPswView.setOnClickListener(null);
    tvPswView = null;
    viewBindWxView.setOnClickListener(null);
    viewBindWxView = null;
    tvBindWxView.setOnClickListener(null);
    tvBindWxView = null;
    viewBindZfbView.setOnClickListener(null);
    viewBindZfbView = null;
    tvBindZfbView.setOnClickListener(null);
    tvBindZfbView = null;
  }
}
