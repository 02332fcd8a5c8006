/*
 * Shows a confirmation dialog pinned to the bottom of the screen at full width, with its layout
 * inflated in onCreate and its two buttons bound by ButterKnife. The Builder holds a context and
 * an optional sure-click callback and passes both to the private constructor. The two public
 * constructors never set the callback, so with them the sure button does nothing. Tapping sure
 * calls the callback with BUTTON_POSITIVE but does not close the dialog, and tapping cancel
 * dismisses it.
 */
package com.dl.sx.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dl.sx.R;

public class UninterestedDialog extends AlertDialog {

	@BindView(R.id.tv_sure) TextView tvSure;
	@BindView(R.id.tv_cancel) TextView tvCancel;

	/**
	 * Set only through the Builder and may be null, so each sure tap checks it before calling.
	 */
	private DialogInterface.OnClickListener onSureClickListener;

	private UninterestedDialog(Builder builder) {
		super(builder.context);

		this.onSureClickListener = builder.onSureClickListener;
	}

	public UninterestedDialog(Context context, int themeResId) {
		super(context, themeResId);
	}

	public UninterestedDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_uninterested, null);
		// Binding must come before the click listeners below are attached, because tvSure and
		// tvCancel stay null until bound.
		ButterKnife.bind(this, view);
		setContentView(view);

		Window window = getWindow();
		if (window != null) {
			window.setGravity(Gravity.BOTTOM);
			window.setWindowAnimations(R.style.Animation_Design_BottomSheetDialog);
			window.setBackgroundDrawable(new ColorDrawable(0x00000000));//必须设置下面才能设置的宽度全屏

			WindowManager.LayoutParams attributes = window.getAttributes();
			// A MATCH_PARENT width with a WRAP_CONTENT height makes the dialog span the screen
			// width while its height follows the content.
			attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
			attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
			window.setAttributes(attributes);
		}

		tvSure.setOnClickListener(v -> {
			if (onSureClickListener != null) {
				// The dialog stays open here, so the callback must call dismiss if the dialog
				// should close.
				onSureClickListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
			}
		});
		tvCancel.setOnClickListener(v -> dismiss());
	}

	public static class Builder {
		private DialogInterface.OnClickListener onSureClickListener;

		private final Context context;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setOnSureClickListener(DialogInterface.OnClickListener onSureClickListener) {
			this.onSureClickListener = onSureClickListener;
			return this;
		}

		public UninterestedDialog create() {
			return new UninterestedDialog(this);
		}
	}
}
