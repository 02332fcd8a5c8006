/*
 * Binds the VIP purchase row holder. The constructor resolves five child views by id and also
 * loads one drawable resource from the row's context into the holder. unbind nulls only the five
 * view fields and leaves the drawable field as it is.
 */
package com.dl.sx.page.navigation;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class BusinessCircleAdapter$PurchaseVipHolder_ViewBinding implements Unbinder {
   /**
    * Null once unbind has run, so a repeated call throws.
    */
   private BusinessCircleAdapter.PurchaseVipHolder target;

   public BusinessCircleAdapter$PurchaseVipHolder_ViewBinding(BusinessCircleAdapter.PurchaseVipHolder target, View view) {
      this.target = target;
      target.tvContent = Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'tvContent'", TextView.class);
      target.rvPicture = Utils.findRequiredViewAsType(view, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
      target.tvBrowseCount = Utils.findRequiredViewAsType(view, R.id.tv_browse_count, "field 'tvBrowseCount'", TextView.class);
      target.vLine = Utils.findRequiredView(view, R.id.v_line, "field 'vLine'");
      target.tvDate = Utils.findRequiredViewAsType(view, R.id.tv_date, "field 'tvDate'", TextView.class);
      // This is a resource lookup, not a view lookup. ContextCompat resolves icon_vip3 using the
      // row view's context, so the holder receives a drawable matching that context's theme and
      // density.
      target.drawable = ContextCompat.getDrawable(view.getContext(), R.drawable.icon_vip3);
   }

   @Override
   public void unbind() {
      BusinessCircleAdapter.PurchaseVipHolder target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Only the view fields are cleared after the member is nulled. The drawable assigned in
         // the constructor is not touched.
         this.target = null;
         target.tvContent = null;
         target.rvPicture = null;
         target.tvBrowseCount = null;
         target.vLine = null;
         target.tvDate = null;
      }
   }
}
