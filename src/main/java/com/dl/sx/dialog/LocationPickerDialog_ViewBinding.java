/*
 * Connects a LocationPickerDialog's layout to its @BindView fields and its onViewClicked(View)
 * handler. The two-argument constructor looks up five required views under the given root and
 * assigns each to the dialog. For the three clickable ones it also keeps a reference here and
 * attaches a debounced listener that forwards the tapped view. unbind() may run only once; it
 * nulls the dialog's fields and detaches those listeners. The one-argument constructor uses the
 * dialog window's decor view as the root.
 */
package com.dl.sx.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class LocationPickerDialog_ViewBinding implements Unbinder {
    private LocationPickerDialog target;

    private View viewOutside;
    private View viewFirst;
    private View viewSecond;

    public LocationPickerDialog_ViewBinding(LocationPickerDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public LocationPickerDialog_ViewBinding(final LocationPickerDialog target, View source) {
        this.target = target;

        View view;
        // Each click listener passes the tapped view, so onViewClicked tells the three views apart
        // by id.
        view = Utils.findRequiredView(source, R.id.v_outside, "field 'vOutside' and method 'onViewClicked'");
        target.vOutside = view;
        viewOutside = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The lists are plain field bindings with no listener, so unbind() only nulls them.
        target.rvFirst = Utils.findRequiredViewAsType(source, R.id.rv_first, "field 'rvFirst'", RecyclerView.class);
        target.rvSecond = Utils.findRequiredViewAsType(source, R.id.rv_second, "field 'rvSecond'", RecyclerView.class);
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
    }

    @Override
    public void unbind() {
        LocationPickerDialog target = this.target;
        if (target == null) {
            // Reached when unbind() is called a second time, since target was set to null on the
            // first call.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.vOutside = null;
        target.rvFirst = null;
        target.rvSecond = null;
        target.tvFirst = null;
        target.tvSecond = null;

        // The listeners are removed through the saved view references because the dialog's fields
        // are already null.
        viewOutside.setOnClickListener(null);
        viewOutside = null;
        viewFirst.setOnClickListener(null);
        viewFirst = null;
        viewSecond.setOnClickListener(null);
        viewSecond = null;
    }
}
