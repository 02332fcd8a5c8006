/*
 * Binds the assignment row holder to its layout through ButterKnife. The constructor resolves
 * twenty-four child views by id into the holder's fields, and unbind sets the same twenty-four
 * fields back to null. That way the holder stops referencing the row's views. Most values come as
 * a tip label followed by its value view: product name, construction period, product number,
 * price, requirement and limit. The lookups do not depend on each other, so their order carries no
 * meaning.
 */
package com.dl.sx.page.navigation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BusinessCircleAdapter$AssignmentHolder_ViewBinding implements Unbinder {
   /**
    * Holder being populated. It stays set until unbind and is null afterwards, which marks this
    * binding as spent.
    */
   private BusinessCircleAdapter.AssignmentHolder target;

   /**
    * The ids are searched beneath the given root view. Ids that other row layouts reuse, such as
    * tv_location or tv_date, resolve to this row's own copies.
    */
   public BusinessCircleAdapter$AssignmentHolder_ViewBinding(BusinessCircleAdapter.AssignmentHolder target, View view) {
      this.target = target;
      // The avatar must be a CircleImageView from the hdodenhof library. Any other view class at
      // iv_avatar fails the type check and throws while the holder is being built.
      target.ivAvatar = Utils.findRequiredViewAsType(view, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
      target.tvUserName = Utils.findRequiredViewAsType(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
      target.tvUserAuth = Utils.findRequiredViewAsType(view, R.id.tv_user_auth, "field 'tvUserAuth'", TextView.class);
      target.tvCenter = Utils.findRequiredViewAsType(view, R.id.tv_center, "field 'tvCenter'", TextView.class);
      target.tvChat = Utils.findRequiredViewAsType(view, R.id.tv_chat, "field 'tvChat'", TextView.class);
      target.ivReport = Utils.findRequiredViewAsType(view, R.id.iv_report, "field 'ivReport'", ImageView.class);
      target.tipProductName = Utils.findRequiredViewAsType(view, R.id.tip_product_name, "field 'tipProductName'", TextView.class);
      target.tvProductName = Utils.findRequiredViewAsType(view, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
      target.tipConstructionPeriod = Utils.findRequiredViewAsType(view, R.id.tip_construction_period, "field 'tipConstructionPeriod'", TextView.class);
      target.tvConstructionPeriod = Utils.findRequiredViewAsType(view, R.id.tv_construction_period, "field 'tvConstructionPeriod'", TextView.class);
      target.tipProductNumber = Utils.findRequiredViewAsType(view, R.id.tip_product_number, "field 'tipProductNumber'", TextView.class);
      target.tvProductNumber = Utils.findRequiredViewAsType(view, R.id.tv_product_number, "field 'tvProductNumber'", TextView.class);
      target.tipPrice = Utils.findRequiredViewAsType(view, R.id.tip_price, "field 'tipPrice'", TextView.class);
      target.tvPrice = Utils.findRequiredViewAsType(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
      target.tipRequirement = Utils.findRequiredViewAsType(view, R.id.tip_requirement, "field 'tipRequirement'", TextView.class);
      target.tvRequirement = Utils.findRequiredViewAsType(view, R.id.tv_requirement, "field 'tvRequirement'", TextView.class);
      // The product list is bound as a RecyclerView. Its adapter and layout manager are not set
      // here, so the holder code must supply them before showing items.
      target.rvProduct = Utils.findRequiredViewAsType(view, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
      target.tipLimit = Utils.findRequiredViewAsType(view, R.id.tip_limit, "field 'tipLimit'", TextView.class);
      target.tvLimit = Utils.findRequiredViewAsType(view, R.id.tv_limit, "field 'tvLimit'", TextView.class);
      target.tvView = Utils.findRequiredViewAsType(view, R.id.tv_view, "field 'tvView'", TextView.class);
      // vLine is fetched without a class argument. It stays a plain View, so only its absence
      // throws and no cast is checked.
      target.vLine = Utils.findRequiredView(view, R.id.v_line, "field 'vLine'");
      target.tvLocation = Utils.findRequiredViewAsType(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
      target.tvDate = Utils.findRequiredViewAsType(view, R.id.tv_date, "field 'tvDate'", TextView.class);
      target.tvLeaveMsg = Utils.findRequiredViewAsType(view, R.id.tv_leave_msg, "field 'tvLeaveMsg'", TextView.class);
   }

   @Override
   public void unbind() {
      // The target is copied to a local so its fields can still be cleared after the member is set
      // to null.
      BusinessCircleAdapter.AssignmentHolder target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Clearing the member first makes any later call land in the exception branch. Each field
         // cleared below matches one assignment in the constructor.
         this.target = null;
         target.ivAvatar = null;
         target.tvUserName = null;
         target.tvUserAuth = null;
         target.tvCenter = null;
         target.tvChat = null;
         target.ivReport = null;
         target.tipProductName = null;
         target.tvProductName = null;
         target.tipConstructionPeriod = null;
         target.tvConstructionPeriod = null;
         target.tipProductNumber = null;
         target.tvProductNumber = null;
         target.tipPrice = null;
         target.tvPrice = null;
         target.tipRequirement = null;
         target.tvRequirement = null;
         target.rvProduct = null;
         target.tipLimit = null;
         target.tvLimit = null;
         target.tvView = null;
         target.vLine = null;
         target.tvLocation = null;
         target.tvDate = null;
         target.tvLeaveMsg = null;
      }
   }
}
