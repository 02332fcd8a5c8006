/*
 * Connects the chromatism contrast screen's layout to its activity: each view id is looked up
 * under a root view and stored in the matching field of the activity, and six clickable views get
 * listeners that all call the activity's single onViewClicked. The constructor must run after the
 * activity's content view is set, because every lookup is required and a missing or wrongly typed
 * view throws at once. unbind undoes both parts (field references and click listeners) and may be
 * called only once per instance.
 */
package com.dl.sx.colormeter.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class ChromatismContrastActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind, which sets it to null; that null is the marker unbind
     * checks to reject a second call.
     */
    private ChromatismContrastActivity target;

    /**
     * The six views that carry click listeners are kept here only so unbind can detach those
     * listeners; views bound just as fields need no such handle.
     */
    private View backClickView;
    private View standardClickView;
    private View sampleClickView;
    private View connectClickView;
    private View settingClickView;
    private View learnClickView;

    /**
     * Uses the window's decor view as the search root, so views anywhere in the activity's window
     * are found; setContentView must already have been called or the first required lookup throws.
     */
    public ChromatismContrastActivity_ViewBinding(ChromatismContrastActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The target parameter is final because each anonymous click listener below captures it and
     * forwards clicks to it.
     */
    public ChromatismContrastActivity_ViewBinding(final ChromatismContrastActivity target, View source) {
        this.target = target;

        View view;
        // The plain View is fetched first so the same reference can be cast into the field and
        // also kept for listener removal; the description string only feeds the exception message
        // when the id is absent.
        view = Utils.findRequiredView(source, R.id.view_back, "field 'viewBack' and method 'onViewClicked'");
        target.viewBack = Utils.castView(view, R.id.view_back, "field 'viewBack'", ImageView.class);
        backClickView = view;
        // Every clickable view routes to one onViewClicked, so the activity must tell them apart
        // by v.getId(); the debouncing base class keeps a rapid double tap from running the
        // handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Lookup and cast happen in one call for views that need no listener; a view of another
        // class than the one passed fails here rather than later in the activity.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.tvStandard1 = Utils.findRequiredViewAsType(source, R.id.tv_standard_1, "field 'tvStandard1'", TextView.class);
        target.tvStandard2 = Utils.findRequiredViewAsType(source, R.id.tv_standard_2, "field 'tvStandard2'", TextView.class);
        target.tvStandard3 = Utils.findRequiredViewAsType(source, R.id.tv_standard_3, "field 'tvStandard3'", TextView.class);
        target.tvSample1 = Utils.findRequiredViewAsType(source, R.id.tv_sample_1, "field 'tvSample1'", TextView.class);
        target.tvSample2 = Utils.findRequiredViewAsType(source, R.id.tv_sample_2, "field 'tvSample2'", TextView.class);
        target.tvSample3 = Utils.findRequiredViewAsType(source, R.id.tv_sample_3, "field 'tvSample3'", TextView.class);
        target.tvDifference1 = Utils.findRequiredViewAsType(source, R.id.tv_difference_1, "field 'tvDifference1'", TextView.class);
        target.tvDifference2 = Utils.findRequiredViewAsType(source, R.id.tv_difference_2, "field 'tvDifference2'", TextView.class);
        target.tvDifference3 = Utils.findRequiredViewAsType(source, R.id.tv_difference_3, "field 'tvDifference3'", TextView.class);
        target.tvToleranceResult1 = Utils.findRequiredViewAsType(source, R.id.tv_tolerance_result_1, "field 'tvToleranceResult1'", TextView.class);
        target.tvToleranceResult2 = Utils.findRequiredViewAsType(source, R.id.tv_tolerance_result_2, "field 'tvToleranceResult2'", TextView.class);
        target.tvToleranceResult3 = Utils.findRequiredViewAsType(source, R.id.tv_tolerance_result_3, "field 'tvToleranceResult3'", TextView.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.tvParams = Utils.findRequiredViewAsType(source, R.id.tv_params, "field 'tvParams'", TextView.class);
        target.tvTolerance = Utils.findRequiredViewAsType(source, R.id.tv_tolerance, "field 'tvTolerance'", TextView.class);
        target.ivStandard = Utils.findRequiredViewAsType(source, R.id.iv_standard, "field 'ivStandard'", ImageView.class);
        target.tvStandardRgb = Utils.findRequiredViewAsType(source, R.id.tv_standard_rgb, "field 'tvStandardRgb'", TextView.class);
        // The standard swatch container is both a field and a click source, so it goes through the
        // two-step lookup like the other clickable views.
        view = Utils.findRequiredView(source, R.id.fl_standard, "field 'flStandard' and method 'onViewClicked'");
        target.flStandard = Utils.castView(view, R.id.fl_standard, "field 'flStandard'", FrameLayout.class);
        standardClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivSample = Utils.findRequiredViewAsType(source, R.id.iv_sample, "field 'ivSample'", ImageView.class);
        target.tvSampleRgb = Utils.findRequiredViewAsType(source, R.id.tv_sample_rgb, "field 'tvSampleRgb'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fl_sample, "field 'flSample' and method 'onViewClicked'");
        target.flSample = Utils.castView(view, R.id.fl_sample, "field 'flSample'", FrameLayout.class);
        sampleClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The connect button reports through the same onViewClicked as the back and swatch views;
        // only its id distinguishes it.
        view = Utils.findRequiredView(source, R.id.btn_connect, "field 'btnConnect' and method 'onViewClicked'");
        target.btnConnect = Utils.castView(view, R.id.btn_connect, "field 'btnConnect'", Button.class);
        connectClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onViewClicked'");
        target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", TextView.class);
        settingClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These three text views take no listener, so they are bound by type alone between the
        // settings and learn-about clicks.
        target.tvColorSpace1 = Utils.findRequiredViewAsType(source, R.id.tv_color_space_1, "field 'tvColorSpace1'", TextView.class);
        target.tvColorSpace2 = Utils.findRequiredViewAsType(source, R.id.tv_color_space_2, "field 'tvColorSpace2'", TextView.class);
        target.tvColorSpace3 = Utils.findRequiredViewAsType(source, R.id.tv_color_space_3, "field 'tvColorSpace3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_learn_about, "field 'tvLearnAbout' and method 'onViewClicked'");
        target.tvLearnAbout = Utils.castView(view, R.id.tv_learn_about, "field 'tvLearnAbout'", TextView.class);
        learnClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying the field into a local before clearing it lets the rest of the method keep
        // working on the activity while this binding already reads as released.
        ChromatismContrastActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means the activity no longer points at views from this layout once
        // unbinding is done.
        target.viewBack = null;
        target.tvTitle = null;
        target.rlTitle = null;
        target.tvStandard1 = null;
        target.tvStandard2 = null;
        target.tvStandard3 = null;
        target.tvSample1 = null;
        target.tvSample2 = null;
        target.tvSample3 = null;
        target.tvDifference1 = null;
        target.tvDifference2 = null;
        target.tvDifference3 = null;
        target.tvToleranceResult1 = null;
        target.tvToleranceResult2 = null;
        target.tvToleranceResult3 = null;
        target.llTop = null;
        target.tvParams = null;
        target.tvTolerance = null;
        target.ivStandard = null;
        target.tvStandardRgb = null;
        target.flStandard = null;
        target.ivSample = null;
        target.tvSampleRgb = null;
        target.flSample = null;
        target.btnConnect = null;
        target.tvSetting = null;
        target.tvColorSpace1 = null;
        target.tvColorSpace2 = null;
        target.tvColorSpace3 = null;
        target.tvLearnAbout = null;

        // Each anonymous listener captures the activity, so a view that outlives the binding would
        // keep the activity reachable; clearing listeners removes that path before the handles are
        // dropped.
        backClickView.setOnClickListener(null);
        backClickView = null;
        standardClickView.setOnClickListener(null);
        standardClickView = null;
        sampleClickView.setOnClickListener(null);
        sampleClickView = null;
        connectClickView.setOnClickListener(null);
        connectClickView = null;
        settingClickView.setOnClickListener(null);
        settingClickView = null;
        learnClickView.setOnClickListener(null);
        learnClickView = null;
    }
}
