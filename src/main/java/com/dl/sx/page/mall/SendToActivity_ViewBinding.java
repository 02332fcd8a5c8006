/*
 * Binds the delivery-address screen's list and add button to the activity and sends add-button
 * clicks to onViewClicked, undoing both on unbind.
 */
package com.dl.sx.page.mall;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

/**
 * 功能描述：商城 配送至
 */
public class SendToActivity_ViewBinding implements Unbinder {

    private SendToActivity target;

    /**
     * The button is kept here so unbind can remove its click listener after the target's fields
     * are cleared.
     */
    private View view7f090073;

    public SendToActivity_ViewBinding(SendToActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SendToActivity_ViewBinding(final SendToActivity target, View source) {
        this.target = target;

        target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'rvAddress'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.bt_add, "field 'btAdd' and method 'onViewClicked'");
        target.btAdd = Utils.castView(view, R.id.bt_add, "field 'btAdd'", Button.class);
        view7f090073 = view;
        // The debouncing listener drops rapid repeat taps, so a double tap does not open the
        // editor twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SendToActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvAddress = null;
        target.btAdd = null;

        // Removing the listener releases the anonymous class's hold on the activity.
        view7f090073.setOnClickListener(null);
        view7f090073 = null;
    }
}
