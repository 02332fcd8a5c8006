/*
 * Binds the processing row holder to its layout through ButterKnife. The constructor resolves
 * nineteen child views by id into the holder's fields, and unbind nulls the same nineteen fields.
 * It follows the same lifecycle as the other row bindings: bind once when the row is inflated,
 * unbind at most once after that.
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

public class BusinessCircleAdapter$ProcessingHolder_ViewBinding implements Unbinder {
   /**
    * Holder whose fields are filled here. It becomes null after unbind, so a second unbind call is
    * rejected.
    */
   private BusinessCircleAdapter.ProcessingHolder target;

   /**
    * Lookups are scoped to this row's root view. Shared ids such as tv_view or tv_date therefore
    * never reach views in other rows.
    */
   public BusinessCircleAdapter$ProcessingHolder_ViewBinding(BusinessCircleAdapter.ProcessingHolder target, View view) {
      this.target = target;
      // The class argument is checked against the real view. For example, if iv_avatar were a
      // plain ImageView, this line would throw an IllegalStateException naming field 'ivAvatar'.
      target.ivAvatar = Utils.findRequiredViewAsType(view, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
      target.tvUserName = Utils.findRequiredViewAsType(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
      target.tvUserAuth = Utils.findRequiredViewAsType(view, R.id.tv_user_auth, "field 'tvUserAuth'", TextView.class);
      target.tvCenter = Utils.findRequiredViewAsType(view, R.id.tv_center, "field 'tvCenter'", TextView.class);
      target.tvChat = Utils.findRequiredViewAsType(view, R.id.tv_chat, "field 'tvChat'", TextView.class);
      target.ivReport = Utils.findRequiredViewAsType(view, R.id.iv_report, "field 'ivReport'", ImageView.class);
      target.tipCompanyScale = Utils.findRequiredViewAsType(view, R.id.tip_company_scale, "field 'tipCompanyScale'", TextView.class);
      target.tvCompanyScale = Utils.findRequiredViewAsType(view, R.id.tv_company_scale, "field 'tvCompanyScale'", TextView.class);
      target.tipProductMode = Utils.findRequiredViewAsType(view, R.id.tip_product_mode, "field 'tipProductMode'", TextView.class);
      target.tvProductMode = Utils.findRequiredViewAsType(view, R.id.tv_product_mode, "field 'tvProductMode'", TextView.class);
      // tipLocation is bound here, but its value view tvLocation is resolved further down. The
      // order is irrelevant because each lookup stands alone.
      target.tipLocation = Utils.findRequiredViewAsType(view, R.id.tip_location, "field 'tipLocation'", TextView.class);
      target.tipNote = Utils.findRequiredViewAsType(view, R.id.tip_note, "field 'tipNote'", TextView.class);
      target.tvNote = Utils.findRequiredViewAsType(view, R.id.tv_note, "field 'tvNote'", TextView.class);
      target.rvPicture = Utils.findRequiredViewAsType(view, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
      target.tvView = Utils.findRequiredViewAsType(view, R.id.tv_view, "field 'tvView'", TextView.class);
      // No class is given, so vLine accepts any View and fails only when v_line is missing.
      target.vLine = Utils.findRequiredView(view, R.id.v_line, "field 'vLine'");
      target.tvLocation = Utils.findRequiredViewAsType(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
      target.tvDate = Utils.findRequiredViewAsType(view, R.id.tv_date, "field 'tvDate'", TextView.class);
      target.tvLeaveMsg = Utils.findRequiredViewAsType(view, R.id.tv_leave_msg, "field 'tvLeaveMsg'", TextView.class);
   }

   @Override
   public void unbind() {
      BusinessCircleAdapter.ProcessingHolder target = this.target;
      // A null target means the bindings were already cleared. The check throws rather than
      // silently doing nothing.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // The member is nulled before the holder's fields are cleared one by one.
         this.target = null;
         target.ivAvatar = null;
         target.tvUserName = null;
         target.tvUserAuth = null;
         target.tvCenter = null;
         target.tvChat = null;
         target.ivReport = null;
         target.tipCompanyScale = null;
         target.tvCompanyScale = null;
         target.tipProductMode = null;
         target.tvProductMode = null;
         target.tipLocation = null;
         target.tipNote = null;
         target.tvNote = null;
         target.rvPicture = null;
         target.tvView = null;
         target.vLine = null;
         target.tvLocation = null;
         target.tvDate = null;
         target.tvLeaveMsg = null;
      }
   }
}
