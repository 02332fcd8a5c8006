/*
 * Binds ExpoBoothActivity's view fields by layout id and clears them again. The one-argument
 * constructor searches the activity's decor view, while the two-argument one searches any given
 * root. Each required lookup fails with the quoted field name if the id is missing or the view has
 * the wrong type, so every field is non-null once construction returns. unbind works only once: it
 * clears the stored target, nulls every field and throws IllegalStateException on a second call.
 */
package com.dl.sx.page.expo;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class ExpoBoothActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private ExpoBoothActivity target;

  public ExpoBoothActivity_ViewBinding(ExpoBoothActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExpoBoothActivity_ViewBinding(ExpoBoothActivity target, View source) {
    this.target = target;

    // Fields declared as plain View use findRequiredView, which skips the type check that the
    // other fields get.
    target.viewPoster = Utils.findRequiredView(source, R.id.view_poster, "field 'viewPoster'");
    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvBusinessScope = Utils.findRequiredViewAsType(source, R.id.tv_business_scope, "field 'tvBusinessScope'", TextView.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
    target.viewVideo = Utils.findRequiredView(source, R.id.view_video, "field 'viewVideo'");
    target.ivVideoPoster = Utils.findRequiredViewAsType(source, R.id.iv_video_poster, "field 'ivVideoPoster'", ImageView.class);
    target.ivVideoPlay = Utils.findRequiredViewAsType(source, R.id.iv_video_play, "field 'ivVideoPlay'", ImageView.class);
    target.rvHonor = Utils.findRequiredViewAsType(source, R.id.rv_honor, "field 'rvHonor'", RecyclerView.class);
    // The address field is bound to the id tip_address, not a tv_ id, so the layout must define
    // that exact id.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tip_address, "field 'tvAddress'", TextView.class);
    target.tvContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'tvContactPhone'", TextView.class);
    target.tvWebsite = Utils.findRequiredViewAsType(source, R.id.tv_website, "field 'tvWebsite'", TextView.class);
    target.viewWebsite = Utils.findRequiredView(source, R.id.view_website, "field 'viewWebsite'");
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
    target.btnUser = Utils.findRequiredViewAsType(source, R.id.btn_user, "field 'btnUser'", Button.class);
    target.btnIm = Utils.findRequiredViewAsType(source, R.id.btn_im, "field 'btnIm'", Button.class);
    target.btnCall = Utils.findRequiredViewAsType(source, R.id.btn_call, "field 'btnCall'", Button.class);
  }

  @Override
  public void unbind() {
    ExpoBoothActivity target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding drops its reference to the activity.
    this.target = null;

    // After this point the activity's bound fields are null, so any later access to them throws
    // NullPointerException.
    target.viewPoster = null;
    target.ivPoster = null;
    target.ivLogo = null;
    target.tvCompany = null;
    target.tvBusinessScope = null;
    target.tvSummary = null;
    target.viewVideo = null;
    target.ivVideoPoster = null;
    target.ivVideoPlay = null;
    target.rvHonor = null;
    target.tvAddress = null;
    target.tvContactPhone = null;
    target.tvWebsite = null;
    target.viewWebsite = null;
    target.rvProduct = null;
    target.btnUser = null;
    target.btnIm = null;
    target.btnCall = null;
  }
}
