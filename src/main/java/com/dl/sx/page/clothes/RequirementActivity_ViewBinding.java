/*
 * Binds RequirementActivity's views and handlers for ButterKnife and releases them again. The
 * constructor looks up each required id under the source view, then casts and stores it on the
 * activity. It installs a text watcher on the requirement field and debounced click listeners on
 * save and back. The views with listeners, and the watcher, are kept here so unbind can detach
 * them after nulling the activity's fields; unbind may run only once.
 */
package com.dl.sx.page.clothes;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class RequirementActivity_ViewBinding implements Unbinder {
    private RequirementActivity target;

    private View etRequirementView;
    /**
     * Kept so unbind can pass the same instance to removeTextChangedListener.
     */
    private TextWatcher etRequirementWatcher;
    private View tvSaveView;
    private View viewBackView;

    public RequirementActivity_ViewBinding(RequirementActivity target) {
        // Searches the window's decor view, so the content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public RequirementActivity_ViewBinding(final RequirementActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.et_requirement, "field 'etRequirement' and method 'onRequirementTextChanged'");
        target.etRequirement = Utils.castView(view, R.id.et_requirement, "field 'etRequirement'", EditText.class);
        etRequirementView = view;
        // This watcher forwards from onTextChanged with the CharSequence, so the counter updates
        // as each change is applied. The other two callbacks are left empty.
        etRequirementWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onRequirementTextChanged(p0);
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(etRequirementWatcher);
        view = Utils.findRequiredView(source, R.id.tv_limit_requirement, "field 'tvLimitRequirement'");
        target.tvLimitRequirement = Utils.castView(view, R.id.tv_limit_requirement, "field 'tvLimitRequirement'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        tvSaveView = view;
        // Save and back share onViewClicked, which switches on the clicked id. Debouncing filters
        // rapid repeat taps, which helps keep a double tap from saving twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_back, "field 'viewBack' and method 'onViewClicked'");
        target.viewBack = Utils.castView(view, R.id.view_back, "field 'viewBack'", ImageView.class);
        viewBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RequirementActivity target = this.target;
        // A second unbind throws here, since the first one nulled this.target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Activity fields are cleared first. The watcher and listeners are then removed through
        // the views held in this binder, which drops their references to the activity.
        target.etRequirement = null;
        target.tvLimitRequirement = null;
        target.tvTitle = null;
        target.tvSave = null;
        target.viewBack = null;

        ((TextView) etRequirementView).removeTextChangedListener(etRequirementWatcher);
        etRequirementWatcher = null;
        etRequirementView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
        viewBackView.setOnClickListener(null);
        viewBackView = null;
    }
}
