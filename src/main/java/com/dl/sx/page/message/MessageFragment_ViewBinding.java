/*
 * Finds the views of MessageFragment's layout inside a source view and stores them in the
 * fragment's fields. It also makes the tv_operate view call onViewClicked through a debouncing
 * click listener. unbind reverses both steps and works only once per binding.
 */
package com.dl.sx.page.message;

import android.view.View;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageFragment_ViewBinding implements Unbinder {
    private MessageFragment target;

    /**
     * Kept so that unbind can remove the click listener installed on it.
     */
    private View viewOperate;

    public MessageFragment_ViewBinding(MessageFragment target, View source) {
        this.target = target;

        // Each lookup searches source for the id and casts the view to the given class; the quoted
        // text names the field in the error raised when the view is absent.
        target.viewFitStatusBar = Utils.findRequiredViewAsType(source, R.id.view_fit_status_bar, "field 'viewFitStatusBar'", Space.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        target.srlInner = Utils.findRequiredViewAsType(source, R.id.srl_inner, "field 'srlInner'", SmartRefreshLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.rvPersonal = Utils.findRequiredViewAsType(source, R.id.rv_personal, "field 'rvPersonal'", RecyclerView.class);
        target.constraintNetError = Utils.findRequiredViewAsType(source, R.id.constraint_net_error, "field 'constraintNetError'", ConstraintLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
        // Looked up without a cast because only a click listener is attached to it.
        viewOperate = Utils.findRequiredView(source, R.id.tv_operate, "method 'onViewClicked'");
        // The debouncing listener suppresses rapid repeat clicks, so onViewClicked runs once per
        // burst.
        viewOperate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MessageFragment target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Cleared before the fields so that any later call fails the check above.
        this.target = null;

        target.viewFitStatusBar = null;
        target.srl = null;
        target.srlInner = null;
        target.rv = null;
        target.rvPersonal = null;
        target.constraintNetError = null;
        target.scrollView = null;

        // Removing the listener drops the anonymous class's hold on the fragment.
        viewOperate.setOnClickListener(null);
        viewOperate = null;


    }
}
