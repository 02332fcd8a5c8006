/*
 * Assigns ContactSortFragment's tvSearch and rv from the inflated fragment view. unbind sets both
 * back to null and throws if called a second time, which it detects through a null target.
 */
package com.dl.sx.page.contact;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class ContactSortFragment_ViewBinding implements Unbinder {
    private ContactSortFragment target;

    /**
     * Both views are required, so the lookup fails at bind time if the layout lacks either id.
     */
    public ContactSortFragment_ViewBinding(ContactSortFragment target, View source) {
        this.target = target;

        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ContactSortFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSearch = null;
        target.rv = null;
    }
}
