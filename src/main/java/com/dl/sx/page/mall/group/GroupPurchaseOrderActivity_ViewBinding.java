/*
 * Links GroupPurchaseOrderActivity's TabLayout and ViewPager fields to views in the window's decor
 * view, loads its state-title array, and clears the view fields on unbind.
 */
package com.dl.sx.page.mall.group;

import android.content.res.Resources;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.google.android.material.tabs.TabLayout;

public class GroupPurchaseOrderActivity_ViewBinding implements Unbinder {
	private GroupPurchaseOrderActivity target;

	public GroupPurchaseOrderActivity_ViewBinding(GroupPurchaseOrderActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public GroupPurchaseOrderActivity_ViewBinding(GroupPurchaseOrderActivity target, View source) {
		this.target = target;

		target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
		target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
		Resources res = source.getContext().getResources();
		// Titles come from the source view's context resources, so they are ready before the
		// activity's init runs.
		target.groupPurchaseStates = res.getStringArray(R.array.groupPurchaseStates);
	}

	@Override
	public void unbind() {
		GroupPurchaseOrderActivity target = this.target;
		// A second unbind throws because target has already been cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tabLayout = null;
		target.vp = null;
	}
}
