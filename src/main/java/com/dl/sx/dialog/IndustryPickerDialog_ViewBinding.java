/*
 * Connects an IndustryPickerDialog's layout to its fields and click handlers through ButterKnife's
 * helper calls. The two-argument constructor finds each required view by id under the given root
 * and stores it in the dialog's field. For each clickable view it also keeps its own reference and
 * attaches a debounced click listener, and unbind() undoes all of this once. The one-argument
 * constructor searches the dialog's window decor view, so the dialog's content must already be
 * set.
 */
package com.dl.sx.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class IndustryPickerDialog_ViewBinding implements Unbinder {
    private IndustryPickerDialog target;

    private View viewOutside;
    private View viewFirst;
    private View viewSecond;

    public IndustryPickerDialog_ViewBinding(IndustryPickerDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public IndustryPickerDialog_ViewBinding(final IndustryPickerDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent under source; the quoted text only names the
        // field and methods in that error.
        view = Utils.findRequiredView(source, R.id.v_outside,
                "field 'vOutside', method 'onViewClicked', and method 'onViewClicked'");
        target.vOutside = view;
        viewOutside = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // A tap on the outside view calls the no-argument handler first and then the View
                // overload.
                target.onViewClicked();
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_first, "field 'tvFirst' and method 'onViewClicked'");
        target.tvFirst = Utils.castView(view, R.id.tv_first, "field 'tvFirst'", TextView.class);
        viewFirst = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_second, "field 'tvSecond' and method 'onViewClicked'");
        target.tvSecond = Utils.castView(view, R.id.tv_second, "field 'tvSecond'", TextView.class);
        viewSecond = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvFirst = Utils.findRequiredViewAsType(source, R.id.rv_first, "field 'rvFirst'", RecyclerView.class);
        target.rvSecond = Utils.findRequiredViewAsType(source, R.id.rv_second, "field 'rvSecond'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        IndustryPickerDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields are reset, so a second unbind() fails at the check
        // above.
        this.target = null;

        target.vOutside = null;
        target.tvFirst = null;
        target.tvSecond = null;
        target.rvFirst = null;
        target.rvSecond = null;

        // Listeners are detached through the views saved here, because the dialog's own fields
        // were just set to null.
        viewOutside.setOnClickListener(null);
        viewOutside = null;
        viewFirst.setOnClickListener(null);
        viewFirst = null;
        viewSecond.setOnClickListener(null);
        viewSecond = null;
    }
}
