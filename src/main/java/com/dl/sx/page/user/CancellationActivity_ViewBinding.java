/*
 * Binds CancellationActivity's logout text view and sends its clicks, debounced, to onViewClicked;
 * unbind clears the field and removes the listener. The one-argument constructor searches the
 * activity window's decor view. Calling unbind a second time throws because target is already
 * cleared.
 */
package com.dl.sx.page.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class CancellationActivity_ViewBinding implements Unbinder {
    private CancellationActivity target;

    /**
     * Its own copy of the view, so unbind can remove the listener after the activity's field has
     * been nulled.
     */
    private View viewLogoutSource;

    public CancellationActivity_ViewBinding(CancellationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CancellationActivity_ViewBinding(final CancellationActivity target, View source) {
        this.target = target;

        View view;
        // Looked up as a plain View first, so the same reference serves both the typed field and
        // the listener; castView then throws if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.view_logout, "field 'viewLogout' and method 'onViewClicked'");
        target.viewLogout = Utils.castView(view, R.id.view_logout, "field 'viewLogout'", TextView.class);
        viewLogoutSource = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CancellationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewLogout = null;

        viewLogoutSource.setOnClickListener(null);
        viewLogoutSource = null;
    }
}
