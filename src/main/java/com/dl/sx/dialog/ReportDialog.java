/*
 * A dialog at the bottom of the screen asks the user to confirm a report. On confirm it opens
 * ReportActivity with the report's master id, type and object as intent extras. Instances come
 * from Builder, which collects the three values and passes itself to the private constructor. The
 * protected constructors leave the values at 0, 0 and null. The layout is inflated and bound in
 * onCreate, which runs when the dialog is first shown, so tvCancel and tvSure are null before
 * that.
 */
package com.dl.sx.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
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
import butterknife.OnClick;

import com.dl.sx.R;
import com.dl.sx.page.im.ReportActivity;

public class ReportDialog extends AlertDialog {
    /**
     * Sent as the "masterId" extra; it stays 0 unless set through Builder.
     */
    private long masterId;
    // 举报类型
    private int reportType;
    // 举报对象(如果有)
    private String reportObject;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    /**
     * Copies the builder's values once, so later setter calls on the builder do not reach this
     * dialog.
     */
    private ReportDialog(Builder builder) {
        super(builder.context);
        masterId = builder.masterId;
        reportType = builder.reportType;
        reportObject = builder.reportObject;
    }

    protected ReportDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    protected ReportDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding before setContentView works because the lookups run against the inflated view
        // itself, not the window.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.sx_dialog_report, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // The bottom-sheet animation slides the dialog in and out. The transparent background
            // removes the default frame so the layout's own shape shows.
            window.setWindowAnimations(R.style.Animation_Design_BottomSheetDialog);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Writing these into the window attributes makes the sheet span the full screen width
            // and wrap its content height.
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            // ReportActivity is started from the dialog's context before the dialog is dismissed.
            case R.id.tv_sure:
                skipToReport();
                dismiss();
                break;
        }
    }

    private void skipToReport() {
        // Without a context no intent is sent, and the dialog still dismisses.
        if (getContext() == null) {
            return;
        }
        Intent intent = new Intent(getContext(), ReportActivity.class);
        // The extra keys are strings shared with the receiving activity, so renaming one here
        // means renaming its reader too.
        intent.putExtra("masterId", masterId);
        intent.putExtra("reportType", reportType);
        intent.putExtra("reportObject", reportObject);
        getContext().startActivity(intent);
    }

    /**
     * Each setter returns this for chaining, and values that are never set stay 0, 0 and null.
     */
    public static class Builder {
        private final Context context;
        private long masterId;
        private int reportType;
        private String reportObject;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMasterId(long masterId) {
            this.masterId = masterId;
            return this;
        }

        public Builder setReportType(int reportType) {
            this.reportType = reportType;
            return this;
        }

        public Builder setReportObject(String reportObject) {
            this.reportObject = reportObject;
            return this;
        }

        /**
         * Each call builds a new dialog from the builder's current values.
         */
        public ReportDialog create() {
            return new ReportDialog(this);
        }
    }
}
