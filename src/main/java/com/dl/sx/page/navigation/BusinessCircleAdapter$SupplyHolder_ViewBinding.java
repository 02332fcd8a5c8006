/*
 * Binds the supply row holder to its layout through ButterKnife. The constructor resolves sixteen
 * child views by id into the holder's fields, and unbind nulls the same sixteen fields. Besides
 * the standard widgets, it expects a CircleImageView avatar, an app RoundImageView product cover
 * and a LinearLayout product container. If any of those ids holds a different class, holder
 * creation fails with an IllegalStateException.
 */
package com.dl.sx.page.navigation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.dl.sx.widget.RoundImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class BusinessCircleAdapter$SupplyHolder_ViewBinding implements Unbinder {
   /**
    * Holder being populated. It is set to null by unbind, which marks this binder as used up.
    */
   private BusinessCircleAdapter.SupplyHolder target;

   /**
    * Lookups search beneath this row's root view, so ids shared with the other row layouts resolve
    * to this row's own views.
    */
   public BusinessCircleAdapter$SupplyHolder_ViewBinding(BusinessCircleAdapter.SupplyHolder target, View view) {
      this.target = target;
      target.ivUserAvatar = Utils.findRequiredViewAsType(view, R.id.iv_user_avatar, "field 'ivUserAvatar'", CircleImageView.class);
      target.tvUserName = Utils.findRequiredViewAsType(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
      target.tvUserAuth = Utils.findRequiredViewAsType(view, R.id.tv_user_auth, "field 'tvUserAuth'", TextView.class);
      target.btnContact = Utils.findRequiredViewAsType(view, R.id.btn_contact, "field 'btnContact'", TextView.class);
      target.ivReport = Utils.findRequiredViewAsType(view, R.id.iv_report, "field 'ivReport'", ImageView.class);
      target.tvContent = Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'tvContent'", TextView.class);
      target.rvPicture = Utils.findRequiredViewAsType(view, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
      // The product cover must be the app's RoundImageView class. A plain ImageView at
      // iv_product_cover would fail the type check.
      target.ivProductCover = Utils.findRequiredViewAsType(view, R.id.iv_product_cover, "field 'ivProductCover'", RoundImageView.class);
      target.tvProductName = Utils.findRequiredViewAsType(view, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
      // viewProduct is checked against LinearLayout. Any LinearLayout subclass at view_product is
      // accepted.
      target.viewProduct = Utils.findRequiredViewAsType(view, R.id.view_product, "field 'viewProduct'", LinearLayout.class);
      target.tvBrowseCount = Utils.findRequiredViewAsType(view, R.id.tv_browse_count, "field 'tvBrowseCount'", TextView.class);
      // The class argument is omitted, so vLine remains a plain View and throws only if v_line is
      // absent.
      target.vLine = Utils.findRequiredView(view, R.id.v_line, "field 'vLine'");
      target.tipAddress = Utils.findRequiredViewAsType(view, R.id.tip_address, "field 'tipAddress'", TextView.class);
      target.tvDate = Utils.findRequiredViewAsType(view, R.id.tv_date, "field 'tvDate'", TextView.class);
      target.tvComment = Utils.findRequiredViewAsType(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
      target.tvShare = Utils.findRequiredViewAsType(view, R.id.tv_share, "field 'tvShare'", TextView.class);
   }

   @Override
   public void unbind() {
      BusinessCircleAdapter.SupplyHolder target = this.target;
      // A null target means the bindings are already cleared, and the call throws instead of
      // returning.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // The member is nulled first. Then each of the sixteen holder fields set in the
         // constructor is cleared.
         this.target = null;
         target.ivUserAvatar = null;
         target.tvUserName = null;
         target.tvUserAuth = null;
         target.btnContact = null;
         target.ivReport = null;
         target.tvContent = null;
         target.rvPicture = null;
         target.ivProductCover = null;
         target.tvProductName = null;
         target.viewProduct = null;
         target.tvBrowseCount = null;
         target.vLine = null;
         target.tipAddress = null;
         target.tvDate = null;
         target.tvComment = null;
         target.tvShare = null;
      }
   }
}
