/*
 * Wires the company-row holder's twelve view fields to their views in the inflated row, and
 * releases them on unbind. Construction looks up every id in the source view and stores the typed
 * result on the target. Unbind drops the target and nulls each field in turn, after which this
 * binding cannot be used again.
 */
package com.dl.sx.page.navigation;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.dl.sx.widget.RoundImageView;

public class NavHomeAdapter$CompanyHolder_ViewBinding implements Unbinder {
  private NavHomeAdapter.CompanyHolder target;

  public NavHomeAdapter$CompanyHolder_ViewBinding(NavHomeAdapter.CompanyHolder target,
      View source) {
    this.target = target;

    target.clCompany = Utils.findRequiredViewAsType(source, R.id.cl_company, "field 'clCompany'", ConstraintLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The iv id must resolve to the app's RoundImageView, not just any image view, or the typed
    // lookup fails when the holder is built.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", RoundImageView.class);
    target.tvBusiness = Utils.findRequiredViewAsType(source, R.id.tv_business, "field 'tvBusiness'", TextView.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tvCall'", TextView.class);
    target.clContent = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'clContent'", ConstraintLayout.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
  }

  @Override
  public void unbind() {
    NavHomeAdapter.CompanyHolder target = this.target;
    // Guards against a double release: once the target is nulled below, any later unbind throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field means the holder no longer keeps references to the row's views.
    target.clCompany = null;
    target.tvName = null;
    target.iv = null;
    target.tvBusiness = null;
    target.tvWechat = null;
    target.tvCopy = null;
    target.tvPhone = null;
    target.tvCall = null;
    target.clContent = null;
    target.tvLocation = null;
    target.space = null;
    target.ivCover = null;
  }
}
