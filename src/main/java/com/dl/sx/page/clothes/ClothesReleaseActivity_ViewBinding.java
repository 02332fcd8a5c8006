/*
 * Binds ClothesReleaseActivity's views for ButterKnife and undoes that binding. The constructor
 * finds each required id under the source view, casts it and assigns it to the activity. It gives
 * the four images and the skip button debounced listeners that all call the activity's
 * onViewClicked. Those five views are held here so unbind can remove their listeners after the
 * activity's fields have been nulled, and unbind can run only once.
 */
package com.dl.sx.page.clothes;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class ClothesReleaseActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here marks the binding as already released.
     */
    private ClothesReleaseActivity target;

    /**
     * Held only to detach click listeners in unbind, because the matching activity fields are
     * nulled first.
     */
    private View ivAssignmentView;
    private View ivProcessingView;
    private View ivGarmentView;
    private View ivLookingView;
    private View btSkipView;

    /**
     * Activity form that uses the window's decor view as the search root. It must run after
     * setContentView, which onCreate calls before ButterKnife.bind.
     */
    public ClothesReleaseActivity_ViewBinding(ClothesReleaseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A missing id or a wrong widget type makes the lookup or cast throw here, with the field
     * named in the message, instead of leaving a null field on the activity.
     */
    public ClothesReleaseActivity_ViewBinding(final ClothesReleaseActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.gl, "field 'gl'");
        target.gl = Utils.castView(view, R.id.gl, "field 'gl'", Guideline.class);
        view = Utils.findRequiredView(source, R.id.iv_assignment, "field 'ivAssignment' and method 'onViewClicked'");
        target.ivAssignment = Utils.castView(view, R.id.iv_assignment, "field 'ivAssignment'", ImageView.class);
        ivAssignmentView = view;
        // All five clickable views share onViewClicked, which switches on the view id. The
        // debouncing wrapper filters rapid repeat taps, which helps keep a quick double tap from
        // starting two edit screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_processing, "field 'ivProcessing' and method 'onViewClicked'");
        target.ivProcessing = Utils.castView(view, R.id.iv_processing, "field 'ivProcessing'", ImageView.class);
        ivProcessingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_garment, "field 'ivGarment' and method 'onViewClicked'");
        target.ivGarment = Utils.castView(view, R.id.iv_garment, "field 'ivGarment'", ImageView.class);
        ivGarmentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_looking, "field 'ivLooking' and method 'onViewClicked'");
        target.ivLooking = Utils.castView(view, R.id.iv_looking, "field 'ivLooking'", ImageView.class);
        ivLookingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The two force-rule texts get no listener; the activity only toggles their visibility.
        view = Utils.findRequiredView(source, R.id.tip_force_rule, "field 'tipForceRule'");
        target.tipForceRule = Utils.castView(view, R.id.tip_force_rule, "field 'tipForceRule'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_force_rule, "field 'tvForceRule'");
        target.tvForceRule = Utils.castView(view, R.id.tv_force_rule, "field 'tvForceRule'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_skip, "field 'btSkip' and method 'onViewClicked'");
        target.btSkip = Utils.castView(view, R.id.bt_skip, "field 'btSkip'", Button.class);
        btSkipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ClothesReleaseActivity target = this.target;
        // A second call fails here because the first call nulled this.target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gl = null;
        target.ivAssignment = null;
        target.ivProcessing = null;
        target.ivGarment = null;
        target.ivLooking = null;
        target.tipForceRule = null;
        target.tvForceRule = null;
        target.btSkip = null;

        // Detaching each listener drops the anonymous callback's reference to the activity, and
        // the held view is then released.
        ivAssignmentView.setOnClickListener(null);
        ivAssignmentView = null;
        ivProcessingView.setOnClickListener(null);
        ivProcessingView = null;
        ivGarmentView.setOnClickListener(null);
        ivGarmentView = null;
        ivLookingView.setOnClickListener(null);
        ivLookingView = null;
        btSkipView.setOnClickListener(null);
        btSkipView = null;
    }
}
