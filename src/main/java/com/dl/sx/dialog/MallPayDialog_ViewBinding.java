/*
 * Connects a MallPayDialog's layout to its @BindView fields. The close image and confirm button
 * are routed to its onViewClicked(View) handler, and the three radio buttons to its onChecked
 * handler. The two-argument constructor finds each required view under the given root. For the
 * five views with handlers it keeps its own reference, so unbind() can detach the listeners after
 * nulling the dialog's fields. The one-argument constructor uses the dialog window's decor view,
 * so the content view must be set first; a second unbind() throws.
 */
package com.dl.sx.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.dl.sx.widget.PriceTextView;

public class MallPayDialog_ViewBinding implements Unbinder {
    private MallPayDialog target;

    private View viewClose;
    private View viewZhifubao;
    private View viewWeixin;
    private View viewPacket;
    private View viewConfirm;

    public MallPayDialog_ViewBinding(MallPayDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public MallPayDialog_ViewBinding(final MallPayDialog target, View source) {
        this.target = target;

        View view;
        // castView throws if the view found for the id isn't an ImageView; the quoted text only
        // labels that error.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The price view and the radio group get no listener, so each is bound with a single typed
        // lookup and not kept here.
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", PriceTextView.class);
        // Radio buttons get a plain checked-change listener rather than a debounced click
        // listener, so onChecked is told of every change, both to checked and to unchecked.
        view = Utils.findRequiredView(source, R.id.rb_zhifubao, "field 'rbZhifubao' and method 'onChecked'");
        target.rbZhifubao = Utils.castView(view, R.id.rb_zhifubao, "field 'rbZhifubao'", RadioButton.class);
        viewZhifubao = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onChecked(buttonView, isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_weixin, "field 'rbWeixin' and method 'onChecked'");
        target.rbWeixin = Utils.castView(view, R.id.rb_weixin, "field 'rbWeixin'", RadioButton.class);
        viewWeixin = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onChecked(buttonView, isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_packet, "field 'rbPacket' and method 'onChecked'");
        target.rbPacket = Utils.castView(view, R.id.rb_packet, "field 'rbPacket'", RadioButton.class);
        viewPacket = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onChecked(buttonView, isChecked);
            }
        });
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
        // The confirm button is bound last and, like the close image, forwards the tapped view to
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
        target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MallPayDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivClose = null;
        target.tvPrice = null;
        target.rbZhifubao = null;
        target.rbWeixin = null;
        target.rbPacket = null;
        target.radioGroup = null;
        target.btConfirm = null;

        // Each view is detached the way it was attached: click views through setOnClickListener,
        // radio buttons through their checked-change listener.
        viewClose.setOnClickListener(null);
        viewClose = null;
        ((CompoundButton) viewZhifubao).setOnCheckedChangeListener(null);
        viewZhifubao = null;
        ((CompoundButton) viewWeixin).setOnCheckedChangeListener(null);
        viewWeixin = null;
        ((CompoundButton) viewPacket).setOnCheckedChangeListener(null);
        viewPacket = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
