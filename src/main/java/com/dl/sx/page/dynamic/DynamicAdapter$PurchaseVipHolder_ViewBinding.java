/*
 * Fills a DynamicAdapter.PurchaseVipHolder for a VIP moment row. It binds five views by id and
 * loads four drawables: one VIP badge and three type tags. unbind clears the view fields only, and
 * it may run once after the constructor.
 */
package com.dl.sx.page.dynamic;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class DynamicAdapter$PurchaseVipHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It becomes null after unbind, and a second call checks for this.
   */
  private DynamicAdapter.PurchaseVipHolder target;

  @UiThread
  public DynamicAdapter$PurchaseVipHolder_ViewBinding(DynamicAdapter.PurchaseVipHolder target,
      View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
    target.tvBrowseCount = Utils.findRequiredViewAsType(source, R.id.tv_browse_count, "field 'tvBrowseCount'", TextView.class);
    // The separator is looked up without a type check, because the field is a plain View.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    Context context = source.getContext();
    // The VIP badge drawable is loaded from the source view's context, like the three tags after
    // it.
    target.drawable = ContextCompat.getDrawable(context, R.drawable.icon_vip3);
    target.purchaseTag = ContextCompat.getDrawable(context, R.drawable.icon_purchase_tag);
    target.supplyTag = ContextCompat.getDrawable(context, R.drawable.icon_supply_tag);
    target.stockTag = ContextCompat.getDrawable(context, R.drawable.icon_stock_tag);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicAdapter.PurchaseVipHolder target = this.target;
    // Throws if bindings were already cleared, so unbind works once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The drawable fields are not reset here; only the five views are released.
    target.tvContent = null;
    target.rvPicture = null;
    target.tvBrowseCount = null;
    target.vLine = null;
    target.tvDate = null;
  }
}
