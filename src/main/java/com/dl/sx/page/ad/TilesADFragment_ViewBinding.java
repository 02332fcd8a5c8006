/*
 * Connects a TilesADFragment to its layout. The constructor finds each required view, stores it in
 * the fragment's field, and attaches text watchers and debounced click handlers that forward to
 * the fragment. Views that received a listener are also kept here, so unbind can detach the same
 * listeners. unbind nulls every bound field and listener, and a second call throws.
 */
package com.dl.sx.page.ad;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

/**
 * Wires TilesADFragment's fields and click handlers to its views and clears them again on
 * unbind.
 */
public class TilesADFragment_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; setting it to null marks the binding as cleared.
     */
    private TilesADFragment target;

    /**
     * Each view or watcher is held only so unbind can remove the listener added to it.
     */
    private View tvDemoView;
    private View etShortNameView;
    private TextWatcher etShortNameWatcher;
    private View etBusinessView;
    private TextWatcher etBusinessWatcher;
    private View ivProductView;
    private View llBlankView;
    private View ivDeleteView;
    private View btnSubmitView;

    public TilesADFragment_ViewBinding(final TilesADFragment target, View source) {
        this.target = target;

        View view;
        // If any lookup fails the constructor throws at that point, naming the field from the
        // description, and the remaining fields stay unset.
        view = Utils.findRequiredView(source, R.id.tv_demo, "field 'tvDemo', method 'onViewClicked'");
        target.tvDemo = Utils.castView(view, R.id.tv_demo, "field 'tvDemo'", TextView.class);
        tvDemoView = view;
        // Debounced: repeat taps that arrive before the previous one is handled are dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_short_name, "field 'etShortName', method 'onNameTextChanged'");
        target.etShortName = Utils.castView(view, R.id.et_short_name, "field 'etShortName'", EditText.class);
        etShortNameView = view;
        // Only afterTextChanged forwards, handing the fragment the finished text after every
        // change to the short name.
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
        target.tvLimitName = Utils.findRequiredViewAsType(source, R.id.tv_limit_name, "field 'tvLimitName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.et_business, "field 'etBusiness', method 'onBusinessTextChanged'");
        target.etBusiness = Utils.castView(view, R.id.et_business, "field 'etBusiness'", EditText.class);
        etBusinessView = view;
        // The business field follows the same pattern and forwards to onBusinessTextChanged.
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
        // The product image, the blank area, the delete icon, the demo text and the submit button
        // all share onViewClicked, which receives the tapped view.
        view = Utils.findRequiredView(source, R.id.iv_product, "field 'ivProduct', method 'onViewClicked'");
        target.ivProduct = Utils.castView(view, R.id.iv_product, "field 'ivProduct'", ImageView.class);
        ivProductView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The blank area is a LinearLayout; castView throws if the layout gives this id a
        // different type.
        view = Utils.findRequiredView(source, R.id.ll_blank, "field 'llBlank', method 'onViewClicked'");
        target.llBlank = Utils.castView(view, R.id.ll_blank, "field 'llBlank'", LinearLayout.class);
        llBlankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete', method 'onViewClicked'");
        target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        ivDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here the tips, contact fields, price texts and payment buttons are stored with no
        // listener.
        target.tipPosition = Utils.findRequiredViewAsType(source, R.id.tip_position, "field 'tipPosition'", TextView.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etWechat = Utils.findRequiredViewAsType(source, R.id.et_wechat, "field 'etWechat'", EditText.class);
        target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
        target.tvPricePerDay = Utils.findRequiredViewAsType(source, R.id.tv_price_per_day, "field 'tvPricePerDay'", TextView.class);
        target.rbWeixin = Utils.findRequiredViewAsType(source, R.id.rb_weixin, "field 'rbWeixin'", RadioButton.class);
        target.rbZhifubao = Utils.findRequiredViewAsType(source, R.id.rb_zhifubao, "field 'rbZhifubao'", RadioButton.class);
        target.rbPacket = Utils.findRequiredViewAsType(source, R.id.rb_packet, "field 'rbPacket'", RadioButton.class);
        target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit', method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The recommend-time group is looked up last, after the submit button; the order only
        // decides which missing view is reported first.
        target.rgRecommendTime = Utils.findRequiredViewAsType(source, R.id.rg_recommend_time, "field 'rgRecommendTime'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        TilesADFragment target = this.target;
        // A repeated unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's view fields are set to null, so fragment code that runs after unbind must
        // not use them.
        target.tvDemo = null;
        target.etShortName = null;
        target.tvLimitName = null;
        target.etBusiness = null;
        target.tvLimitBusiness = null;
        target.ivProduct = null;
        target.llBlank = null;
        target.ivDelete = null;
        target.tipPosition = null;
        target.tvLeft = null;
        target.etPhone = null;
        target.etWechat = null;
        target.tvPayPrice = null;
        target.tvPricePerDay = null;
        target.rbWeixin = null;
        target.rbZhifubao = null;
        target.rbPacket = null;
        target.tvAgreement = null;
        target.btnSubmit = null;
        target.rgRecommendTime = null;

        // The click listeners are cleared and the stored views released, so nothing here still
        // references the fragment.
        tvDemoView.setOnClickListener(null);
        tvDemoView = null;
        ((TextView) etShortNameView).removeTextChangedListener(etShortNameWatcher);
        etShortNameWatcher = null;
        etShortNameView = null;
        ((TextView) etBusinessView).removeTextChangedListener(etBusinessWatcher);
        etBusinessWatcher = null;
        etBusinessView = null;
        ivProductView.setOnClickListener(null);
        ivProductView = null;
        llBlankView.setOnClickListener(null);
        llBlankView = null;
        ivDeleteView.setOnClickListener(null);
        ivDeleteView = null;
        // The submit button is the last view with a listener to detach.
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
