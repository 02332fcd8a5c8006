/*
 * Binds AddressEditActivity's views to its fields and routes clicks on the contact, address and
 * save views to onViewClicked through debounced listeners. The one-argument constructor binds
 * against the window's decor view. unbind clears the fields and listeners and can run only once.
 */
package com.dl.sx.page.mall;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class AddressEditActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private AddressEditActivity target;

    /**
     * The clickable views are kept so unbind can remove the listeners set on them.
     */
    private View tvContactView;
    private View tvAddressView;
    private View btSaveView;

    public AddressEditActivity_ViewBinding(AddressEditActivity target) {
        // Looks views up from the decor view, so it must run after setContentView has inflated the
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public AddressEditActivity_ViewBinding(final AddressEditActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the quoted field, when the layout lacks the id or
        // the view has the wrong type.
        target.etReceiver = Utils.findRequiredViewAsType(source, R.id.et_receiver, "field 'etReceiver'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_contact, "field 'tvContact' and method 'onViewClicked'");
        target.tvContact = Utils.castView(view, R.id.tv_contact, "field 'tvContact'", TextView.class);
        tvContactView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap on save
        // sends one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
        target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
        tvAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
        target.swDefault = Utils.findRequiredViewAsType(source, R.id.sw_default, "field 'swDefault'", Switch.class);
        view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
        target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
        btSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddressEditActivity target = this.target;
        if (target == null) {
            // A second call throws because target was already cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etReceiver = null;
        target.tvContact = null;
        target.etPhone = null;
        target.tvAddress = null;
        target.etAddressDetail = null;
        target.swDefault = null;
        target.btSave = null;

        // Detaches the listeners so the views no longer hold references back to the activity.
        tvContactView.setOnClickListener(null);
        tvContactView = null;
        tvAddressView.setOnClickListener(null);
        tvAddressView = null;
        btSaveView.setOnClickListener(null);
        btSaveView = null;
    }
}
