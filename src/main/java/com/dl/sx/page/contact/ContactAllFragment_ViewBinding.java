/*
 * Wires ContactAllFragment's annotated fields to views in its layout and sends taps on the search
 * view to onViewClicked through a debouncing listener. The constructor looks each view up by id,
 * and unbind clears the fields and the click listener. unbind may run only once; a second call
 * throws IllegalStateException.
 */
package com.dl.sx.page.contact;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.dl.sx.widget.SideBar;

public class ContactAllFragment_ViewBinding implements Unbinder {
    private ContactAllFragment target;

    /**
     * Held so unbind can detach the click listener from the search view.
     */
    private View tvSearchView;

    @UiThread
    public ContactAllFragment_ViewBinding(final ContactAllFragment target, View source) {
        this.target = target;

        // Throws if the view is missing or of the wrong type. The message names the field.
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        tvSearchView = view;
        // DebouncingOnClickListener drops rapid repeated taps, so a double tap opens the search
        // screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.sideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'sideBar'", SideBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContactAllFragment target = this.target;
        // The target is cleared first, which is what makes a second unbind fail.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.root = null;
        target.tvSearch = null;
        target.rv = null;
        target.sideBar = null;

        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
    }
}
