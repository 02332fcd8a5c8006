/*
 * Connects the activity's list and refresh-layout fields to their views and sends create-button
 * clicks to onViewClicked, and unbind undoes both. Lookups search a given root view, the window's
 * decor view by default, and fail with the named field or method in the message if a view is
 * missing.
 */
package com.dl.sx.page.clothes.manage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ManageAssignmentActivity_ViewBinding implements Unbinder
{
	private ManageAssignmentActivity target;

	private View viewBtCreate;

	public ManageAssignmentActivity_ViewBinding(ManageAssignmentActivity target)
	{
		this(target, target.getWindow().getDecorView());
	}

	public ManageAssignmentActivity_ViewBinding(final ManageAssignmentActivity target, View source)
	{
		this.target = target;

		View view;
		target.rvManageAssignment = Utils.findRequiredViewAsType(source, R.id.rv_manage_assignment, "field 'rvManageAssignment'", RecyclerView.class);
		target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
		view = Utils.findRequiredView(source, R.id.bt_create, "method 'onViewClicked'");
		viewBtCreate = view;
		// The debouncing listener ignores a click that comes too soon after the previous one.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onViewClicked();
			}
		});
	}

	@Override
	public void unbind()
	{
		ManageAssignmentActivity target = this.target;
		// A second unbind throws, because the first one clears target.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;


		target.rvManageAssignment = null;
		target.refreshLayout = null;

		// Removing the listener drops the reference its inner class holds to the activity.
		viewBtCreate.setOnClickListener(null);
		viewBtCreate = null;
	}
}
