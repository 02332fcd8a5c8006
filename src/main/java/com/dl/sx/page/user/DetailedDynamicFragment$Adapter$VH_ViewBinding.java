/*
 * Looks up the six views of a post row by id and assigns them to the row holder's fields, then
 * loads the four icon drawables from the row's context. unbind() releases the holder and nulls
 * only the view fields, so the drawables stay assigned; a second unbind call throws.
 */
package com.dl.sx.page.user;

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

public class DetailedDynamicFragment$Adapter$VH_ViewBinding implements Unbinder {
  private DetailedDynamicFragment.Adapter.VH target;

  @UiThread
  public DetailedDynamicFragment$Adapter$VH_ViewBinding(DetailedDynamicFragment.Adapter.VH target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or the view has another type, so
    // the row layout must contain all six ids.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
    target.tvBrowseCount = Utils.findRequiredViewAsType(source, R.id.tv_browse_count, "field 'tvBrowseCount'", TextView.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.tipAddress = Utils.findRequiredViewAsType(source, R.id.tip_address, "field 'tipAddress'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // Drawables are loaded through the source view's context, so they use that context's resources
    // and theme.
    Context context = source.getContext();
    target.drawable = ContextCompat.getDrawable(context, R.drawable.icon_vip3);
    target.purchaseTag = ContextCompat.getDrawable(context, R.drawable.icon_purchase_tag);
    target.supplyTag = ContextCompat.getDrawable(context, R.drawable.icon_supply_tag);
    target.stockTag = ContextCompat.getDrawable(context, R.drawable.icon_stock_tag);
  }

  @CallSuper
  @Override
  public void unbind() {
    DetailedDynamicFragment.Adapter.VH target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.rvPicture = null;
    target.tvBrowseCount = null;
    target.vLine = null;
    target.tipAddress = null;
    target.tvDate = null;
  }
}
