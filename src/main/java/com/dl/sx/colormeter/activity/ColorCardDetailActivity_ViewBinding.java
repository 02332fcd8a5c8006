/*
 * Generated ButterKnife binding for ColorCardDetailActivity: the constructor looks up each
 * required view by id in the given root, checks its type and stores it in the activity's fields,
 * hooks the contact button to onViewClicked, and resolves two color state lists. A missing or
 * mistyped view makes the lookup throw, with the field or method name in the message. unbind
 * reverses this and may run only once.
 */
package com.dl.sx.colormeter.activity;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class ColorCardDetailActivity_ViewBinding implements Unbinder {
	private ColorCardDetailActivity target;

	private View btnContactView;

	/**
	 * Binding against the window's decor view covers all content the activity has set.
	 */
	public ColorCardDetailActivity_ViewBinding(ColorCardDetailActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public ColorCardDetailActivity_ViewBinding(final ColorCardDetailActivity target, View source) {
		this.target = target;

		target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
		target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
		target.tvShort = Utils.findRequiredViewAsType(source, R.id.tv_short, "field 'tvShort'", TextView.class);
		target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
		target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
		target.rvParams = Utils.findRequiredViewAsType(source, R.id.rv_params, "field 'rvParams'", RecyclerView.class);
		target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
		target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
		target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
		target.btUnlock = Utils.findRequiredViewAsType(source, R.id.bt_unlock, "field 'btUnlock'", Button.class);
		target.flLock = Utils.findRequiredViewAsType(source, R.id.fl_lock, "field 'flLock'", FrameLayout.class);
		target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
		target.tipCompanyName = Utils.findRequiredViewAsType(source, R.id.tip_company_name, "field 'tipCompanyName'", TextView.class);
		target.tipPhone = Utils.findRequiredViewAsType(source, R.id.tip_phone, "field 'tipPhone'", TextView.class);
		target.tipAddress = Utils.findRequiredViewAsType(source, R.id.tip_address, "field 'tipAddress'", TextView.class);

		// The debouncing listener ignores further clicks until the main thread has handled the
		// current one, so rapid taps do not send several chat requests.
		View view = Utils.findRequiredView(source, R.id.btn_contact, "method 'onViewClicked'");
		// Kept so unbind can detach the listener later.
		btnContactView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked();
			}
		});

		// Colors are resolved from the view's context, so they follow its theme and configuration.
		Context context = source.getContext();
		target.greyCC = ContextCompat.getColorStateList(context, R.color.grey);
		target.black = ContextCompat.getColorStateList(context, R.color.textPrimary);
	}

	@Override
	public void unbind() {
		// A second call finds target already null and throws; clearing it first leaves the binding
		// with no reference to the activity.
		ColorCardDetailActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.iv = null;
		target.tvId = null;
		target.tvShort = null;
		target.tvCount = null;
		target.tvName = null;
		target.rvParams = null;
		target.tvCompanyName = null;
		target.tvPhone = null;
		target.tvAddress = null;
		target.btUnlock = null;
		target.flLock = null;
		target.rvPicture = null;
		target.tipCompanyName = null;
		target.tipPhone = null;
		target.tipAddress = null;

		// Removing the listener drops the anonymous class's reference to the activity.
		btnContactView.setOnClickListener(null);
		btnContactView = null;
	}
}
