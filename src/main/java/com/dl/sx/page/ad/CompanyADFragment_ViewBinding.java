/*
 * Connects a CompanyADFragment to its layout. The constructor looks up each required view and
 * stores it in the fragment's field. It attaches text watchers and click handlers that forward to
 * the fragment, and loads three colour lists. It also keeps its own reference to every view that
 * got a listener, so unbind can remove exactly those listeners. unbind clears the fragment's
 * fields and the listeners, and it may run only once.
 */
package com.dl.sx.page.ad;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

/**
 * Wires CompanyADFragment's fields, colours and handlers to its views and clears them again on
 * unbind.
 */
public class CompanyADFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. Setting it to null is how unbind detects a second
     * call.
     */
    private CompanyADFragment target;

    /**
     * These views and watchers are kept only so unbind can detach the listeners added here; the
     * fragment's own fields are cleared separately.
     */
    private View etShortNameView;
    private TextWatcher etShortNameWatcher;
    private View etBusinessView;
    private TextWatcher etBusinessWatcher;
    private View ivProductCoverView;
    private View tvDemoView;
    private View btnSubmitView;
    private View llCouponView;

    public CompanyADFragment_ViewBinding(final CompanyADFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, naming the field and
        // method from this description. castView throws likewise if the view has the wrong type.
        view = Utils.findRequiredView(source, R.id.et_short_name, "field 'etShortName', method 'onNameTextChanged'");
        target.etShortName = Utils.castView(view, R.id.et_short_name, "field 'etShortName'", EditText.class);
        etShortNameView = view;
        // Only afterTextChanged forwards, passing the finished Editable to the fragment after each
        // edit; the other two callbacks are empty.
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
        // A typed lookup for a view that is only stored and gets no listener.
        target.tvLimitName = Utils.findRequiredViewAsType(source, R.id.tv_limit_name, "field 'tvLimitName'", TextView.class);
        // The business field is wired like the short-name field, but it forwards to
        // onBusinessTextChanged.
        view = Utils.findRequiredView(source, R.id.et_business, "field 'etBusiness', method 'onBusinessTextChanged'");
        target.etBusiness = Utils.castView(view, R.id.et_business, "field 'etBusiness'", EditText.class);
        etBusinessView = view;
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
        target.tvLimitBusiness = Utils.findRequiredViewAsType(source, R.id.tv_limit_business, "field 'tvLimitBusiness'", TextView.class);
        target.etWechat = Utils.findRequiredViewAsType(source, R.id.et_wechat, "field 'etWechat'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_product_cover, "field 'ivProductCover', method 'onViewClicked'");
        target.ivProductCover = Utils.castView(view, R.id.iv_product_cover, "field 'ivProductCover'", ImageView.class);
        ivProductCoverView = view;
        // DebouncingOnClickListener drops repeat taps that arrive before the previous tap is
        // handled, so a quick double tap forwards once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The demo text, the cover image, the submit button and the coupon row all call the same
        // onViewClicked, which receives the tapped view to tell them apart.
        view = Utils.findRequiredView(source, R.id.tv_demo, "field 'tvDemo', method 'onViewClicked'");
        target.tvDemo = Utils.castView(view, R.id.tv_demo, "field 'tvDemo'", TextView.class);
        tvDemoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The recommend-time group and the price and discount texts are stored with no listener.
        target.rgRecommendTime = Utils.findRequiredViewAsType(source, R.id.rg_recommend_time, "field 'rgRecommendTime'", RadioGroup.class);
        target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
        target.tvDiscount2 = Utils.findRequiredViewAsType(source, R.id.tv_discount2, "field 'tvDiscount2'", TextView.class);
        target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit', method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The coupon row is bound for clicks only. The fragment has no field for it, so unbind
        // only removes its listener.
        view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'onViewClicked'");
        llCouponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Colours are resolved once from the layout's context into the fragment's fields; unbind
        // leaves them in place.
        Context context = source.getContext();
        target.grey = ContextCompat.getColorStateList(context, R.color.grey99);
        target.orange = ContextCompat.getColorStateList(context, R.color.orangeFF9200);
        target.red = ContextCompat.getColorStateList(context, R.color.redFF4A);
    }

    @Override
    public void unbind() {
        CompanyADFragment target = this.target;
        // A second unbind is treated as an error rather than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding is marked as cleared before anything else is released.
        this.target = null;

        // After this, the fragment's view fields are null, so fragment code that runs after unbind
        // must not use them.
        target.etShortName = null;
        target.tvLimitName = null;
        target.etBusiness = null;
        target.tvLimitBusiness = null;
        target.etWechat = null;
        target.etPhone = null;
        target.etAddress = null;
        target.ivProductCover = null;
        target.tvDemo = null;
        target.rgRecommendTime = null;
        target.tvAgreement = null;
        target.tvDescription = null;
        target.tvDiscount = null;
        target.tvDiscount2 = null;
        target.tvPayPrice = null;
        target.btnSubmit = null;

        ((TextView) etShortNameView).removeTextChangedListener(etShortNameWatcher);
        etShortNameWatcher = null;
        etShortNameView = null;
        ((TextView) etBusinessView).removeTextChangedListener(etBusinessWatcher);
        etBusinessWatcher = null;
        etBusinessView = null;
        // Setting the click listeners to null drops the references they hold to the fragment.
        ivProductCoverView.setOnClickListener(null);
        ivProductCoverView = null;
        tvDemoView.setOnClickListener(null);
        tvDemoView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        llCouponView.setOnClickListener(null);
        llCouponView = null;
    }
}
