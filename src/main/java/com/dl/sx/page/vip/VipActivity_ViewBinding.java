/*
 * Connects `VipActivity`'s annotated fields to views found by id in the decor view or a given
 * source view, and sends clicks on `bt_buy` and `tv_protocol` to `onViewClicked`.
 * `Utils.findRequiredView` throws when an id is missing, so the layout must contain each one.
 * `unbind` nulls every field and removes both click listeners, and it can run only once.
 */
package com.dl.sx.page.vip;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class VipActivity_ViewBinding implements Unbinder {
  private VipActivity target;

  /**
   * The two clickable views are kept here so that `unbind` can remove their listeners after the
   * activity's fields are cleared.
   */
  private View btBuyView;
  private View tvProtocolView;

  public VipActivity_ViewBinding(VipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VipActivity_ViewBinding(final VipActivity target, View source) {
    this.target = target;

    View view;
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ScrollView.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.clUser = Utils.findRequiredViewAsType(source, R.id.cl_user, "field 'clUser'", ConstraintLayout.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.tipVip = Utils.findRequiredViewAsType(source, R.id.tip_vip, "field 'tipVip'", TextView.class);
    // A single lookup serves both the field and the click wiring; `castView` then checks that the
    // view is a Button.
    view = Utils.findRequiredView(source, R.id.bt_buy, "field 'btBuy' and method 'onViewClicked'");
    target.btBuy = Utils.castView(view, R.id.bt_buy, "field 'btBuy'", Button.class);
    btBuyView = view;
    // The debouncing listener drops a click that comes right after another one, so a fast double
    // tap on buy opens one pop rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onViewClicked'");
    target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    tvProtocolView = view;
    // Protocol clicks go to the same `onViewClicked` method, which branches on the clicked view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.clBuy = Utils.findRequiredViewAsType(source, R.id.cl_buy, "field 'clBuy'", ConstraintLayout.class);
    target.rvRights = Utils.findRequiredViewAsType(source, R.id.rv_rights, "field 'rvRights'", RecyclerView.class);
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    target.llService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'llService'", LinearLayout.class);
    target.tvExplanation = Utils.findRequiredViewAsType(source, R.id.tv_explanation, "field 'tvExplanation'", TextView.class);
  }

  @Override
  public void unbind() {
    VipActivity target = this.target;
    // The target is cleared first, so a repeated `unbind` fails here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.ivUser = null;
    target.tvUserName = null;
    target.clUser = null;
    target.llRight = null;
    target.ivVip = null;
    target.tipVip = null;
    target.btBuy = null;
    target.checkBox = null;
    target.tvProtocol = null;
    target.clBuy = null;
    target.rvRights = null;
    target.rvType = null;
    target.llService = null;
    target.tvExplanation = null;

    // The saved views are used here because the activity's fields were already set to null above.
    btBuyView.setOnClickListener(null);
    btBuyView = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
  }
}
