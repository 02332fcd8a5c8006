/*
 * Wires the booth manager screen's sixteen views into ExpoBoothManagerActivity's fields and clears
 * them again. The constructor looks up each id under a root view and assigns it, so it must run
 * after the activity's content view is set. unbind later drops the target and nulls every field,
 * and it may be called only once.
 */
package com.dl.sx.page.expo;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class ExpoBoothManagerActivity_ViewBinding implements Unbinder {
  /**
   * Set only between binding and unbind; null marks the bindings as cleared.
   */
  private ExpoBoothManagerActivity target;

  public ExpoBoothManagerActivity_ViewBinding(ExpoBoothManagerActivity target) {
    // Uses the window's decor view as the root, which contains the content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ExpoBoothManagerActivity_ViewBinding(ExpoBoothManagerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class. The quoted field description is used in that error message.
    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
    target.tvReviewRemark = Utils.findRequiredViewAsType(source, R.id.tv_review_remark, "field 'tvReviewRemark'", TextView.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.etCompanyBusinessScope = Utils.findRequiredViewAsType(source, R.id.et_company_business_scope, "field 'etCompanyBusinessScope'", EditText.class);
    target.etCompanySummary = Utils.findRequiredViewAsType(source, R.id.et_company_summary, "field 'etCompanySummary'", EditText.class);
    target.etCompanyAddress = Utils.findRequiredViewAsType(source, R.id.et_company_address, "field 'etCompanyAddress'", EditText.class);
    target.etCompanyWebsite = Utils.findRequiredViewAsType(source, R.id.et_company_website, "field 'etCompanyWebsite'", EditText.class);
    target.etContactPhone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'etContactPhone'", EditText.class);
    target.rvPoster = Utils.findRequiredViewAsType(source, R.id.rv_poster, "field 'rvPoster'", RecyclerView.class);
    target.rvLogo = Utils.findRequiredViewAsType(source, R.id.rv_logo, "field 'rvLogo'", RecyclerView.class);
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
    target.rvLicence = Utils.findRequiredViewAsType(source, R.id.rv_licence, "field 'rvLicence'", RecyclerView.class);
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
    target.btnAddProduct = Utils.findRequiredViewAsType(source, R.id.btn_add_product, "field 'btnAddProduct'", Button.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpoBoothManagerActivity target = this.target;
    // A second unbind hits the null target and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer refers to the activity.
    this.target = null;

    // Nulling each field drops the activity's references to its views, so these fields no longer
    // keep the view hierarchy alive after unbinding.
    target.ivPoster = null;
    target.tvReviewRemark = null;
    target.etCompanyName = null;
    target.etCompanyBusinessScope = null;
    target.etCompanySummary = null;
    target.etCompanyAddress = null;
    target.etCompanyWebsite = null;
    target.etContactPhone = null;
    target.rvPoster = null;
    target.rvLogo = null;
    target.rvVideo = null;
    target.rvLicence = null;
    target.rvProduct = null;
    target.btnAddProduct = null;
    target.btnSave = null;
    target.btnSubmit = null;
  }
}
