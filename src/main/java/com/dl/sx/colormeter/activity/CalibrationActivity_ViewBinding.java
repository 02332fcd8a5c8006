/*
 * Binds CalibrationActivity's views and routes clicks on the back, calibrate and skip views to its
 * onViewClicked. All lookups are required, so a missing id or wrong type fails at bind time. The
 * clickable views are kept in fields so unbind can detach their listeners. unbind clears the
 * target first, then nulls the activity's view fields, then removes the three click listeners.
 */
package com.dl.sx.colormeter.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class CalibrationActivity_ViewBinding implements Unbinder {
    private CalibrationActivity target;

    /**
     * These three references exist only so unbind can remove the listeners set in the constructor.
     */
    private View viewBackClick;
    private View btnCalibrationClick;
    private View btnSkipClick;

    public CalibrationActivity_ViewBinding(CalibrationActivity target) {
        // The window's decor view serves as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public CalibrationActivity_ViewBinding(CalibrationActivity target, View source) {
        this.target = target;

        View view;
        // One required lookup supplies both the field and the click target, so the view is fetched
        // once and then cast to its declared type.
        view = Utils.findRequiredView(source, R.id.view_back, "field 'viewBack' and method 'onViewClicked'");
        target.viewBack = Utils.castView(view, R.id.view_back, "field 'viewBack'", ImageView.class);
        viewBackClick = view;
        // ButterKnife's debouncing listener drops clicks that follow one another within the same
        // frame. This stops a double tap from sending two calibration commands or calling finish
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.tvAdjust = Utils.findRequiredViewAsType(source, R.id.tv_adjust, "field 'tvAdjust'", TextView.class);
        target.ivBlackAdjust = Utils.findRequiredViewAsType(source, R.id.iv_black_adjust, "field 'ivBlackAdjust'", ImageView.class);
        target.ivWhiteAdjust = Utils.findRequiredViewAsType(source, R.id.iv_white_adjust, "field 'ivWhiteAdjust'", ImageView.class);
        target.tipAdjust = Utils.findRequiredViewAsType(source, R.id.tip_adjust, "field 'tipAdjust'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_calibration, "field 'btnCalibration' and method 'onViewClicked'");
        target.btnCalibration = Utils.castView(view, R.id.btn_calibration, "field 'btnCalibration'", Button.class);
        btnCalibrationClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_skip, "field 'btnSkip' and method 'onViewClicked'");
        target.btnSkip = Utils.castView(view, R.id.btn_skip, "field 'btnSkip'", Button.class);
        btnSkipClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        CalibrationActivity target = this.target;
        // A second unbind throws, because the target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewBack = null;
        target.tvTitle = null;
        target.rlTitle = null;
        target.tvAdjust = null;
        target.ivBlackAdjust = null;
        target.ivWhiteAdjust = null;
        target.tipAdjust = null;
        target.btnCalibration = null;
        target.btnSkip = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the activity after unbinding.
        viewBackClick.setOnClickListener(null);
        viewBackClick = null;
        btnCalibrationClick.setOnClickListener(null);
        btnCalibrationClick = null;
        btnSkipClick.setOnClickListener(null);
        btnSkipClick = null;
    }
}
