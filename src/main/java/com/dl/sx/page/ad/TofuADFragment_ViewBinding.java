/*
 * Wires a TofuADFragment's widgets from an already inflated root view, and later takes that wiring
 * down. The constructor looks up each required id under source, casts it to the declared widget
 * type and stores it on the fragment. It then attaches debounced click listeners and text watchers
 * that forward to the fragment's handler methods. The views that got listeners are also kept here,
 * so unbind can detach exactly those listeners after clearing the fragment's fields. Construction
 * comes first, and unbind may run only once per instance.
 */
package com.dl.sx.page.ad;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class TofuADFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound. Unbind sets it to null, and that null is how a second unbind call is
     * detected.
     */
    private TofuADFragment target;

    /**
     * Views kept only because they carry a listener or watcher. Unbind needs them to detach it,
     * because the fragment's own fields are cleared first.
     */
    private View tvDemoView;
    private View etShortNameView;
    private TextWatcher etShortNameWatcher;
    private View etBusinessView;
    private TextWatcher etBusinessWatcher;
    private View ivLogoView;
    private View btnSubmitView;

    /**
     * There is no window-based constructor, so the caller must pass the fragment's inflated root
     * as source. Each lookup throws if the id is missing from source or the view has another type.
     * A layout that lacks any of these ids therefore fails at bind time, not later with a null
     * field.
     */
    public TofuADFragment_ViewBinding(final TofuADFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        // tvDemo, ivLogo and btnSubmit all forward to the single onViewClicked, so that method has
        // to tell them apart by the clicked view.
        view = Utils.findRequiredView(source, R.id.tv_demo, "field 'tvDemo' and method 'onViewClicked'");
        target.tvDemo = Utils.castView(view, R.id.tv_demo, "field 'tvDemo'", TextView.class);
        tvDemoView = view;
        // The debouncing listener filters out rapid repeat clicks, which helps keep a double tap
        // from calling onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_short_name, "field 'etShortName' and method 'onNameTextChanged'");
        target.etShortName = Utils.castView(view, R.id.et_short_name, "field 'etShortName'", EditText.class);
        etShortNameView = view;
        // Only afterTextChanged forwards, passing the live Editable; the other two callbacks are
        // left empty. The watcher is kept in a field because removeTextChangedListener needs the
        // same instance.
        etShortNameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
                target.onNameTextChanged(p0);
            }
        };
        ((TextView) view).addTextChangedListener(etShortNameWatcher);
        view = Utils.findRequiredView(source, R.id.et_business, "field 'etBusiness' and method 'onBusinessTextChanged'");
        target.etBusiness = Utils.castView(view, R.id.et_business, "field 'etBusiness'", EditText.class);
        etBusinessView = view;
        // Same pattern as the short-name watcher: the fragment sees the text through
        // onBusinessTextChanged only after each edit has been applied.
        etBusinessWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
                target.onBusinessTextChanged(p0);
            }
        };
        ((TextView) view).addTextChangedListener(etBusinessWatcher);
        // The remaining views have no listener, so they are only looked up and cast. No separate
        // reference is kept for them, and unbind just nulls the fragment fields.
        view = Utils.findRequiredView(source, R.id.tv_limit_name, "field 'tvLimitName'");
        target.tvLimitName = Utils.castView(view, R.id.tv_limit_name, "field 'tvLimitName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_limit_business, "field 'tvLimitBusiness'");
        target.tvLimitBusiness = Utils.castView(view, R.id.tv_limit_business, "field 'tvLimitBusiness'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_logo, "field 'ivLogo' and method 'onViewClicked'");
        target.ivLogo = Utils.castView(view, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        ivLogoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rg_recommend_time, "field 'rgRecommendTime'");
        target.rgRecommendTime = Utils.castView(view, R.id.rg_recommend_time, "field 'rgRecommendTime'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.tv_price_per_day, "field 'tvPricePerDay'");
        target.tvPricePerDay = Utils.castView(view, R.id.tv_price_per_day, "field 'tvPricePerDay'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_pay_price, "field 'tvPayPrice'");
        target.tvPayPrice = Utils.castView(view, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rb_zhifubao, "field 'rbZhifubao'");
        target.rbZhifubao = Utils.castView(view, R.id.rb_zhifubao, "field 'rbZhifubao'", RadioButton.class);
        view = Utils.findRequiredView(source, R.id.rb_weixin, "field 'rbWeixin'");
        target.rbWeixin = Utils.castView(view, R.id.rb_weixin, "field 'rbWeixin'", RadioButton.class);
        view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement'");
        target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Nulling this.target right after the check makes any later call fail with the
        // IllegalStateException.
        TofuADFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fragment fields are cleared before listeners are detached. The detaching steps use the
        // views held in this binder, not these fields, so the order does not affect them.
        target.tvLeft = null;
        target.tvDemo = null;
        target.etShortName = null;
        target.etBusiness = null;
        target.tvLimitName = null;
        target.tvLimitBusiness = null;
        target.ivLogo = null;
        target.rgRecommendTime = null;
        target.tvPricePerDay = null;
        target.tvPayPrice = null;
        target.rbZhifubao = null;
        target.rbWeixin = null;
        target.tvAgreement = null;
        target.btnSubmit = null;

        // Removing each listener and watcher drops the view's reference to the anonymous callbacks
        // that point back at the fragment. The binder then releases its own view reference.
        tvDemoView.setOnClickListener(null);
        tvDemoView = null;
        ((TextView) etShortNameView).removeTextChangedListener(etShortNameWatcher);
        etShortNameWatcher = null;
        etShortNameView = null;
        ((TextView) etBusinessView).removeTextChangedListener(etBusinessWatcher);
        etBusinessWatcher = null;
        etBusinessView = null;
        ivLogoView.setOnClickListener(null);
        ivLogoView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
