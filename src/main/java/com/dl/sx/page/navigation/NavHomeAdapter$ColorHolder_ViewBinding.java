/*
 * Binds the color-row holder's views by resource id when the holder is constructed, and clears
 * them again on unbind. The constructor fills each field of the target from the inflated row.
 * Unbind is the only way back, and it can run once per binding.
 */
package com.dl.sx.page.navigation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class NavHomeAdapter$ColorHolder_ViewBinding implements Unbinder {
  private NavHomeAdapter.ColorHolder target;

  public NavHomeAdapter$ColorHolder_ViewBinding(NavHomeAdapter.ColorHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the row layout lacks that id or the view
    // there has another type, so the layout ids and field types must stay in step.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.llCount = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'llCount'", LinearLayout.class);
    target.tvDeltaColorProductCount = Utils.findRequiredViewAsType(source, R.id.tv_delta_color_product_count, "field 'tvDeltaColorProductCount'", TextView.class);
    target.tvDeltaColorCount = Utils.findRequiredViewAsType(source, R.id.tv_delta_color_count, "field 'tvDeltaColorCount'", TextView.class);
    target.tvTotalColorProductCount = Utils.findRequiredViewAsType(source, R.id.tv_total_color_product_count, "field 'tvTotalColorProductCount'", TextView.class);
    target.tvTotalColorCount = Utils.findRequiredViewAsType(source, R.id.tv_total_color_count, "field 'tvTotalColorCount'", TextView.class);
    target.rvColorSub = Utils.findRequiredViewAsType(source, R.id.rv_color_sub, "field 'rvColorSub'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NavHomeAdapter.ColorHolder target = this.target;
    // A second unbind fails here because the first one already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.tvMore = null;
    target.llCount = null;
    target.tvDeltaColorProductCount = null;
    target.tvDeltaColorCount = null;
    target.tvTotalColorProductCount = null;
    target.tvTotalColorCount = null;
    target.rvColorSub = null;
  }
}
