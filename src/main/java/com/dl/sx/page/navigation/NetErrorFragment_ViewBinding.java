/*
 * Connects `NetErrorFragment`'s refresh button to the fragment. It fills the `btRefresh` field
 * from the root view and sends debounced clicks to `onViewClicked`. `unbind` undoes both steps
 * once.
 */
package com.dl.sx.page.navigation;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class NetErrorFragment_ViewBinding implements Unbinder {
    private NetErrorFragment target;

    private View btRefreshView;

    public NetErrorFragment_ViewBinding(final NetErrorFragment target, View source) {
        this.target = target;

        View view;
        // Fails if `bt_refresh` is absent from the layout or is not a `Button`. The message names
        // both the field and the method that need it.
        target.btRefresh = Utils.castView(view = Utils.findRequiredView(source, R.id.bt_refresh, "field 'btRefresh' and method 'onViewClicked'"), R.id.bt_refresh, "field 'btRefresh'", Button.class);
        btRefreshView = view;
        // The debouncing listener keeps rapid repeated taps from firing the refresh more than once
        // at a time.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        NetErrorFragment target = this.target;
        // A second `unbind` throws, because `target` was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btRefresh = null;

        // Detaches the click listener so the view no longer holds the fragment.
        btRefreshView.setOnClickListener(null);
        btRefreshView = null;
    }
}
