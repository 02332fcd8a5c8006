/*
 * Connects the advertise row holder to its layout. The constructor looks up each child view of the
 * row by resource id and stores it in the matching holder field, and unbind releases them. The
 * constructor must run against the inflated row before the holder reads its fields. After unbind,
 * those fields are null and a second unbind throws.
 */
package com.dl.sx.page.navigation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class BusinessCircleAdapter$AdvertiseHolder_ViewBinding implements Unbinder {
   /**
    * The holder whose fields this object fills. It becomes null once unbind runs, which is how a
    * repeated unbind is detected.
    */
   private BusinessCircleAdapter.AdvertiseHolder target;

   public BusinessCircleAdapter$AdvertiseHolder_ViewBinding(BusinessCircleAdapter.AdvertiseHolder target, View view) {
      this.target = target;
      // Each lookup throws an IllegalStateException at once, naming the quoted field, if the id is
      // missing under the row or the view is not of the given class. A layout change therefore
      // fails when the holder is built, not later on first use.
      target.clCompany = Utils.findRequiredViewAsType(view, R.id.cl_company, "field 'clCompany'", ConstraintLayout.class);
      target.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
      target.iv = Utils.findRequiredViewAsType(view, R.id.iv, "field 'iv'", ImageView.class);
      target.tvBusiness = Utils.findRequiredViewAsType(view, R.id.tv_business, "field 'tvBusiness'", TextView.class);
      target.tvPhone = Utils.findRequiredViewAsType(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
      target.tvCall = Utils.findRequiredViewAsType(view, R.id.tv_call, "field 'tvCall'", TextView.class);
      target.tvLocation = Utils.findRequiredViewAsType(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
      target.ivCover = Utils.findRequiredViewAsType(view, R.id.iv_cover, "field 'ivCover'", ImageView.class);
      target.tvAd = Utils.findRequiredViewAsType(view, R.id.tv_ad, "field 'tvAd'", TextView.class);
   }

   @Override
   public void unbind() {
      BusinessCircleAdapter.AdvertiseHolder target = this.target;
      // A null target means unbind already ran for this holder.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // The member is cleared before the view fields. Even if clearing stopped partway, any
         // later unbind would still hit the exception above.
         this.target = null;
         target.clCompany = null;
         target.tvName = null;
         target.iv = null;
         target.tvBusiness = null;
         target.tvPhone = null;
         target.tvCall = null;
         target.tvLocation = null;
         target.ivCover = null;
         target.tvAd = null;
      }
   }
}
