/*
 * Connects the color card center layout to its activity, which requests this binding through
 * ButterKnife.bind in onCreate. Six views are looked up under a root view and stored in the
 * activity's fields, with any missing or wrongly typed id throwing at once. Three of them also get
 * click listeners that forward to the activity's onViewClicked. unbind clears the fields and
 * listeners and rejects a second call.
 */
package com.dl.sx.colormeter.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ColorCardCenterActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private ColorCardCenterActivity target;

    /**
     * Handles to the three clickable views, kept only so unbind can remove their listeners.
     */
    private View ivChromatismClickView;
    private View ivSearchDeviceClickView;
    private View btSearchClickView;

    public ColorCardCenterActivity_ViewBinding(ColorCardCenterActivity target) {
        // Searches the whole window from its decor view; the layout must already be set as
        // content.
        this(target, target.getWindow().getDecorView());
    }

    public ColorCardCenterActivity_ViewBinding(final ColorCardCenterActivity target, View source) {
        this.target = target;

        View view;
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // Fetched as a plain View so the same object can be both cast into the field and stored
        // for later listener removal.
        view = Utils.findRequiredView(source, R.id.iv_chromatism_contrast, "field 'ivChromatismContrast' and method 'onViewClicked'");
        target.ivChromatismContrast = Utils.castView(view, R.id.iv_chromatism_contrast, "field 'ivChromatismContrast'", ImageView.class);
        ivChromatismClickView = view;
        // All three listeners call the one onViewClicked, which tells them apart by id; the
        // debouncing base class keeps a fast double tap from firing it twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_color_search_device, "field 'ivColorSearchDevice' and method 'onViewClicked'");
        target.ivColorSearchDevice = Utils.castView(view, R.id.iv_color_search_device, "field 'ivColorSearchDevice'", ImageView.class);
        ivSearchDeviceClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_search, "field 'btSearch' and method 'onViewClicked'");
        target.btSearch = Utils.castView(view, R.id.bt_search, "field 'btSearch'", Button.class);
        btSearchClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The list view needs no listener, so lookup and cast are done together.
        target.rvResult = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'rvResult'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // The local copy keeps the activity reachable for the clearing steps after the field is
        // nulled.
        ColorCardCenterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.ivChromatismContrast = null;
        target.ivColorSearchDevice = null;
        target.etSearch = null;
        target.btSearch = null;
        target.rvResult = null;

        // The listeners capture the activity, so they are detached before the handles are dropped,
        // letting the views no longer reach it.
        ivChromatismClickView.setOnClickListener(null);
        ivChromatismClickView = null;
        ivSearchDeviceClickView.setOnClickListener(null);
        ivSearchDeviceClickView = null;
        btSearchClickView.setOnClickListener(null);
        btSearchClickView = null;
    }
}
