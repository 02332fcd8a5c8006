/*
 * Fills each processing row with picture, company scale, supported tags, location, note and age,
 * and routes taps. Delete and edit taps go to the ManageProcessingListener set by the activity; a
 * tap on the row opens the detail screen itself. remove drops one item and redraws every row.
 */
package com.dl.sx.page.clothes.manage;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.page.clothes.processing.ProcessingDetailActivity;
import com.dl.sx.util.DateUtil;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.ProcessingVo;

import java.util.List;

public class ManageProcessingAdapter extends SmartRecyclerAdapter<ProcessingVo.Data>
{
	private Context mContext;
	/**
	 * Needs to be set before a delete or edit tap, because the click lambdas call it without a
	 * null check.
	 */
	private ManageProcessingListener manageProcessingListener;

	interface ManageProcessingListener
	{
		void onDelete(long id, int position);

		void onEdit(long id);
	}

	public ManageProcessingAdapter(Context context)
	{
		this.mContext = context;
	}

	@Override
	protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType)
	{
		return new SmartViewHolder(LayoutInflater.from(mContext).inflate(R.layout.sx_recycler_processing_manage, parent, false));
	}

	@Override
	protected void onBindItemViewHolder(SmartViewHolder holder, final ProcessingVo.Data data, int position)
	{
		ImageView ivPicture = holder.find(R.id.iv_picture);
		TextView tvCompanyScale = holder.find(R.id.tv_company_scale);
		TextView tvProductMode = holder.find(R.id.tv_product_mode);
		TextView tvLocation = holder.find(R.id.tv_location);
		TextView tvNote = holder.find(R.id.tv_note);
		TextView tvDate = holder.find(R.id.tv_date);
		TextView tvDelete = holder.find(R.id.tv_delete);
		TextView tvEdit = holder.find(R.id.tv_edit);

		List<String> listImg = data.getPictureUrls();
		// With no pictures, a pending load is cancelled and the view is cleared.
		if (listImg.size() > 0)
		{
			SxGlide.load(mContext, ivPicture, listImg.get(0), R.color.grey_err, R.color.grey_err);
		} else
		{
			Glide.with(mContext).clear(ivPicture);
			ivPicture.setImageDrawable(null);
		}

		String companyScale = data.getCompanyScale();
		tvCompanyScale.setText(LibStr.isEmpty(companyScale) ? "" : companyScale);

		List<String> mode = data.getSupportTagList();
		StringBuilder modeSb = new StringBuilder();
		// Empty tags are skipped, so tags A, empty and B become A，B joined by a full-width comma.
		for (String s : mode)
		{
			if (!LibStr.isEmpty(s))
			{
				// A comma goes before every tag except the first one written.
				if (modeSb.length() > 0)
				{
					modeSb.append("，");
				}
				modeSb.append(s);
			}
		}
		tvProductMode.setText(modeSb);

		// The three parts are joined with hyphens as they come; string concatenation writes a null
		// part as the text null.
		String location = data.getProvinceName() + "-" + data.getCityName() + "-" + data.getDistrictName();
		tvLocation.setText(location);

		String note = data.getNote();
		tvNote.setText(LibStr.isEmpty(note) ? "" : note);

		long createTime = data.getCreateTime();
		long systemTime = data.getSystemTime();
		// The age text is computed from the item's own creation time and system time.
		tvDate.setText(DateUtil.getDifferDate(createTime, systemTime));

		// The captured position is the one from binding; remove's full redraw rebinds every row,
		// so positions stay current after a deletion.
		tvDelete.setOnClickListener(view -> manageProcessingListener.onDelete(data.getId(), position));

		tvEdit.setOnClickListener(view -> manageProcessingListener.onEdit(data.getId()));

		holder.itemView.setOnClickListener(view -> {
			Intent intent = new Intent(mContext, ProcessingDetailActivity.class);
			// The detail screen receives the id under the same processingId key the edit screen
			// uses.
			intent.putExtra("processingId", data.getId());
			mContext.startActivity(intent);
		});
	}

	public void remove(int position)
	{
		getItems().remove(position);
		// Redrawing everything rather than one removed item rebinds all rows, refreshing the
		// positions held by their delete lambdas.
		notifyDataSetChanged();
	}

	public void setManageProcessingListener(ManageProcessingListener manageProcessingListener)
	{
		this.manageProcessingListener = manageProcessingListener;
	}
}
