/*
 * Connects InviteActivity's view fields to the views in its layout and sends clicks on the copy
 * button and the four share icons to onViewClicked. The one-argument constructor binds against the
 * activity's decor view. The two-argument constructor looks up each view by id and fails if a
 * required view is missing or has the wrong type. Each clickable view is kept in its own field so
 * that unbind() can later remove its listener. unbind() clears the activity fields and those
 * listeners, and it can run only once.
 */
package com.dl.sx.page.sign;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class InviteActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null means the bindings are already cleared.
   */
  private InviteActivity target;

  private View btCopyClickView;

  private View ivShareQqClickView;

  private View ivShareQqZoneClickView;

  private View ivShareWechatClickView;

  private View ivShareWechatMomentClickView;

  public InviteActivity_ViewBinding(InviteActivity target) {
    // Uses the whole window's view tree as the search root, so setContentView must have run before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    // Throws with the given field description when the id is absent or the view is not a TextView.
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_copy, "field 'btCopy' and method 'onViewClicked'");
    target.btCopy = Utils.castView(view, R.id.bt_copy, "field 'btCopy'", Button.class);
    btCopyClickView = view;
    // A debouncing listener drops rapid repeat taps and passes the tapped view on, so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_qq, "field 'ivShareQq' and method 'onViewClicked'");
    target.ivShareQq = Utils.castView(view, R.id.iv_share_qq, "field 'ivShareQq'", ImageView.class);
    ivShareQqClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_qq_zone, "field 'ivShareQqZone' and method 'onViewClicked'");
    target.ivShareQqZone = Utils.castView(view, R.id.iv_share_qq_zone, "field 'ivShareQqZone'", ImageView.class);
    ivShareQqZoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_wechat, "field 'ivShareWechat' and method 'onViewClicked'");
    target.ivShareWechat = Utils.castView(view, R.id.iv_share_wechat, "field 'ivShareWechat'", ImageView.class);
    ivShareWechatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_wechat_moment, "field 'ivShareWechatMoment' and method 'onViewClicked'");
    target.ivShareWechatMoment = Utils.castView(view, R.id.iv_share_wechat_moment, "field 'ivShareWechatMoment'", ImageView.class);
    ivShareWechatMomentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InviteActivity target = this.target;
    // A second unbind() fails here instead of reaching the null fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInviteCode = null;
    target.btCopy = null;
    target.ivShareQq = null;
    target.ivShareQqZone = null;
    target.ivShareWechat = null;
    target.ivShareWechatMoment = null;

    // Removing the listeners drops their references to the activity.
    btCopyClickView.setOnClickListener(null);
    btCopyClickView = null;
    ivShareQqClickView.setOnClickListener(null);
    ivShareQqClickView = null;
    ivShareQqZoneClickView.setOnClickListener(null);
    ivShareQqZoneClickView = null;
    ivShareWechatClickView.setOnClickListener(null);
    ivShareWechatClickView = null;
    ivShareWechatMomentClickView.setOnClickListener(null);
    ivShareWechatMomentClickView = null;
  }
}
