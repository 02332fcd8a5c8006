/*
 * Binds the six views of BleConnectActivity to its fields and clears them again on unbind. Each
 * lookup is a required lookup, so a missing id or wrong view type fails at bind time.
 */
package com.dl.sx.colormeter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class BleConnectActivity_ViewBinding implements Unbinder {
    private BleConnectActivity target;

    public BleConnectActivity_ViewBinding(BleConnectActivity target) {
        // Without an explicit source view, lookups search the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public BleConnectActivity_ViewBinding(BleConnectActivity target, View source) {
        this.target = target;

        target.viewBack = Utils.findRequiredViewAsType(source, R.id.view_back, "field 'viewBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.tipAllDevice = Utils.findRequiredViewAsType(source, R.id.tip_all_device, "field 'tipAllDevice'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
        target.ivSearching = Utils.findRequiredViewAsType(source, R.id.iv_searching, "field 'ivSearching'", ImageView.class);
    }

    @Override
    public void unbind() {
        BleConnectActivity target = this.target;
        // unbind may be called only once. The target reference is cleared first, so a second call
        // throws instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewBack = null;
        target.tvTitle = null;
        target.rlTitle = null;
        target.tipAllDevice = null;
        target.recyclerView = null;
        target.ivSearching = null;
    }
}
