/*
 * Links GroupPurchaseListActivity's RecyclerView and SmartRefreshLayout fields to views in the
 * window's decor view, and clears them again on unbind.
 */
package com.dl.sx.page.mall.group;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GroupPurchaseListActivity_ViewBinding implements Unbinder {
	private GroupPurchaseListActivity target;

	public GroupPurchaseListActivity_ViewBinding(GroupPurchaseListActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public GroupPurchaseListActivity_ViewBinding(GroupPurchaseListActivity target, View source) {
		this.target = target;

		target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
		target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
	}

	@Override
	public void unbind() {
		GroupPurchaseListActivity target = this.target;
		// Unbinding works once; a second call finds target already null and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rvGoods = null;
		target.refreshLayout = null;
	}
}
