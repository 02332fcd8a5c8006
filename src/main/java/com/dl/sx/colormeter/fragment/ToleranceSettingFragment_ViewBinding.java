/*
 * Connects a ToleranceSettingFragment to the views of its layout and later disconnects it. The
 * constructor looks up each required view under source and stores it in the matching target field.
 * It adds listeners that call back into the target: twelve edit fields send each text change to
 * their own handler, and two buttons send clicks to the shared onViewClicked. The binding keeps
 * its own reference to each view it listens to, and to that view's TextWatcher, so that unbind can
 * remove exactly those listeners. The views must already exist under source when the constructor
 * runs, and unbind may be called only once.
 */
package com.dl.sx.colormeter.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

/**
 * Implements ButterKnife's Unbinder. It holds the fragment as target until unbind runs, and a null
 * target marks the binding as already released.
 */
public class ToleranceSettingFragment_ViewBinding implements Unbinder {
    private ToleranceSettingFragment target;
    /**
     * Each view field here is paired with the TextWatcher that was added to it. Both are kept
     * because unbind nulls the target's fields first and then needs this view and this same
     * watcher instance to remove the listener.
     */
    private View view7f090160;
    private TextWatcher view7f090160TextWatcher;
    private View view7f090161;
    private TextWatcher view7f090161TextWatcher;
    private View view7f090167;
    private TextWatcher view7f090167TextWatcher;
    private View view7f09017b;
    private TextWatcher view7f09017bTextWatcher;
    private View view7f09016b;
    private TextWatcher view7f09016bTextWatcher;
    private View view7f09018a;
    private TextWatcher view7f09018aTextWatcher;
    private View view7f09017e;
    private TextWatcher view7f09017eTextWatcher;
    private View view7f090178;
    private TextWatcher view7f090178TextWatcher;
    private View view7f09017d;
    private TextWatcher view7f09017dTextWatcher;
    private View view7f090179;
    private TextWatcher view7f090179TextWatcher;
    private View view7f09017c;
    private TextWatcher view7f09017cTextWatcher;
    private View view7f09017a;
    private TextWatcher view7f09017aTextWatcher;
    /**
     * The two button views have no watcher. They are kept only so unbind can clear their click
     * listeners.
     */
    private View view7f0900c1;
    private View view7f0900dc;

    /**
     * Every lookup below is required. If the layout under source lacks any of these ids, the
     * constructor throws partway, and fields bound before that point stay set on the target.
     */
    public ToleranceSettingFragment_ViewBinding(final ToleranceSettingFragment target, View source) {
        this.target = target;

        // view is reused for each widget that gets a listener: it is looked up once, cast into the
        // target field, and then saved in this binding's own field.
        View view;
        // findRequiredView throws IllegalStateException if the id is absent, and its message
        // includes this description string. castView then throws if the view found is not an
        // EditText.
        view = Utils.findRequiredView(source, R.id.et_L, "field 'etL' and method 'afterLTextChanged'");
        target.etL = Utils.castView(view, R.id.et_L, "field 'etL'", EditText.class);
        view7f090160 = view;
        // Only onTextChanged does any work. The target's afterLTextChanged therefore runs during
        // each edit, before the EditText calls afterTextChanged, and it receives the text after
        // the change.
        view7f090160TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                // castParam casts the CharSequence to Editable and throws if the text is not an
                // Editable. The position and length arguments are not passed on.
                target.afterLTextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterLTextChanged", 0, Editable.class));
            }

            // Left empty, like afterTextChanged below, so each change reaches the target exactly
            // once.
            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {

            }

            @Override
            public void afterTextChanged(Editable p0) {

            }
        };
        ((TextView) view).addTextChangedListener(view7f090160TextWatcher);
        // These lookups add no listener. findRequiredViewAsType finds the view and casts it in one
        // step, and the binding saves no reference to it for unbind.
        target.tvLMore = Utils.findRequiredViewAsType(source, R.id.tv_L_more, "field 'tvLMore'", TextView.class);
        target.tvLLess = Utils.findRequiredViewAsType(source, R.id.tv_L_less, "field 'tvLLess'", TextView.class);
        // Same steps as et_L: changes to the a field go to afterATextChanged, followed by its more
        // and less labels.
        view = Utils.findRequiredView(source, R.id.et_a, "field 'etA' and method 'afterATextChanged'");
        target.etA = Utils.castView(view, R.id.et_a, "field 'etA'", EditText.class);
        view7f090161 = view;
        view7f090161TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.afterATextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterATextChanged", 0, Editable.class));
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {

            }

            @Override
            public void afterTextChanged(Editable p0) {

            }
        };
        ((TextView) view).addTextChangedListener(view7f090161TextWatcher);
        target.tvAMore = Utils.findRequiredViewAsType(source, R.id.tv_a_more, "field 'tvAMore'", TextView.class);
        target.tvALess = Utils.findRequiredViewAsType(source, R.id.tv_a_less, "field 'tvALess'", TextView.class);
        // Same steps for the b field, whose changes go to afterBTextChanged.
        view = Utils.findRequiredView(source, R.id.et_b, "field 'etB' and method 'afterBTextChanged'");
        target.etB = Utils.castView(view, R.id.et_b, "field 'etB'", EditText.class);
        view7f090167 = view;
        view7f090167TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.afterBTextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterBTextChanged", 0, Editable.class));
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {

            }

            @Override
            public void afterTextChanged(Editable p0) {

            }
        };
        ((TextView) view).addTextChangedListener(view7f090167TextWatcher);
        target.tvBMore = Utils.findRequiredViewAsType(source, R.id.tv_b_more, "field 'tvBMore'", TextView.class);
        target.tvBLess = Utils.findRequiredViewAsType(source, R.id.tv_b_less, "field 'tvBLess'", TextView.class);
        // Unlike L, a and b, et_dEab is followed by a single label, tvdEab, rather than a
        // more/less pair.
        view = Utils.findRequiredView(source, R.id.et_dEab, "field 'etdEab' and method 'afterdEabTextChanged'");
        target.etdEab = Utils.castView(view, R.id.et_dEab, "field 'etdEab'", EditText.class);
        view7f09017b = view;
        view7f09017bTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.afterdEabTextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterdEabTextChanged", 0, Editable.class));
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {

            }

            @Override
            public void afterTextChanged(Editable p0) {

            }
        };
        ((TextView) view).addTextChangedListener(view7f09017bTextWatcher);
        target.tvdEab = Utils.findRequiredViewAsType(source, R.id.tv_dEab, "field 'tvdEab'", TextView.class);
        // From here on, the edit fields have no companion TextView lookups; only the watcher
        // wiring repeats.
        view = Utils.findRequiredView(source, R.id.et_c, "field 'etC' and method 'afterCTextChanged'");
        target.etC = Utils.castView(view, R.id.et_c, "field 'etC'", EditText.class);
        view7f09016b = view;
        view7f09016bTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.afterCTextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterCTextChanged", 0, Editable.class));
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {

            }

            @Override
            public void afterTextChanged(Editable p0) {

            }
        };
        ((TextView) view).addTextChangedListener(view7f09016bTextWatcher);
        // Changes to et_h go to afterHTextChanged, on the same per-change terms as the fields
        // above.
        view = Utils.findRequiredView(source, R.id.et_h, "field 'etH' and method 'afterHTextChanged'");
        target.etH = Utils.castView(view, R.id.et_h, "field 'etH'", EditText.class);
        view7f09018a = view;
        view7f09018aTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.afterHTextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterHTextChanged", 0, Editable.class));
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {

            }

            @Override
            public void afterTextChanged(Editable p0) {

            }
        };
        ((TextView) view).addTextChangedListener(view7f09018aTextWatcher);
        // The remaining fields, dL00, dC00, dH00, dE00, dEcmc and dE94, each forward to their own
        // handler on the target.
        view = Utils.findRequiredView(source, R.id.et_dL00, "field 'etdL00' and method 'afterdL00TextChanged'");
        target.etdL00 = Utils.castView(view, R.id.et_dL00, "field 'etdL00'", EditText.class);
        view7f09017e = view;
        view7f09017eTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.afterdL00TextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterdL00TextChanged", 0, Editable.class));
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {

            }

            @Override
            public void afterTextChanged(Editable p0) {

            }
        };
        ((TextView) view).addTextChangedListener(view7f09017eTextWatcher);
        view = Utils.findRequiredView(source, R.id.et_dC00, "field 'etdC00' and method 'afterdC00TextChanged'");
        target.etdC00 = Utils.castView(view, R.id.et_dC00, "field 'etdC00'", EditText.class);
        view7f090178 = view;
        view7f090178TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.afterdC00TextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterdC00TextChanged", 0, Editable.class));
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {

            }

            @Override
            public void afterTextChanged(Editable p0) {

            }
        };
        ((TextView) view).addTextChangedListener(view7f090178TextWatcher);
        view = Utils.findRequiredView(source, R.id.et_dH00, "field 'etdH00' and method 'afterdH00TextChanged'");
        target.etdH00 = Utils.castView(view, R.id.et_dH00, "field 'etdH00'", EditText.class);
        view7f09017d = view;
        view7f09017dTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.afterdH00TextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterdH00TextChanged", 0, Editable.class));
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {

            }

            @Override
            public void afterTextChanged(Editable p0) {

            }
        };
        ((TextView) view).addTextChangedListener(view7f09017dTextWatcher);
        view = Utils.findRequiredView(source, R.id.et_dE00, "field 'etdE00' and method 'afterdE00TextChanged'");
        target.etdE00 = Utils.castView(view, R.id.et_dE00, "field 'etdE00'", EditText.class);
        view7f090179 = view;
        view7f090179TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.afterdE00TextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterdE00TextChanged", 0, Editable.class));
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {

            }

            @Override
            public void afterTextChanged(Editable p0) {

            }
        };
        ((TextView) view).addTextChangedListener(view7f090179TextWatcher);
        view = Utils.findRequiredView(source, R.id.et_dEcmc, "field 'etdEcmc' and method 'afterdEcmcTextChanged'");
        target.etdEcmc = Utils.castView(view, R.id.et_dEcmc, "field 'etdEcmc'", EditText.class);
        view7f09017c = view;
        view7f09017cTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.afterdEcmcTextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterdEcmcTextChanged", 0, Editable.class));
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {

            }

            @Override
            public void afterTextChanged(Editable p0) {

            }
        };
        ((TextView) view).addTextChangedListener(view7f09017cTextWatcher);
        // This is the last text field. Its view and watcher make up the twelfth pair that unbind
        // detaches.
        view = Utils.findRequiredView(source, R.id.et_dE94, "field 'etdE94' and method 'afterdE94TextChanged'");
        target.etdE94 = Utils.castView(view, R.id.et_dE94, "field 'etdE94'", EditText.class);
        view7f09017a = view;
        view7f09017aTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.afterdE94TextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterdE94TextChanged", 0, Editable.class));
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {

            }

            @Override
            public void afterTextChanged(Editable p0) {

            }
        };
        ((TextView) view).addTextChangedListener(view7f09017aTextWatcher);
        // Both buttons go to the same onViewClicked. The clicked view p0 is the only argument, so
        // it is all that tells the two calls apart.
        view = Utils.findRequiredView(source, R.id.btn_calibration, "field 'btnCalibration' and method 'onViewClicked'");
        target.btnCalibration = Utils.castView(view, R.id.btn_calibration, "field 'btnCalibration'", Button.class);
        view7f0900c1 = view;
        // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the reset
        // posted by the previous accepted click has run on the main thread. This stops rapid
        // repeat taps from calling doClick more than once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sync, "field 'btnSync' and method 'onViewClicked'");
        target.btnSync = Utils.castView(view, R.id.btn_sync, "field 'btnSync'", Button.class);
        view7f0900dc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Detaches in three stages: release the target, null its view fields, then remove the
     * listeners through this binding's saved view references.
     */
    @Override
    public void unbind() {
        ToleranceSettingFragment target = this.target;
        // A second call finds target null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is nulled before any listener is removed, so the binding counts as cleared
        // even if a later step throws.
        this.target = null;

        // This drops the fragment's references to its views. Code in the fragment that reads these
        // fields after unbind gets null.
        target.etL = null;
        target.tvLMore = null;
        target.tvLLess = null;
        target.etA = null;
        target.tvAMore = null;
        target.tvALess = null;
        target.etB = null;
        target.tvBMore = null;
        target.tvBLess = null;
        target.etdEab = null;
        target.tvdEab = null;
        target.etC = null;
        target.etH = null;
        target.etdL00 = null;
        target.etdC00 = null;
        target.etdH00 = null;
        target.etdE00 = null;
        target.etdEcmc = null;
        target.etdE94 = null;
        target.btnCalibration = null;
        target.btnSync = null;

        ((TextView) view7f090160).removeTextChangedListener(view7f090160TextWatcher);
        // Each watcher is removed using the same instance that was added, and then both references
        // are dropped. Removing a newly created TextWatcher would leave the original attached.
        view7f090160TextWatcher = null;
        view7f090160 = null;
        ((TextView) view7f090161).removeTextChangedListener(view7f090161TextWatcher);
        view7f090161TextWatcher = null;
        view7f090161 = null;
        ((TextView) view7f090167).removeTextChangedListener(view7f090167TextWatcher);
        view7f090167TextWatcher = null;
        view7f090167 = null;
        ((TextView) view7f09017b).removeTextChangedListener(view7f09017bTextWatcher);
        view7f09017bTextWatcher = null;
        view7f09017b = null;
        ((TextView) view7f09016b).removeTextChangedListener(view7f09016bTextWatcher);
        view7f09016bTextWatcher = null;
        view7f09016b = null;
        ((TextView) view7f09018a).removeTextChangedListener(view7f09018aTextWatcher);
        view7f09018aTextWatcher = null;
        view7f09018a = null;
        ((TextView) view7f09017e).removeTextChangedListener(view7f09017eTextWatcher);
        view7f09017eTextWatcher = null;
        view7f09017e = null;
        ((TextView) view7f090178).removeTextChangedListener(view7f090178TextWatcher);
        view7f090178TextWatcher = null;
        view7f090178 = null;
        ((TextView) view7f09017d).removeTextChangedListener(view7f09017dTextWatcher);
        view7f09017dTextWatcher = null;
        view7f09017d = null;
        ((TextView) view7f090179).removeTextChangedListener(view7f090179TextWatcher);
        view7f090179TextWatcher = null;
        view7f090179 = null;
        ((TextView) view7f09017c).removeTextChangedListener(view7f09017cTextWatcher);
        view7f09017cTextWatcher = null;
        view7f09017c = null;
        ((TextView) view7f09017a).removeTextChangedListener(view7f09017aTextWatcher);
        view7f09017aTextWatcher = null;
        view7f09017a = null;

        // Setting the click listener to null releases the anonymous listener, along with the
        // target it captured, from each button.
        view7f0900c1.setOnClickListener(null);
        view7f0900c1 = null;
        view7f0900dc.setOnClickListener(null);
        view7f0900dc = null;
    }
}
