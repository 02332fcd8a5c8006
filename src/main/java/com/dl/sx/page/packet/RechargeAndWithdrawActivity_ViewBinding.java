/*
 * Attaches the recharge-and-withdraw screen's views to the activity's fields and routes their
 * events to the activity's handlers. It also detaches all of that again when the screen is
 * released. The constructor looks up every view by id under a root view, stores it in the
 * activity's field and registers listeners. Clicks go to onViewClicked, one long click to
 * onLongClick and amount edits to onTextChanged. Views that carry a listener are also kept here,
 * so that unbind can remove exactly those listeners. Build one binding per activity and call
 * unbind at most once; a second call throws.
 */
package com.dl.sx.page.packet;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

/**
 * Holds the activity until unbind; a null target marks the bindings as already cleared.
 */
public class RechargeAndWithdrawActivity_ViewBinding implements Unbinder {
    private RechargeAndWithdrawActivity target;

    /**
     * These view references exist only for unbind: it nulls the activity's fields first and still
     * needs these views to remove their listeners.
     */
    private View etAmountView;
    /**
     * Kept because a TextWatcher can only be removed by passing the same instance that was added.
     */
    private TextWatcher amountTextWatcher;
    private View ivFoldView;
    private View tvDeleteView;
    private View tvNum1View;
    private View tvNum2View;
    private View tvNum3View;
    private View tvNum4View;
    private View tvNum5View;
    private View tvNum6View;
    private View tvNum7View;
    private View tvNum8View;
    private View tvNum9View;
    private View tvNum0View;
    private View tvPointView;
    private View btOperateView;

    /**
     * Uses the window's decor view as the search root, so every id below is looked up across the
     * whole activity window.
     */
    public RechargeAndWithdrawActivity_ViewBinding(RechargeAndWithdrawActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RechargeAndWithdrawActivity_ViewBinding(final RechargeAndWithdrawActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and handler methods; it only shows up in the
        // error when the id is missing or the view has the wrong type.
        view = Utils.findRequiredView(source, R.id.et_amount, "field 'etAmount', method 'onViewClicked', and method 'onTextChanged'");
        target.etAmount = Utils.castView(view, R.id.et_amount, "field 'etAmount'", EditText.class);
        etAmountView = view;
        // The debouncing listener drops a click that arrives before the previous click's re-enable
        // has run, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only onTextChanged forwards anything, and only the new text; start, before and count are
        // not passed to the activity.
        amountTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChanged(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(amountTextWatcher);
        // The fold icon shares onViewClicked with every other clickable view, so the activity has
        // to tell them apart by view id.
        view = Utils.findRequiredView(source, R.id.iv_fold, "field 'ivFold' and method 'onViewClicked'");
        target.ivFold = Utils.castView(view, R.id.iv_fold, "field 'ivFold'", ImageView.class);
        ivFoldView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The delete key gets both a click and a long click listener; unbind later clears both.
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete', method 'onViewClicked', and method 'onLongClick'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        tvDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Whatever the activity's onLongClick returns is passed back; returning true consumes the
        // event, so Android then skips the normal click when the finger is lifted.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.onLongClick(p0);
            }
        });
        // The ten digit keys and the decimal point (tv_num_1 to tv_num_0, then tv_point) are all
        // wired the same way to onViewClicked, each one kept in its own field for unbind.
        view = Utils.findRequiredView(source, R.id.tv_num_1, "field 'tvNum1' and method 'onViewClicked'");
        target.tvNum1 = Utils.castView(view, R.id.tv_num_1, "field 'tvNum1'", TextView.class);
        tvNum1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_num_2, "field 'tvNum2' and method 'onViewClicked'");
        target.tvNum2 = Utils.castView(view, R.id.tv_num_2, "field 'tvNum2'", TextView.class);
        tvNum2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_num_3, "field 'tvNum3' and method 'onViewClicked'");
        target.tvNum3 = Utils.castView(view, R.id.tv_num_3, "field 'tvNum3'", TextView.class);
        tvNum3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_num_4, "field 'tvNum4' and method 'onViewClicked'");
        target.tvNum4 = Utils.castView(view, R.id.tv_num_4, "field 'tvNum4'", TextView.class);
        tvNum4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_num_5, "field 'tvNum5' and method 'onViewClicked'");
        target.tvNum5 = Utils.castView(view, R.id.tv_num_5, "field 'tvNum5'", TextView.class);
        tvNum5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_num_6, "field 'tvNum6' and method 'onViewClicked'");
        target.tvNum6 = Utils.castView(view, R.id.tv_num_6, "field 'tvNum6'", TextView.class);
        tvNum6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_num_7, "field 'tvNum7' and method 'onViewClicked'");
        target.tvNum7 = Utils.castView(view, R.id.tv_num_7, "field 'tvNum7'", TextView.class);
        tvNum7View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_num_8, "field 'tvNum8' and method 'onViewClicked'");
        target.tvNum8 = Utils.castView(view, R.id.tv_num_8, "field 'tvNum8'", TextView.class);
        tvNum8View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_num_9, "field 'tvNum9' and method 'onViewClicked'");
        target.tvNum9 = Utils.castView(view, R.id.tv_num_9, "field 'tvNum9'", TextView.class);
        tvNum9View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_num_0, "field 'tvNum0' and method 'onViewClicked'");
        target.tvNum0 = Utils.castView(view, R.id.tv_num_0, "field 'tvNum0'", TextView.class);
        tvNum0View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_point, "field 'tvPoint' and method 'onViewClicked'");
        target.tvPoint = Utils.castView(view, R.id.tv_point, "field 'tvPoint'", TextView.class);
        tvPointView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The operate button is the last view with a listener; everything after this is bound
        // without one.
        view = Utils.findRequiredView(source, R.id.bt_operate, "field 'btOperate' and method 'onViewClicked'");
        target.btOperate = Utils.castView(view, R.id.bt_operate, "field 'btOperate'", Button.class);
        btOperateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views get no listeners, so only the activity's field is set and no extra reference
        // is kept here.
        target.groupInput = Utils.findRequiredViewAsType(source, R.id.group_input, "field 'groupInput'", Group.class);
        target.rbZFB = Utils.findRequiredViewAsType(source, R.id.rb_zhifubao, "field 'rbZFB'", RadioButton.class);
        target.rbWX = Utils.findRequiredViewAsType(source, R.id.rb_weixin, "field 'rbWX'", RadioButton.class);
        target.tipLimit24h = Utils.findRequiredViewAsType(source, R.id.tip_limit_24h, "field 'tipLimit24h'", TextView.class);
        target.tipType = Utils.findRequiredViewAsType(source, R.id.tip_type, "field 'tipType'", TextView.class);
        target.tipType2 = Utils.findRequiredViewAsType(source, R.id.tip_type2, "field 'tipType2'", TextView.class);
    }

    @Override
    public void unbind() {
        // Reads target into a local so it can be checked and cleared before the field is set to
        // null.
        RechargeAndWithdrawActivity target = this.target;
        // A second unbind finds target already null and throws instead of failing later on the
        // nulled view references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields drops its references to the views, so they are not kept
        // alive through the activity after unbind.
        target.etAmount = null;
        target.ivFold = null;
        target.tvDelete = null;
        target.tvNum1 = null;
        target.tvNum2 = null;
        target.tvNum3 = null;
        target.tvNum4 = null;
        target.tvNum5 = null;
        target.tvNum6 = null;
        target.tvNum7 = null;
        target.tvNum8 = null;
        target.tvNum9 = null;
        target.tvNum0 = null;
        target.tvPoint = null;
        target.btOperate = null;
        target.groupInput = null;
        target.rbZFB = null;
        target.rbWX = null;
        target.tipLimit24h = null;
        target.tipType = null;
        target.tipType2 = null;

        // The amount field is the only one with two kinds of listener: the click listener is
        // cleared and the stored watcher instance is removed.
        etAmountView.setOnClickListener(null);
        ((TextView) etAmountView).removeTextChangedListener(amountTextWatcher);
        amountTextWatcher = null;
        etAmountView = null;
        ivFoldView.setOnClickListener(null);
        ivFoldView = null;
        tvDeleteView.setOnClickListener(null);
        // The delete key also needs its long click listener cleared, unlike the other keys.
        tvDeleteView.setOnLongClickListener(null);
        tvDeleteView = null;
        tvNum1View.setOnClickListener(null);
        tvNum1View = null;
        tvNum2View.setOnClickListener(null);
        tvNum2View = null;
        tvNum3View.setOnClickListener(null);
        tvNum3View = null;
        tvNum4View.setOnClickListener(null);
        tvNum4View = null;
        tvNum5View.setOnClickListener(null);
        tvNum5View = null;
        tvNum6View.setOnClickListener(null);
        tvNum6View = null;
        tvNum7View.setOnClickListener(null);
        tvNum7View = null;
        tvNum8View.setOnClickListener(null);
        tvNum8View = null;
        tvNum9View.setOnClickListener(null);
        tvNum9View = null;
        tvNum0View.setOnClickListener(null);
        tvNum0View = null;
        tvPointView.setOnClickListener(null);
        tvPointView = null;
        btOperateView.setOnClickListener(null);
        btOperateView = null;
    }
}
