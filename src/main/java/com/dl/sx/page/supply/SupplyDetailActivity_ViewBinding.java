/*
 * Binds the views of a supply detail layout onto fields of a SupplyDetailActivity and sends clicks
 * on nine of them to its single onViewClicked handler. The constructor looks up each view by id
 * under a source root and casts it to the field's declared type. For clickable views it also keeps
 * a private reference, so unbind can detach the listener later. unbind may run only once per
 * binding: it clears every target field and listener, and a second call throws.
 */
package com.dl.sx.page.supply;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SupplyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which also marks the binding as
   * spent.
   */
  private SupplyDetailActivity target;

  /**
   * Private copies of each clickable view are held apart from the target's fields, so unbind can
   * still reach them to remove listeners after those fields have been nulled.
   */
  private View viewIvOperate;

  private View viewIvUserAvatar;

  private View viewTvUserName;

  private View viewViewProduct;

  private View viewTvComment;

  private View viewBtnIm;

  private View viewBtnCall;

  private View viewBtnUser;

  private View viewIvReport;

  /**
   * Uses the window's decor view as the search root, so every id below must already be in the
   * activity's content when this runs; if setContentView has not run yet, the required-view
   * lookups fail.
   */
  public SupplyDetailActivity_ViewBinding(SupplyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired lookup throws if the id is absent, and castView throws if the view is not
   * the expected class; the quoted field description goes into the error message. The local view
   * is reused for each clickable binding, so each listener is attached before the next lookup
   * overwrites it.
   */
  public SupplyDetailActivity_ViewBinding(final SupplyDetailActivity target, View source) {
    this.target = target;

    View view;
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_operate, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_operate, "field 'ivShare'", ImageView.class);
    viewIvOperate = view;
    // All nine clickable views share onViewClicked and pass the clicked view, so the activity must
    // tell sources apart from v. The debouncing listener drops a second click that arrives before
    // its reset runs, so a rapid double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_avatar, "field 'ivUserAvatar' and method 'onViewClicked'");
    target.ivUserAvatar = Utils.castView(view, R.id.iv_user_avatar, "field 'ivUserAvatar'", ImageView.class);
    viewIvUserAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName' and method 'onViewClicked'");
    target.tvUserName = Utils.castView(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    viewTvUserName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUserAuth = Utils.findRequiredViewAsType(source, R.id.tv_user_auth, "field 'tvUserAuth'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
    target.ivProductCover = Utils.findRequiredViewAsType(source, R.id.iv_product_cover, "field 'ivProductCover'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_product, "field 'viewProduct' and method 'onViewClicked'");
    target.viewProduct = Utils.castView(view, R.id.view_product, "field 'viewProduct'", LinearLayout.class);
    viewViewProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // The address field is bound from the tip_address id rather than a tv_ id, so renaming ids in
    // the layout must keep this pairing.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tip_address, "field 'tvAddress'", TextView.class);
    target.tvBrowseCount = Utils.findRequiredViewAsType(source, R.id.tv_browse_count, "field 'tvBrowseCount'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    viewTvComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_im, "field 'btnIm' and method 'onViewClicked'");
    target.btnIm = Utils.castView(view, R.id.btn_im, "field 'btnIm'", Button.class);
    viewBtnIm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_call, "field 'btnCall' and method 'onViewClicked'");
    target.btnCall = Utils.castView(view, R.id.btn_call, "field 'btnCall'", Button.class);
    viewBtnCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvMayLike = Utils.findRequiredViewAsType(source, R.id.rv_may_like, "field 'rvMayLike'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_user, "field 'btnUser' and method 'onViewClicked'");
    target.btnUser = Utils.castView(view, R.id.btn_user, "field 'btnUser'", Button.class);
    viewBtnUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_report, "field 'ivReport' and method 'onViewClicked'");
    target.ivReport = Utils.castView(view, R.id.iv_report, "field 'ivReport'", ImageView.class);
    viewIvReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SupplyDetailActivity target = this.target;
    // The target reference doubles as the bound flag, so a repeated unbind fails loudly instead of
    // silently touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that reads these fields gets null, so work running after
    // unbind must not use them.
    target.root = null;
    target.ivShare = null;
    target.ivUserAvatar = null;
    target.tvUserName = null;
    target.tvUserAuth = null;
    target.tvRemark = null;
    target.rvPicture = null;
    target.ivProductCover = null;
    target.tvProductName = null;
    target.viewProduct = null;
    target.tvDate = null;
    target.tvAddress = null;
    target.tvBrowseCount = null;
    target.refreshLayout = null;
    target.tvComment = null;
    target.btnIm = null;
    target.btnCall = null;
    target.rvMayLike = null;
    target.btnUser = null;
    target.ivReport = null;

    // Each private view copy is non-null here because the constructor either assigned all of them
    // or threw before returning.
    viewIvOperate.setOnClickListener(null);
    viewIvOperate = null;
    viewIvUserAvatar.setOnClickListener(null);
    viewIvUserAvatar = null;
    viewTvUserName.setOnClickListener(null);
    viewTvUserName = null;
    viewViewProduct.setOnClickListener(null);
    viewViewProduct = null;
    viewTvComment.setOnClickListener(null);
    viewTvComment = null;
    viewBtnIm.setOnClickListener(null);
    viewBtnIm = null;
    viewBtnCall.setOnClickListener(null);
    viewBtnCall = null;
    viewBtnUser.setOnClickListener(null);
    viewBtnUser = null;
    viewIvReport.setOnClickListener(null);
    viewIvReport = null;
  }
}
