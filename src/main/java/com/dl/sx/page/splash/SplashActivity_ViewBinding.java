/*
 * Looks up nine required views in a SplashActivity layout and stores them straight into the
 * activity's fields, then clears those fields again on unbind. Each lookup goes through
 * ButterKnife's Utils, which throws if the id is absent or, for the typed lookups, if the view is
 * not of the given class. The instance keeps only the target, so it can unbind once.
 */
package com.dl.sx.page.splash;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    /**
     * Binds against the window's decor view, so it only finds the views once the activity's
     * content view has been set.
     */
    public SplashActivity_ViewBinding(SplashActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.viewAgreement = Utils.findRequiredView(source, R.id.view_agreement, "field 'viewAgreement'");
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        target.tvAgreementPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_agreement_privacy, "field 'tvAgreementPrivacy'", TextView.class);
        target.tvPermission = Utils.findRequiredViewAsType(source, R.id.tv_permission, "field 'tvPermission'", TextView.class);
        target.tvPermission2 = Utils.findRequiredViewAsType(source, R.id.tv_permission2, "field 'tvPermission2'", TextView.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        // A second unbind finds the target already null and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are cleared, so this binding no longer
        // holds the activity.
        this.target = null;

        target.tvCount = null;
        target.viewAgreement = null;
        target.tvContent = null;
        target.btnCancel = null;
        target.btnConfirm = null;
        target.tvAgreementPrivacy = null;
        target.tvPermission = null;
        target.tvPermission2 = null;
        target.checkBox = null;
    }
}
