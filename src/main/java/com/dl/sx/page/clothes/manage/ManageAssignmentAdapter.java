/*
 * Fills each assignment row with picture, name, optional price, period, quantity, requirement and
 * age, and turns taps into actions. Delete and edit taps go to the ManageAssignmentListener the
 * activity sets, while a tap on the row itself opens the detail screen directly. remove drops one
 * item and redraws every row.
 */
package com.dl.sx.page.clothes.manage;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.page.clothes.assignment.AssignmentDetailActivity;
import com.dl.sx.util.DateUtil;
import com.dl.sx.util.MoneyUtil;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.AssignmentVo;

import java.util.List;

public class ManageAssignmentAdapter extends SmartRecyclerAdapter<AssignmentVo.Data>
{
	private Context mContext;

	/**
	 * Has to be set before a row's delete or edit is tapped, since the click lambdas call it with
	 * no null check.
	 */
	private ManageAssignmentListener manageAssignmentListener;

	interface ManageAssignmentListener
	{
		void onDelete(long id, int position);

		void onEdit(long id);
	}

	public ManageAssignmentAdapter(Context context)
	{
		this.mContext = context;
	}

	@Override
	protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType)
	{
		return new SmartViewHolder(LayoutInflater.from(mContext).inflate(R.layout.sx_recycler_assignment_manage, parent, false));
	}

	@Override
	protected void onBindItemViewHolder(SmartViewHolder holder, final AssignmentVo.Data data, int position)
	{
		ImageView ivPicture = holder.find(R.id.iv_picture);
		TextView tvProductName = holder.find(R.id.tv_product_name);
		TextView tipPrice = holder.find(R.id.tip_price);
		TextView tvPrice = holder.find(R.id.tv_price);
		TextView tvConstructionPeriod = holder.find(R.id.tv_construction_period);
		TextView tvProductNumber = holder.find(R.id.tv_product_number);
		TextView tvRequirement = holder.find(R.id.tv_requirement);
		TextView tvDate = holder.find(R.id.tv_date);
		TextView tvDelete = holder.find(R.id.tv_delete);
		TextView tvEdit = holder.find(R.id.tv_edit);

		List<String> listImg = data.getPictureUrls();
		// With no pictures, a pending load is cancelled and the grey placeholder is shown.
		if (listImg.size() > 0)
		{
			SxGlide.load(mContext, ivPicture, listImg.get(0), R.color.grey_err, R.color.grey_err);
		} else
		{
			Glide.with(mContext).clear(ivPicture);
			ivPicture.setImageResource(R.color.grey_err);
		}

		String name = data.getName();
		tvProductName.setText(LibStr.isEmpty(name) ? "" : name);

		double price = data.getUnitPrice();
		// A price of exactly 0 hides both the label and the value rather than showing a zero
		// amount.
		if (price == 0)
		{
			tipPrice.setVisibility(View.GONE);
			tvPrice.setVisibility(View.GONE);
		} else
		{
			tipPrice.setVisibility(View.VISIBLE);
			tvPrice.setVisibility(View.VISIBLE);
			tvPrice.setText(MoneyUtil.format(price) + "元");
		}

		tvConstructionPeriod.setText(data.getDayPeriod() + "天");
		// The cast applies before the concatenation, so any fractional part is dropped: a quantity
		// of 12.0 with unit kg shows as 12kg.
		tvProductNumber.setText((long) data.getQuantity() + data.getUnit());

		String requirement = data.getRequirement();
		tvRequirement.setText(LibStr.isEmpty(requirement) ? "" : requirement);

		long createTime = data.getCreateTime();
		long systemTime = data.getSystemTime();
		// The age text is computed from two timestamps carried on the item itself, its creation
		// time and its system time.
		tvDate.setText(DateUtil.getDifferDate(createTime, systemTime));

		tvDelete.setOnClickListener(view -> {
			// The position is the one from binding; because remove redraws all rows, each row's
			// captured position is renewed after a deletion.
			manageAssignmentListener.onDelete(data.getId(), position);
		});

		tvEdit.setOnClickListener(view -> {
			manageAssignmentListener.onEdit(data.getId());
		});

		holder.itemView.setOnClickListener(view -> {
			Intent intent = new Intent(mContext, AssignmentDetailActivity.class);
			// The detail screen gets the id under the same assignmentId key the edit screen uses.
			intent.putExtra("assignmentId", data.getId());
			mContext.startActivity(intent);
		});
	}

	public void remove(int position)
	{
		getItems().remove(position);
		// A full redraw instead of a single-item removal rebinds every row, which refreshes the
		// positions the delete lambdas hold.
		notifyDataSetChanged();
	}

	public void setManageAssignmentListener(ManageAssignmentListener manageAssignmentListener)
	{
		this.manageAssignmentListener = manageAssignmentListener;
	}
}
