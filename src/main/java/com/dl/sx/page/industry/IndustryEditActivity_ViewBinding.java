/*
 * Looks up the views IndustryEditActivity needs, stores them in the activity's fields, and routes
 * clicks and text edits back to the activity; unbind undoes all of it. The constructor fills the
 * activity fields and keeps its own reference to each view that gets a listener. Unbind uses those
 * references to detach the listeners before dropping them. Eight views share one click handler,
 * onViewClicked, so the activity must tell them apart by the view it receives. Unbind may run only
 * once; a second call throws.
 */
package com.dl.sx.page.industry;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.dl.sx.widget.RoundImageView;

/**
 * Wires IndustryEditActivity's fields and click handlers to its views and clears them again on
 * unbind.
 */
public class IndustryEditActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by the first unbind; a null value marks the bindings as
     * cleared.
     */
    private IndustryEditActivity target;

    /**
     * These view references exist only so that unbind can detach the listeners attached here; the
     * activity never sees them.
     */
    private View tvEmailAddView;
    private View tvPhoneAddView;
    private View ivLicenseView;
    private View ivIdCardFrontView;
    private View ivIdCardBackView;
    private View tvIndustryView;
    private View etIntroduceView;
    /**
     * Kept because removing a text watcher needs the very instance that was added.
     */
    private TextWatcher etIntroduceWatcher;
    private View tvLocationView;
    private View btSubmitView;

    /**
     * Binds against the window's decor view, so it must run after setContentView. Otherwise the
     * required lookups find nothing and construction fails.
     */
    public IndustryEditActivity_ViewBinding(IndustryEditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public IndustryEditActivity_ViewBinding(final IndustryEditActivity target, View source) {
        this.target = target;

        // Holds each looked-up view in turn when it needs both a field and a listener. The cast
        // result goes to the activity field, and the raw view goes to this binding's own field for
        // unbind.
        View view;
        // Each required lookup fails with a message naming the field if the id is absent or the
        // view has another type. A layout change therefore fails here rather than as a later null.
        target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
        target.rvEmail = Utils.findRequiredViewAsType(source, R.id.rv_email, "field 'rvEmail'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_email_add, "field 'tvEmailAdd', method 'onViewClicked'");
        target.tvEmailAdd = Utils.castView(view, R.id.tv_email_add, "field 'tvEmailAdd'", TextView.class);
        tvEmailAddView = view;
        // The debouncing listener drops taps that arrive before the previous click has been
        // handled on the main thread, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvPhone = Utils.findRequiredViewAsType(source, R.id.rv_phone, "field 'rvPhone'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_phone_add, "field 'tvPhoneAdd', method 'onViewClicked'");
        target.tvPhoneAdd = Utils.castView(view, R.id.tv_phone_add, "field 'tvPhoneAdd'", TextView.class);
        tvPhoneAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_license, "field 'ivLicense', method 'onViewClicked'");
        target.ivLicense = Utils.castView(view, R.id.iv_license, "field 'ivLicense'", RoundImageView.class);
        ivLicenseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_id_card_front, "field 'ivIdCardFront', method 'onViewClicked'");
        target.ivIdCardFront = Utils.castView(view, R.id.iv_id_card_front, "field 'ivIdCardFront'", RoundImageView.class);
        ivIdCardFrontView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_id_card_back, "field 'ivIdCardBack', method 'onViewClicked'");
        target.ivIdCardBack = Utils.castView(view, R.id.iv_id_card_back, "field 'ivIdCardBack'", RoundImageView.class);
        ivIdCardBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_industry, "field 'tvIndustry', method 'onViewClicked'");
        target.tvIndustry = Utils.castView(view, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
        tvIndustryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etBusiness = Utils.findRequiredViewAsType(source, R.id.et_business, "field 'etBusiness'", EditText.class);
        view = Utils.findRequiredView(source, R.id.et_introduce, "field 'etIntroduce', method 'onIntroduceTextChanged'");
        target.etIntroduce = Utils.castView(view, R.id.et_introduce, "field 'etIntroduce'", EditText.class);
        etIntroduceView = view;
        // Only afterTextChanged does any work; the other two callbacks are empty, so the activity
        // is told once per edit, after the change is applied.
        etIntroduceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
                // The Editable passed on is the field's live text, so the activity reads the whole
                // new content, not just the changed span.
                target.onIntroduceTextChanged(p0);
            }
        };
        ((TextView) view).addTextChangedListener(etIntroduceWatcher);
        view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation', method 'onViewClicked'");
        target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
        tvLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
        target.etZipCode = Utils.findRequiredViewAsType(source, R.id.et_zip_code, "field 'etZipCode'", EditText.class);
        target.etWebsite = Utils.findRequiredViewAsType(source, R.id.et_website, "field 'etWebsite'", EditText.class);
        target.etContactPerson = Utils.findRequiredViewAsType(source, R.id.et_contact_person, "field 'etContactPerson'", EditText.class);
        target.etRange = Utils.findRequiredViewAsType(source, R.id.et_range, "field 'etRange'", EditText.class);
        target.tvLimitIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_limit_introduce, "field 'tvLimitIntroduce'", TextView.class);
        // The submit button gets a click listener but no activity field, so the activity can only
        // reach it through the clicked view. Its reference is still kept here for unbind.
        view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onViewClicked'");
        btSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        IndustryEditActivity target = this.target;
        // The first call nulls target, so a repeated unbind throws here instead of touching the
        // views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the activity's view fields are null, so activity code that runs later
        // must not use them.
        target.rvPicture = null;
        target.rvEmail = null;
        target.tvEmailAdd = null;
        target.rvPhone = null;
        target.tvPhoneAdd = null;
        target.ivLicense = null;
        target.ivIdCardFront = null;
        target.ivIdCardBack = null;
        target.tvIndustry = null;
        target.etName = null;
        target.etBusiness = null;
        target.tvLocation = null;
        target.etAddressDetail = null;
        target.etZipCode = null;
        target.etWebsite = null;
        target.etContactPerson = null;
        target.etRange = null;
        target.etIntroduce = null;
        target.tvLimitIntroduce = null;

        // Each listener is removed before its reference is dropped, because the listener holds the
        // activity and would otherwise stay attached to the view.
        tvEmailAddView.setOnClickListener(null);
        tvEmailAddView = null;
        tvPhoneAddView.setOnClickListener(null);
        tvPhoneAddView = null;
        ivLicenseView.setOnClickListener(null);
        ivLicenseView = null;
        ivIdCardFrontView.setOnClickListener(null);
        ivIdCardFrontView = null;
        ivIdCardBackView.setOnClickListener(null);
        ivIdCardBackView = null;
        tvIndustryView.setOnClickListener(null);
        tvIndustryView = null;
        ((TextView) etIntroduceView).removeTextChangedListener(etIntroduceWatcher);
        // The watcher was removed by identity just above, so the stored instance can only be
        // dropped after that.
        etIntroduceWatcher = null;
        etIntroduceView = null;
        tvLocationView.setOnClickListener(null);
        tvLocationView = null;
        btSubmitView.setOnClickListener(null);
        btSubmitView = null;
    }
}
