/*
 * Binds ShoppingCartDeleteDialog's view fields and routes clicks on bt_delete, bt_wait and
 * iv_close to its onViewClicked(View). The constructor looks up each view in source and casts it
 * to the field's type. It keeps the clickable views so unbind can later detach their listeners.
 * unbind clears the target's fields and listeners and may run only once; a second call throws.
 */
package com.dl.sx.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

/**
 * Wires ShoppingCartDeleteDialog's fields and click handlers to its views and clears them again on
 * unbind.
 */
public class ShoppingCartDeleteDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a repeated unbind is detected.
     */
    private ShoppingCartDeleteDialog target;

    private View btDeleteView;
    private View btWaitView;
    private View ivCloseView;

    public ShoppingCartDeleteDialog_ViewBinding(ShoppingCartDeleteDialog target) {
        // Uses the window's decor view, so the dialog's content view must already be set, or the
        // required-view lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    public ShoppingCartDeleteDialog_ViewBinding(final ShoppingCartDeleteDialog target, View source) {
        this.target = target;

        View view;
        // Throws if bt_delete is missing, and the description string names the field and method in
        // that error.
        view = Utils.findRequiredView(source, R.id.bt_delete, "field 'btDelete', method 'onViewClicked'");
        target.btDelete = Utils.castView(view, R.id.bt_delete, "field 'btDelete'", Button.class);
        btDeleteView = view;
        // The debouncing listener ignores a click while an earlier debounced click is still
        // pending on the main thread, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_wait, "field 'btWait', method 'onViewClicked'");
        target.btWait = Utils.castView(view, R.id.bt_wait, "field 'btWait'", Button.class);
        btWaitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvContent and clContent take no clicks, so no view reference is kept for them.
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.clContent = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'clContent'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose', method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShoppingCartDeleteDialog target = this.target;
        // Guards against a second unbind, after which the stored views are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btDelete = null;
        target.btWait = null;
        target.tvContent = null;
        target.clContent = null;
        target.ivClose = null;

        // Detaching the listeners stops these views from holding the dialog through the anonymous
        // click handlers.
        btDeleteView.setOnClickListener(null);
        btDeleteView = null;
        btWaitView.setOnClickListener(null);
        btWaitView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
