/*
 * Connects a RealCompanyFragment to the views under a given root: the constructor looks up each
 * required id, stores the typed view in the fragment's field and attaches listeners that forward
 * to the fragment. Seven views send taps to a single onViewClicked handler, while five text fields
 * each report their text on every change to a handler of their own. The binding keeps its own
 * references to every view that got a listener and to each TextWatcher, so unbind can detach
 * exactly those listeners. unbind nulls the fragment's fields and the binding's references, and a
 * second call throws.
 */
package com.dl.sx.page.real;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

/**
 * Wires RealCompanyFragment's fields and click handlers to its views and clears them again on
 * unbind.
 */
public class RealCompanyFragment_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind clears it first and treats null as already
     * unbound.
     */
    private RealCompanyFragment target;

    /**
     * Each View field below keeps a view that got a listener so unbind can remove it; each
     * TextWatcher field keeps the exact watcher added, since removeTextChangedListener needs that
     * same instance.
     */
    private View ivLogoView;
    private View etFullNameView;
    private TextWatcher etFullNameWatcher;
    private View etBusinessView;
    private TextWatcher etBusinessWatcher;
    private View etShortNameView;
    private TextWatcher etShortNameWatcher;
    private View ivBusinessLicenceView;
    private View etLegalPersonNameView;
    private TextWatcher etLegalPersonNameWatcher;
    private View etLegalPersonIdCardView;
    private TextWatcher etLegalPersonIdCardWatcher;
    private View ivIdCardBackView;
    private View ivIdCardFrontView;
    private View ivAgreementView;
    private View btnSubmitView;
    private View tvAgreementView;

    /**
     * source is the root under which every id is looked up; a missing id or a view of the wrong
     * type throws and stops binding, leaving the views after it unbound.
     */
    public RealCompanyFragment_ViewBinding(final RealCompanyFragment target, View source) {
        this.target = target;

        View view;
        // Views with no listener, like this one, are only looked up and cast; unbind just nulls
        // their fields.
        target.tvReviewRemark = Utils.findRequiredViewAsType(source, R.id.tv_review_remark, "field 'tvReviewRemark'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_logo, "field 'ivLogo', method 'onViewClicked'");
        target.ivLogo = Utils.castView(view, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        ivLogoView = view;
        // Every clickable view here routes to the one onViewClicked handler, which gets the tapped
        // view to tell them apart. DebouncingOnClickListener drops a repeat click arriving before
        // the previous one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_full_name, "field 'etFullName', method 'onFullNameChanged'");
        target.etFullName = Utils.castView(view, R.id.et_full_name, "field 'etFullName'", EditText.class);
        etFullNameView = view;
        // Only onTextChanged forwards, passing the whole current text and dropping the start,
        // before and count arguments; it fires on every edit, including text set from code.
        etFullNameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onFullNameChanged(p0);
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(etFullNameWatcher);
        // The watcher was added, not set, so other watchers on the field stay active; this is also
        // why the instance must be kept for removal.
        target.tvLimitFullName = Utils.findRequiredViewAsType(source, R.id.tv_limit_full_name, "field 'tvLimitFullName'", TextView.class);
        // The business, short name, legal person name and legal person ID card fields repeat this
        // wiring, each with its own handler.
        view = Utils.findRequiredView(source, R.id.et_business, "field 'etBusiness', method 'onBusinessChanged'");
        target.etBusiness = Utils.castView(view, R.id.et_business, "field 'etBusiness'", EditText.class);
        etBusinessView = view;
        etBusinessWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onBusinessChanged(p0);
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(etBusinessWatcher);
        view = Utils.findRequiredView(source, R.id.et_short_name, "field 'etShortName', method 'onShortNameChanged'");
        target.etShortName = Utils.castView(view, R.id.et_short_name, "field 'etShortName'", EditText.class);
        etShortNameView = view;
        etShortNameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onShortNameChanged(p0);
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(etShortNameWatcher);
        view = Utils.findRequiredView(source, R.id.iv_business_licence, "field 'ivBusinessLicence', method 'onViewClicked'");
        target.ivBusinessLicence = Utils.castView(view, R.id.iv_business_licence, "field 'ivBusinessLicence'", ImageView.class);
        ivBusinessLicenceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_legal_person_name, "field 'etLegalPersonName', method 'onLegalPersonNameChanged'");
        target.etLegalPersonName = Utils.castView(view, R.id.et_legal_person_name, "field 'etLegalPersonName'", EditText.class);
        etLegalPersonNameView = view;
        etLegalPersonNameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onLegalPersonNameChanged(p0);
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(etLegalPersonNameWatcher);
        target.tvLimitLegalPersonName = Utils.findRequiredViewAsType(source, R.id.tv_limit_legal_person_name, "field 'tvLimitLegalPersonName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.et_legal_person_id_card, "field 'etLegalPersonIdCard', method 'onLegalPersonIdCardChanged'");
        target.etLegalPersonIdCard = Utils.castView(view, R.id.et_legal_person_id_card, "field 'etLegalPersonIdCard'", EditText.class);
        etLegalPersonIdCardView = view;
        etLegalPersonIdCardWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onLegalPersonIdCardChanged(p0);
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(etLegalPersonIdCardWatcher);
        // The field tvLimitLegalPersonId is bound to the view with id
        // tv_limit_legal_person_id_card.
        target.tvLimitLegalPersonId = Utils.findRequiredViewAsType(source, R.id.tv_limit_legal_person_id_card, "field 'tvLimitLegalPersonId'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_id_card_back, "field 'ivIdCardBack', method 'onViewClicked'");
        target.ivIdCardBack = Utils.castView(view, R.id.iv_id_card_back, "field 'ivIdCardBack'", ImageView.class);
        ivIdCardBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_id_card_front, "field 'ivIdCardFront', method 'onViewClicked'");
        target.ivIdCardFront = Utils.castView(view, R.id.iv_id_card_front, "field 'ivIdCardFront'", ImageView.class);
        ivIdCardFrontView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_agreement, "field 'ivAgreement', method 'onViewClicked'");
        target.ivAgreement = Utils.castView(view, R.id.iv_agreement, "field 'ivAgreement'", ImageView.class);
        ivAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The submit button is a Button but goes through the same onViewClicked handler as the
        // images.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit', method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These three views get no listeners and are bound only as fields.
        target.tvLimitBusiness = Utils.findRequiredViewAsType(source, R.id.tv_limit_business, "field 'tvLimitBusiness'", TextView.class);
        target.tvLimitShortName = Utils.findRequiredViewAsType(source, R.id.tv_limit_short_name, "field 'tvLimitShortName'", TextView.class);
        target.tvSample = Utils.findRequiredViewAsType(source, R.id.tv_sample, "field 'tvSample'", TextView.class);
        // Both the agreement image and this text are clickable and share onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement', method 'onViewClicked'");
        target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
        tvAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the fragment's fields can still be cleared after this.target is
        // nulled.
        RealCompanyFragment target = this.target;
        // A second unbind fails here, before any view is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields keeps the fragment from holding views after unbind; fragment code
        // running later sees null.
        target.tvReviewRemark = null;
        target.ivLogo = null;
        target.etFullName = null;
        target.tvLimitFullName = null;
        target.etBusiness = null;
        target.etShortName = null;
        target.ivBusinessLicence = null;
        target.etLegalPersonName = null;
        target.tvLimitLegalPersonName = null;
        target.etLegalPersonIdCard = null;
        target.tvLimitLegalPersonId = null;
        target.ivIdCardBack = null;
        target.ivIdCardFront = null;
        target.ivAgreement = null;
        target.btnSubmit = null;
        target.tvLimitBusiness = null;
        target.tvLimitShortName = null;
        target.tvSample = null;
        target.tvAgreement = null;

        // Click listeners are cleared by setting null, while watchers need
        // removeTextChangedListener with the stored instance, because a TextView can hold several.
        // Both kinds capture the fragment, which would otherwise stay reachable from the views.
        ivLogoView.setOnClickListener(null);
        ivLogoView = null;
        ((TextView) etFullNameView).removeTextChangedListener(etFullNameWatcher);
        // Each watcher and its view are dropped only after the removal, which needs both
        // references.
        etFullNameWatcher = null;
        etFullNameView = null;
        ((TextView) etBusinessView).removeTextChangedListener(etBusinessWatcher);
        etBusinessWatcher = null;
        etBusinessView = null;
        ((TextView) etShortNameView).removeTextChangedListener(etShortNameWatcher);
        etShortNameWatcher = null;
        etShortNameView = null;
        ivBusinessLicenceView.setOnClickListener(null);
        ivBusinessLicenceView = null;
        ((TextView) etLegalPersonNameView).removeTextChangedListener(etLegalPersonNameWatcher);
        etLegalPersonNameWatcher = null;
        etLegalPersonNameView = null;
        ((TextView) etLegalPersonIdCardView).removeTextChangedListener(etLegalPersonIdCardWatcher);
        etLegalPersonIdCardWatcher = null;
        etLegalPersonIdCardView = null;
        ivIdCardBackView.setOnClickListener(null);
        ivIdCardBackView = null;
        ivIdCardFrontView.setOnClickListener(null);
        ivIdCardFrontView = null;
        ivAgreementView.setOnClickListener(null);
        ivAgreementView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        // Each clear touches only its own view, so the clears can run in any order.
        tvAgreementView.setOnClickListener(null);
        tvAgreementView = null;
    }
}
