/*
 * Binds AddressManageActivity's list and add button to its fields and routes clicks on the add
 * button and the title-bar operate view to onClicked. The operate view gets only a listener, with
 * no field set on the activity. unbind reverses this and can run only once.
 */
package com.dl.sx.page.mall;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class AddressManageActivity_ViewBinding implements Unbinder {
    private AddressManageActivity target;

    private View btAddView;
    private View tvOperateView;

    public AddressManageActivity_ViewBinding(AddressManageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddressManageActivity_ViewBinding(final AddressManageActivity target, View source) {
        this.target = target;

        View view;
        // Throws, naming the field, when the layout has no rv_address or it is not a RecyclerView.
        target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'rvAddress'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.bt_add, "field 'btAdd' and method 'onClicked'");
        target.btAdd = Utils.castView(view, R.id.bt_add, "field 'btAdd'", Button.class);
        btAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        // tv_operate is looked up in the same source view, so the title bar must lie inside the
        // view passed in.
        view = Utils.findRequiredView(source, R.id.tv_operate, "method 'onClicked'");
        tvOperateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddressManageActivity target = this.target;
        // A second call throws because target was already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvAddress = null;
        target.btAdd = null;

        // Removes the listeners so the views stop referring back to the activity.
        btAddView.setOnClickListener(null);
        btAddView = null;
        tvOperateView.setOnClickListener(null);
        tvOperateView = null;
    }
}
