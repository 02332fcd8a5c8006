/*
 * Connects RefundActivity's annotated fields to views found under a source view. Taps on the
 * reason, customer service, description and submit views are routed to onViewClicked. The
 * one-argument constructor searches the activity window's decor view, so it only works after the
 * layout has been set. Each clickable view is also kept in its own field, so unbind can detach its
 * listener after nulling the activity's fields; a second unbind throws.
 */
package com.dl.sx.page.mall;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.dl.sx.widget.RoundImageView;

public class RefundActivity_ViewBinding implements Unbinder {
  private RefundActivity target;

  private View tvReasonView;
  private View tvCustomerServiceView;
  private View etDescriptionView;
  private View btSubmitView;

  public RefundActivity_ViewBinding(RefundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RefundActivity_ViewBinding(final RefundActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type, naming the
    // field in the message, so a mismatched layout shows up at bind time.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", RoundImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    // Clickable views are looked up and cast in two steps because the plain View is needed again,
    // both to attach the listener and later for unbind.
    view = Utils.findRequiredView(source, R.id.tv_reason, "field 'tvReason' and method 'onViewClicked'");
    target.tvReason = Utils.castView(view, R.id.tv_reason, "field 'tvReason'", TextView.class);
    tvReasonView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession and passes the view
    // on to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_customer_service, "field 'tvCustomerService' and method 'onViewClicked'");
    target.tvCustomerService = Utils.castView(view, R.id.tv_customer_service, "field 'tvCustomerService'", TextView.class);
    tvCustomerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_description, "field 'etDescription' and method 'onViewClicked'");
    target.etDescription = Utils.castView(view, R.id.et_description, "field 'etDescription'", EditText.class);
    etDescriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDescriptionLimit = Utils.findRequiredViewAsType(source, R.id.tv_description_limit, "field 'tvDescriptionLimit'", TextView.class);
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
    target.clDetail = Utils.findRequiredViewAsType(source, R.id.cl_detail, "field 'clDetail'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RefundActivity target = this.target;
    // target is cleared first, so a repeated unbind fails here instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.ivCover = null;
    target.tvGoodsName = null;
    target.tvSpec = null;
    target.tvReason = null;
    target.tvPrice = null;
    target.tvCustomerService = null;
    target.etDescription = null;
    target.tvDescriptionLimit = null;
    target.rvPicture = null;
    target.clDetail = null;
    target.btSubmit = null;

    // Listeners are removed so the views no longer reference the anonymous classes that hold the
    // activity.
    tvReasonView.setOnClickListener(null);
    tvReasonView = null;
    tvCustomerServiceView.setOnClickListener(null);
    tvCustomerServiceView = null;
    etDescriptionView.setOnClickListener(null);
    etDescriptionView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
