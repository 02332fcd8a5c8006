/*
 * Connects a RealPersonFragment to the views inside a given source view, following ButterKnife's
 * Unbinder contract. The constructor looks up fifteen views by id and assigns them to the
 * fragment's fields. Four EditTexts get TextWatchers that pass each text change to a callback for
 * that field, and six views get click listeners that all call onViewClicked. The views and
 * watchers that carry listeners are also kept in this object's own fields, so unbind can detach
 * exactly those listeners and then clear both sides. unbind may run once per binding; a second
 * call throws.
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

public class RealPersonFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind sets it to null and uses that null to detect a repeated
     * call.
     */
    private RealPersonFragment target;

    /**
     * This and the following view fields keep the views that received listeners, and the
     * TextWatcher fields keep the watchers added to them, because removeTextChangedListener must
     * be given the same instance that was added.
     */
    private View view7f09019a;
    private TextWatcher view7f09019aTextWatcher;
    private View view7f0901af;
    private TextWatcher view7f0901afTextWatcher;
    private View view7f09018c;
    private TextWatcher view7f09018cTextWatcher;
    private View view7f09024c;
    private View view7f09024d;
    private View view7f090228;
    private View view7f09051a;
    private View view7f0900da;
    private View view7f090251;
    private View view7f09016a;
    private TextWatcher view7f09016aTextWatcher;

    /**
     * source is the view tree searched for every id. Each lookup below fails with its quoted
     * description if the id is absent, or, for castView and findRequiredViewAsType, if the view is
     * not of the stated class.
     */
    public RealPersonFragment_ViewBinding(final RealPersonFragment target, View source) {
        this.target = target;

        target.tvReviewRemark = Utils.findRequiredViewAsType(source, R.id.tv_review_remark, "field 'tvReviewRemark'", TextView.class);
        View view;
        // The view is looked up once into the shared local, then used both for the typed field and
        // as the listener's host, so the field and the listener sit on the same instance.
        view = Utils.findRequiredView(source, R.id.et_nick_name, "field 'etNickName' and method 'onNickNameChanged'");
        target.etNickName = Utils.castView(view, R.id.et_nick_name, "field 'etNickName'", EditText.class);
        view7f09019a = view;
        // Only onTextChanged does work: on every edit it passes the full current text to
        // onNickNameChanged. The other two callbacks are left empty.
        view7f09019aTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
                target.onNickNameChanged(p1);
            }

            @Override
            public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
            }

            @Override
            public void afterTextChanged(Editable p1) {
            }
        };
        ((TextView) view).addTextChangedListener(view7f09019aTextWatcher);
        // The limit text views get no listener, so unbind only nulls their fields.
        target.tvLimitNickName = Utils.findRequiredViewAsType(source, R.id.tv_limit_nick_name, "field 'tvLimitNickName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.et_real_name, "field 'etRealName' and method 'onRealNameChanged'");
        target.etRealName = Utils.castView(view, R.id.et_real_name, "field 'etRealName'", EditText.class);
        view7f0901af = view;
        view7f0901afTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
                target.onRealNameChanged(p1);
            }

            @Override
            public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
            }

            @Override
            public void afterTextChanged(Editable p1) {
            }
        };
        ((TextView) view).addTextChangedListener(view7f0901afTextWatcher);
        target.tvLimitRealName = Utils.findRequiredViewAsType(source, R.id.tv_limit_real_name, "field 'tvLimitRealName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.et_id_card, "field 'etIdCard' and method 'onIdCardChanged'");
        target.etIdCard = Utils.castView(view, R.id.et_id_card, "field 'etIdCard'", EditText.class);
        view7f09018c = view;
        view7f09018cTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
                target.onIdCardChanged(p1);
            }

            @Override
            public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
            }

            @Override
            public void afterTextChanged(Editable p1) {
            }
        };
        ((TextView) view).addTextChangedListener(view7f09018cTextWatcher);
        target.tvLimitIdCard = Utils.findRequiredViewAsType(source, R.id.tv_limit_id_card, "field 'tvLimitIdCard'", TextView.class);
        // The six clickable views below all route to the same onViewClicked, so the fragment must
        // tell them apart by the view passed in.
        view = Utils.findRequiredView(source, R.id.iv_id_card_back, "field 'ivIdCardBack' and method 'onViewClicked'");
        target.ivIdCardBack = Utils.castView(view, R.id.iv_id_card_back, "field 'ivIdCardBack'", ImageView.class);
        view7f09024c = view;
        // DebouncingOnClickListener filters rapid repeat clicks and calls doClick only for the
        // ones it lets through.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onViewClicked(p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_id_card_front, "field 'ivIdCardFront' and method 'onViewClicked'");
        target.ivIdCardFront = Utils.castView(view, R.id.iv_id_card_front, "field 'ivIdCardFront'", ImageView.class);
        view7f09024d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onViewClicked(p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_agreement, "field 'ivAgreement' and method 'onViewClicked'");
        target.ivAgreement = Utils.castView(view, R.id.iv_agreement, "field 'ivAgreement'", ImageView.class);
        view7f090228 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onViewClicked(p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
        target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
        view7f09051a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onViewClicked(p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        view7f0900da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onViewClicked(p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_logo, "field 'ivLogo' and method 'onViewClicked'");
        target.ivLogo = Utils.castView(view, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        view7f090251 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onViewClicked(p1);
            }
        });
        // The business field follows the same watcher pattern as the other three EditTexts,
        // sending its text to onBusinessChanged.
        view = Utils.findRequiredView(source, R.id.et_business, "field 'etBusiness' and method 'onBusinessChanged'");
        target.etBusiness = Utils.castView(view, R.id.et_business, "field 'etBusiness'", EditText.class);
        view7f09016a = view;
        view7f09016aTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
                target.onBusinessChanged(p1);
            }

            @Override
            public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
            }

            @Override
            public void afterTextChanged(Editable p1) {
            }
        };
        ((TextView) view).addTextChangedListener(view7f09016aTextWatcher);
        target.tvLimitBusiness = Utils.findRequiredViewAsType(source, R.id.tv_limit_business, "field 'tvLimitBusiness'", TextView.class);
    }

    /**
     * Releases everything the constructor attached. The target is read into a local and the field
     * is cleared first, so a second call hits the null check and throws IllegalStateException
     * instead of running twice.
     */
    @Override
    public void unbind() {
        RealPersonFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's fields drops its references to the view tree; after unbind these
        // fields read null.
        target.tvReviewRemark = null;
        target.etNickName = null;
        target.tvLimitNickName = null;
        target.etRealName = null;
        target.tvLimitRealName = null;
        target.etIdCard = null;
        target.tvLimitIdCard = null;
        target.ivIdCardBack = null;
        target.ivIdCardFront = null;
        target.ivAgreement = null;
        target.tvAgreement = null;
        target.btnSubmit = null;
        target.ivLogo = null;
        target.etBusiness = null;
        target.tvLimitBusiness = null;


        ((TextView) view7f09019a).removeTextChangedListener(view7f09019aTextWatcher);
        // Each watcher is removed from its view before either reference is nulled, since removal
        // needs both the view and the same watcher instance.
        view7f09019aTextWatcher = null;
        view7f09019a = null;
        ((TextView) view7f0901af).removeTextChangedListener(view7f0901afTextWatcher);
        view7f0901afTextWatcher = null;
        view7f0901af = null;
        ((TextView) view7f09018c).removeTextChangedListener(view7f09018cTextWatcher);
        view7f09018cTextWatcher = null;
        view7f09018c = null;
        // Click listeners are cleared by passing null, so the views stop holding listeners that
        // capture the fragment.
        view7f09024c.setOnClickListener(null);
        view7f09024c = null;
        view7f09024d.setOnClickListener(null);
        view7f09024d = null;
        view7f090228.setOnClickListener(null);
        view7f090228 = null;
        view7f09051a.setOnClickListener(null);
        view7f09051a = null;
        view7f0900da.setOnClickListener(null);
        view7f0900da = null;
        view7f090251.setOnClickListener(null);
        view7f090251 = null;
        ((TextView) view7f09016a).removeTextChangedListener(view7f09016aTextWatcher);
        view7f09016aTextWatcher = null;
        view7f09016a = null;
    }
}
