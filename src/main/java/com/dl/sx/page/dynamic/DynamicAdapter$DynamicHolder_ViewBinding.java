/*
 * Fills a DynamicAdapter.DynamicHolder for a moment row. It binds eleven views by id from the
 * source view, then loads three type-tag drawables through the source view's context. unbind nulls
 * only the view fields and leaves the drawables set. The constructor must run before unbind, and
 * unbind may run only once.
 */
package com.dl.sx.page.dynamic;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DynamicAdapter$DynamicHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is set to null by unbind so that a repeated call can be detected.
   */
  private DynamicAdapter.DynamicHolder target;

  @UiThread
  public DynamicAdapter$DynamicHolder_ViewBinding(DynamicAdapter.DynamicHolder target,
      View source) {
    this.target = target;

    // The avatar must be a CircleImageView in the layout, or the typed lookup fails with an
    // exception naming ivUserAvatar.
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserAuth = Utils.findRequiredViewAsType(source, R.id.tv_user_auth, "field 'tvUserAuth'", TextView.class);
    target.btnContact = Utils.findRequiredViewAsType(source, R.id.btn_contact, "field 'btnContact'", TextView.class);
    target.ivReport = Utils.findRequiredViewAsType(source, R.id.iv_report, "field 'ivReport'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
    target.tvBrowseCount = Utils.findRequiredViewAsType(source, R.id.tv_browse_count, "field 'tvBrowseCount'", TextView.class);
    // findRequiredView does no cast, because vLine is declared as a plain View.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.tipAddress = Utils.findRequiredViewAsType(source, R.id.tip_address, "field 'tipAddress'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // Drawables are resolved against the source view's context, so they follow that context's
    // resources and theme.
    Context context = source.getContext();
    // ContextCompat.getDrawable gives the same lookup on every supported API level.
    target.purchaseTag = ContextCompat.getDrawable(context, R.drawable.icon_purchase_tag);
    target.supplyTag = ContextCompat.getDrawable(context, R.drawable.icon_supply_tag);
    target.stockTag = ContextCompat.getDrawable(context, R.drawable.icon_stock_tag);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicAdapter.DynamicHolder target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are cleared here; purchaseTag, supplyTag and stockTag keep their drawables.
    target.ivUserAvatar = null;
    target.tvUserName = null;
    target.tvUserAuth = null;
    target.btnContact = null;
    target.ivReport = null;
    target.tvContent = null;
    target.rvPicture = null;
    target.tvBrowseCount = null;
    target.vLine = null;
    target.tipAddress = null;
    target.tvDate = null;
  }
}
