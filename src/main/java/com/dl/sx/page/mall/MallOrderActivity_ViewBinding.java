/*
 * Generated ButterKnife binder that fills MallOrderActivity's tab layout, pager and state title
 * array from its view tree and resources, and clears the view fields again on unbind.
 */
package com.dl.sx.page.mall;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.google.android.material.tabs.TabLayout;

public class MallOrderActivity_ViewBinding implements Unbinder {
    private MallOrderActivity target;

    public MallOrderActivity_ViewBinding(MallOrderActivity target) {
        // The activity's whole window decor view is searched for the bound ids.
        this(target, target.getWindow().getDecorView());
    }

    public MallOrderActivity_ViewBinding(MallOrderActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or has the wrong view type, naming the field in the message.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        Context context = source.getContext();
        Resources res = context.getResources();
        target.mallOrderStates = res.getStringArray(R.array.mallOrderStates);
    }

    @Override
    public void unbind() {
        MallOrderActivity target = this.target;
        // A second unbind fails here because target was already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Only the two view fields are reset; the string array is left on the activity.
        target.tabLayout = null;
        target.vp = null;
    }
}
