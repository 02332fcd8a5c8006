/*
 * Binds the PointsMallActivity's views into its fields and routes the point-detail, more-task and
 * my-exchange clicks to its onViewClicked. The constructor looks up each view by id under a root
 * view and stores it in the matching target field. It keeps its own reference to each clickable
 * view so that unbind() can detach the listeners later. unbind() may run only once: it nulls every
 * target field and listener, and a second call throws.
 */
package com.dl.sx.page.sign;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

public class PointsMallActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a repeated unbind() call is detected.
   */
  private PointsMallActivity target;

  /**
   * Kept only so unbind() can remove this view's click listener after the target field has been
   * cleared.
   */
  private View tvPointDetailView;

  private View tvMoreTaskView;

  private View btMyExchangeView;

  public PointsMallActivity_ViewBinding(PointsMallActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  public PointsMallActivity_ViewBinding(final PointsMallActivity target, View source) {
    this.target = target;

    View view;
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    // Looked up once as a plain View so that the same reference serves as the typed field, the
    // listener owner and the stored copy for unbind().
    view = Utils.findRequiredView(source, R.id.tv_point_detail, "field 'tvPointDetail' and method 'onViewClicked'");
    target.tvPointDetail = Utils.castView(view, R.id.tv_point_detail, "field 'tvPointDetail'", TextView.class);
    tvPointDetailView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap triggers onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.tv_more_task, "field 'tvMoreTask' and method 'onViewClicked'");
    target.tvMoreTask = Utils.castView(view, R.id.tv_more_task, "field 'tvMoreTask'", TextView.class);
    tvMoreTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvExchange = Utils.findRequiredViewAsType(source, R.id.rv_exchange, "field 'rvExchange'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_my_exchange, "field 'btMyExchange' and method 'onViewClicked'");
    target.btMyExchange = Utils.castView(view, R.id.bt_my_exchange, "field 'btMyExchange'", Button.class);
    btMyExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PointsMallActivity target = this.target;
    // A null target means the bindings were already cleared, so a second unbind() fails here
    // instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPoint = null;
    target.ivAvatar = null;
    target.tvPointDetail = null;
    target.banner = null;
    target.tvMoreTask = null;
    target.rvExchange = null;
    target.btMyExchange = null;
    target.tvUserName = null;
    target.refreshLayout = null;

    // Removing the listeners stops these views from keeping the anonymous listeners, and through
    // them the activity, alive.
    tvPointDetailView.setOnClickListener(null);
    tvPointDetailView = null;
    tvMoreTaskView.setOnClickListener(null);
    tvMoreTaskView = null;
    btMyExchangeView.setOnClickListener(null);
    btMyExchangeView = null;
  }
}
