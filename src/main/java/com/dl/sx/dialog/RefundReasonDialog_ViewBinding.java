/*
 * Wires RefundReasonDialog's close icon, four reason radio buttons, radio group and confirm button
 * into the dialog's fields. Clicks on the close icon and the confirm button go to
 * onViewClicked(View), and check changes on each radio button go to onChecked(CompoundButton,
 * boolean). Each view that gets a listener is also kept in a field here so unbind can remove it.
 * The radio group gets no listener and is only assigned. unbind clears the dialog's fields first,
 * then the listeners, and may run once.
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

public class RefundReasonDialog_ViewBinding implements Unbinder {
  private RefundReasonDialog target;

  private View ivCloseView;

  private View rbErrorSpecView;

  private View rbNoNeedView;

  private View rbErrorAddressView;

  private View rbNoStockView;

  private View btConfirmView;

  /**
   * Searches from the window's decor view, so the dialog's content must already be set.
   */
  public RefundReasonDialog_ViewBinding(RefundReasonDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public RefundReasonDialog_ViewBinding(final RefundReasonDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the given description if the id is missing. castView fails if the
    // view is not the declared widget type.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // Debounced: a tap that arrives before the previous one has been handled is dropped, so a
    // quick double tap on close dismisses once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_error_spec, "field 'rbErrorSpec' and method 'onChecked'");
    target.rbErrorSpec = Utils.castView(view, R.id.rb_error_spec, "field 'rbErrorSpec'", RadioButton.class);
    // The view is cast to CompoundButton to get a check-change listener. Unlike the click
    // listeners, this one is not debounced and fires on both check and uncheck, so onChecked does
    // the filtering.
    rbErrorSpecView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onChecked(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_no_need, "field 'rbNoNeed' and method 'onChecked'");
    target.rbNoNeed = Utils.castView(view, R.id.rb_no_need, "field 'rbNoNeed'", RadioButton.class);
    rbNoNeedView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onChecked(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_error_address, "field 'rbErrorAddress' and method 'onChecked'");
    target.rbErrorAddress = Utils.castView(view, R.id.rb_error_address, "field 'rbErrorAddress'", RadioButton.class);
    rbErrorAddressView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onChecked(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_no_stock, "field 'rbNoStock' and method 'onChecked'");
    target.rbNoStock = Utils.castView(view, R.id.rb_no_stock, "field 'rbNoStock'", RadioButton.class);
    rbNoStockView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onChecked(buttonView, isChecked);
      }
    });
    // The radio group is needed only as a field, so it is found and typed in one step and no raw
    // view is kept for unbind.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    // Kept for unbind, like the close icon and the radio buttons.
    btConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RefundReasonDialog target = this.target;
    // A second call throws because the first one already nulled target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivClose = null;
    target.rbErrorSpec = null;
    target.rbNoNeed = null;
    target.rbErrorAddress = null;
    target.rbNoStock = null;
    target.radioGroup = null;
    target.btConfirm = null;

    // Each kept view loses the listener it got in the constructor. The close icon and confirm
    // button lose their click listeners. The four radio buttons are cast back to CompoundButton to
    // reach the check-change setter.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ((CompoundButton) rbErrorSpecView).setOnCheckedChangeListener(null);
    rbErrorSpecView = null;
    ((CompoundButton) rbNoNeedView).setOnCheckedChangeListener(null);
    rbNoNeedView = null;
    ((CompoundButton) rbErrorAddressView).setOnCheckedChangeListener(null);
    rbErrorAddressView = null;
    ((CompoundButton) rbNoStockView).setOnCheckedChangeListener(null);
    rbNoStockView = null;
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
  }
}
