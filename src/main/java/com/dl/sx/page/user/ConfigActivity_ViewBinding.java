/*
 * Connects ConfigActivity's annotated fields and handlers to the views of a given root, and undoes
 * this in unbind. The constructor looks up each view by id, stores it in the activity's field
 * where one exists, and attaches listeners that forward clicks to onClick and switch changes to
 * onChecked. Each view that gets a listener is also kept in a local field so that unbind can
 * detach the listener after the activity's fields are cleared.
 */
package com.dl.sx.page.user;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class ConfigActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private ConfigActivity target;

    /**
     * These references exist only so that unbind can remove the listeners. Several of them, such
     * as viewAgreement, have no matching field in the activity.
     */
    private View viewPhoneDisplay;
    private View swPushView;
    private View viewCancellation;
    private View viewLogout;
    private View viewAgreement;
    private View viewPrivacy;
    private View viewThird;
    private View viewPermission;

    public ConfigActivity_ViewBinding(ConfigActivity target) {
        // Uses the window's decor view as the root, so every id below must be found somewhere in
        // the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public ConfigActivity_ViewBinding(final ConfigActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent. The description string names the field
        // and method involved and appears in that error.
        view = Utils.findRequiredView(source, R.id.view_phone_display, "field 'viewPhoneDisplay' and method 'onClick'");
        target.viewPhoneDisplay = view;
        viewPhoneDisplay = view;
        // Clicks go through DebouncingOnClickListener, which drops repeated clicks that arrive
        // close together, before reaching the activity's single onClick switch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvPhoneDisplay = Utils.findRequiredViewAsType(source, R.id.tv_phone_display, "field 'tvPhoneDisplay'", TextView.class);
        view = Utils.findRequiredView(source, R.id.sw_push, "field 'swPush' and method 'onChecked'");
        // castView checks that the found view is a Switch and fails with the description
        // otherwise.
        target.swPush = Utils.castView(view, R.id.sw_push, "field 'swPush'", Switch.class);
        swPushView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onChecked(buttonView, isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_cancellation, "field 'viewCancellation' and method 'onClick'");
        target.viewCancellation = view;
        viewCancellation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        view = Utils.findRequiredView(source, R.id.view_logout, "field 'viewLogout' and method 'onClick'");
        target.viewLogout = view;
        viewLogout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Only the click handler is bound for this view, so the activity gets no field for it.
        view = Utils.findRequiredView(source, R.id.view_agreement, "method 'onClick'");
        viewAgreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_privacy, "method 'onClick'");
        viewPrivacy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_third, "method 'onClick'");
        viewThird = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_permission, "method 'onClick'");
        viewPermission = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ConfigActivity target = this.target;
        // A second unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPhoneDisplay = null;
        target.tvPhoneDisplay = null;
        target.swPush = null;
        target.viewCancellation = null;
        target.tvPhone = null;
        target.tvVersion = null;
        target.viewLogout = null;

        // Removing the listeners stops the views from holding references back to the activity
        // through the anonymous listeners.
        viewPhoneDisplay.setOnClickListener(null);
        viewPhoneDisplay = null;
        ((CompoundButton) swPushView).setOnCheckedChangeListener(null);
        swPushView = null;
        viewCancellation.setOnClickListener(null);
        viewCancellation = null;
        viewLogout.setOnClickListener(null);
        viewLogout = null;
        viewAgreement.setOnClickListener(null);
        viewAgreement = null;
        viewPrivacy.setOnClickListener(null);
        viewPrivacy = null;
        viewThird.setOnClickListener(null);
        viewThird = null;
        viewPermission.setOnClickListener(null);
        viewPermission = null;
    }
}
