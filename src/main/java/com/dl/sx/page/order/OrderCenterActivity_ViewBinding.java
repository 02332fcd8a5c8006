/*
 * Binds OrderCenterActivity's tab layout, pager and title array from a view tree, and clears the
 * view fields on unbind.
 */
package com.dl.sx.page.order;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.google.android.material.tabs.TabLayout;

public class OrderCenterActivity_ViewBinding implements Unbinder {
    private OrderCenterActivity target;

    @UiThread
    public OrderCenterActivity_ViewBinding(OrderCenterActivity target) {
        // Binds against the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderCenterActivity_ViewBinding(OrderCenterActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has another type, naming the field in the
        // message.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        Resources res = source.getContext().getResources();
        target.orderCenterStates = res.getStringArray(R.array.orderCenterStates);
    }

    @Override
    public void unbind() {
        OrderCenterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind throw; the string array field is left set.
        this.target = null;

        target.tabLayout = null;
        target.vp = null;
    }
}
