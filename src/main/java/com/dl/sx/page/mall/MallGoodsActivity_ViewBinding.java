/*
 * Assigns the goods RecyclerView and the refresh layout of a MallGoodsActivity from its window's
 * views, and unbind() clears them again.
 */
package com.dl.sx.page.mall;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MallGoodsActivity_ViewBinding implements Unbinder {
  private MallGoodsActivity target;

  public MallGoodsActivity_ViewBinding(MallGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Both ids are required; if one is missing or its view has the wrong type, the lookup throws.
   */
  public MallGoodsActivity_ViewBinding(MallGoodsActivity target, View source) {
    this.target = target;

    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MallGoodsActivity target = this.target;
    // unbind() may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGoods = null;
    target.refreshLayout = null;
  }
}
