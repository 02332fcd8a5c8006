/*
 * Binds LookingEditActivity's annotated fields to views under a given root, and sends clicks on
 * the end-time, location, remark and submit views to onViewClicked through debouncing listeners.
 * The four clickable views are kept in fields so unbind can detach their listeners. unbind clears
 * every bound field and may run only once; a second call throws.
 */
package com.dl.sx.page.clothes.looking;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class LookingEditActivity_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind, which marks these bindings as already cleared.
	 */
	private LookingEditActivity target;

	private View view7f090586;
	private View view7f0905d8;
	private View view7f090653;
	private View view7f0900aa;

	public LookingEditActivity_ViewBinding(LookingEditActivity target) {
		// The one-argument form looks up every id under the activity window's decor view.
		this(target, target.getWindow().getDecorView());
	}

	public LookingEditActivity_ViewBinding(final LookingEditActivity target, View source) {
		this.target = target;

		View view;
		// Each required lookup throws if the id is absent or the view has the wrong type, and the
		// quoted text names the field in the message.
		target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
		target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
		target.etPriceMin = Utils.findRequiredViewAsType(source, R.id.et_price_min, "field 'etPriceMin'", EditText.class);
		target.etPriceMax = Utils.findRequiredViewAsType(source, R.id.et_price_max, "field 'etPriceMax'", EditText.class);
		target.cbSpot = Utils.findRequiredViewAsType(source, R.id.cb_spot, "field 'cbSpot'", CheckBox.class);
		target.cbCustom = Utils.findRequiredViewAsType(source, R.id.cb_custom, "field 'cbCustom'", CheckBox.class);
		// Each clickable view is fetched once, cast into its field, and kept in a view field so
		// unbind can reach it.
		view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
		target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
		view7f090586 = view;
		// DebouncingOnClickListener drops further clicks posted in the same frame before
		// onViewClicked sees them.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
		target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
		view7f0905d8 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_remark, "field 'tvRemark' and method 'onViewClicked'");
		target.tvRemark = Utils.castView(view, R.id.tv_remark, "field 'tvRemark'", TextView.class);
		view7f090653 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
		target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
		view7f0900aa = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind() {
		LookingEditActivity target = this.target;
		// A second unbind throws instead of passing silently.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.etName = null;
		target.etAmount = null;
		target.etPriceMin = null;
		target.etPriceMax = null;
		target.cbSpot = null;
		target.cbCustom = null;
		target.tvEndTime = null;
		target.tvLocation = null;
		target.tvRemark = null;
		target.rvPicture = null;
		target.btSubmit = null;

		// Detaching the listeners stops these views from calling into the activity after unbind.
		view7f090586.setOnClickListener(null);
		view7f090586 = null;
		view7f0905d8.setOnClickListener(null);
		view7f0905d8 = null;
		view7f090653.setOnClickListener(null);
		view7f090653 = null;
		view7f0900aa.setOnClickListener(null);
		view7f0900aa = null;
	}
}
