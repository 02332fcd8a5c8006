/*
 * Assigns the activity's views to its fields and sends clicks on select all, cancel all, submit,
 * start time and end time to the single method onViewClicked(View), which must tell them apart by
 * the view's id. Lookups throw, naming the field, if the activity's layout lacks an id or holds
 * another view type there. unbind nulls every field and detaches the five click listeners. After
 * that the activity must not touch those fields again.
 */
package com.dl.sx.page.im.room;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

/**
 * Wires ImPurchaseEditActivity's fields and click handlers to its views and clears them again on
 * unbind.
 */
public class ImPurchaseEditActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, then nulled so that a repeat call is detected.
     */
    private ImPurchaseEditActivity target;

    /**
     * Kept only so unbind can detach their click listeners after the activity fields are already
     * null.
     */
    private View btSelectAllView;
    private View btCancelAllView;
    private View btSubmitView;
    private View tvStartTimeView;
    private View tvEndTimeView;

    public ImPurchaseEditActivity_ViewBinding(ImPurchaseEditActivity target) {
        // Searches the window's decor view, so it must run after setContentView has added the
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous listeners below capture it.
     */
    public ImPurchaseEditActivity_ViewBinding(final ImPurchaseEditActivity target, View source) {
        this.target = target;

        View view;
        target.rvGroup = Utils.findRequiredViewAsType(source, R.id.rv_group, "field 'rvGroup'", RecyclerView.class);
        // Clickable ids are found and cast in two steps so the same View can be stored, cast into
        // the field and given a listener. The description names both the field and the handler for
        // the failure message.
        view = Utils.findRequiredView(source, R.id.bt_select_all, "field 'btSelectAll', method 'onViewClicked'");
        target.btSelectAll = Utils.castView(view, R.id.bt_select_all, "field 'btSelectAll'", Button.class);
        btSelectAllView = view;
        // Butter Knife's debouncing listener ignores a further click, on this or any other
        // debounced view, until the main thread posts its re-enable. A quick double tap therefore
        // calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_cancel_all, "field 'btCancelAll', method 'onViewClicked'");
        target.btCancelAll = Utils.castView(view, R.id.bt_cancel_all, "field 'btCancelAll'", Button.class);
        btCancelAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Fields from here on get no click listener from this binding.
        target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.etLocation = Utils.findRequiredViewAsType(source, R.id.et_location, "field 'etLocation'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etSortIndex = Utils.findRequiredViewAsType(source, R.id.et_sort_index, "field 'etSortIndex'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit', method 'onViewClicked'");
        target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
        btSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime', method 'onViewClicked'");
        target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        tvStartTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime', method 'onViewClicked'");
        target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        tvEndTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
        target.tvGroupCount = Utils.findRequiredViewAsType(source, R.id.tv_group_count, "field 'tvGroupCount'", TextView.class);
        target.tipStartTime = Utils.findRequiredViewAsType(source, R.id.tip_start_time, "field 'tipStartTime'", TextView.class);
        target.tipEndTime = Utils.findRequiredViewAsType(source, R.id.tip_end_time, "field 'tipEndTime'", TextView.class);
    }

    @Override
    public void unbind() {
        ImPurchaseEditActivity target = this.target;
        // A second unbind throws before touching any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvGroup = null;
        target.btSelectAll = null;
        target.btCancelAll = null;
        target.rvPicture = null;
        target.etContent = null;
        target.etLocation = null;
        target.etPhone = null;
        target.etSortIndex = null;
        target.btSubmit = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.checkBox = null;
        target.tvGroupCount = null;
        target.tipStartTime = null;
        target.tipEndTime = null;

        // Listeners are removed through the remembered views, since the activity fields were
        // nulled just above.
        btSelectAllView.setOnClickListener(null);
        btSelectAllView = null;
        btCancelAllView.setOnClickListener(null);
        btCancelAllView = null;
        btSubmitView.setOnClickListener(null);
        btSubmitView = null;
        tvStartTimeView.setOnClickListener(null);
        tvStartTimeView = null;
        tvEndTimeView.setOnClickListener(null);
        tvEndTimeView = null;
    }
}
