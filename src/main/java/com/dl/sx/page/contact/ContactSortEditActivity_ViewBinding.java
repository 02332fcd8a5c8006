/*
 * Connects ContactSortEditActivity to its views: it looks up rv and tv, assigns them to the
 * activity's fields, and sends clicks on tv and tv_operate to onViewClicked through debounced
 * listeners. The one-argument constructor binds against the window's decor view. unbind clears the
 * fields and listeners and may run only once.
 */
package com.dl.sx.page.contact;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class ContactSortEditActivity_ViewBinding implements Unbinder {
    /**
     * A null target marks the bindings as already cleared.
     */
    private ContactSortEditActivity target;

    /**
     * The clicked views are kept so unbind can remove their listeners.
     */
    private View viewTv;
    private View viewTvOperate;

    public ContactSortEditActivity_ViewBinding(ContactSortEditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ContactSortEditActivity_ViewBinding(final ContactSortEditActivity target, View source) {
        this.target = target;

        View view;
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        // tv is both a field and a click target, so it is looked up once and then cast for the
        // field.
        view = Utils.findRequiredView(source, R.id.tv, "field 'tv' and method 'onViewClicked'");
        target.tv = Utils.castView(view, R.id.tv, "field 'tv'", TextView.class);
        viewTv = view;
        // The debouncing listener drops rapid repeat taps, so one burst of clicks opens a single
        // dialog or finishes once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_operate has no field; it is held only to wire and later clear its listener.
        view = Utils.findRequiredView(source, R.id.tv_operate, "method 'onViewClicked'");
        viewTvOperate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ContactSortEditActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.tv = null;

        viewTv.setOnClickListener(null);
        viewTv = null;
        viewTvOperate.setOnClickListener(null);
        viewTvOperate = null;
    }
}
