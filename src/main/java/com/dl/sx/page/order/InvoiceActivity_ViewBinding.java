/*
 * Connects InvoiceActivity's view fields and submit click to the inflated layout, and undoes that
 * connection. The constructor looks up every view by id and assigns it directly to the activity's
 * package-visible fields; a missing view or one of the wrong type throws an exception that names
 * the field. The submit button gets a debouncing listener that forwards to onViewClicked. unbind
 * clears the fields and the listener and may run only once.
 */
package com.dl.sx.page.order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class InvoiceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private InvoiceActivity target;

  /**
   * Kept only so unbind can remove the click listener installed below.
   */
  private View viewSubmit;

  public InvoiceActivity_ViewBinding(InvoiceActivity target) {
    // When no root view is given, views are searched for in the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceActivity_ViewBinding(final InvoiceActivity target, View source) {
    this.target = target;

    View view;
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.rbEmail = Utils.findRequiredViewAsType(source, R.id.rb_email, "field 'rbEmail'", RadioButton.class);
    target.rbPaper = Utils.findRequiredViewAsType(source, R.id.rb_paper, "field 'rbPaper'", RadioButton.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.etTaxpayerId = Utils.findRequiredViewAsType(source, R.id.et_taxpayer_id, "field 'etTaxpayerId'", EditText.class);
    target.etBank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'etBank'", EditText.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etCompanyPhone = Utils.findRequiredViewAsType(source, R.id.et_company_phone, "field 'etCompanyPhone'", EditText.class);
    target.etAddressee = Utils.findRequiredViewAsType(source, R.id.et_addressee, "field 'etAddressee'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etRecipientAddress = Utils.findRequiredViewAsType(source, R.id.et_recipient_address, "field 'etRecipientAddress'", EditText.class);
    // The button is looked up as a plain View first, so one reference serves both the field and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewSubmit = view;
    // The debouncing listener drops rapid repeat taps, which keeps a quick double tap from running
    // validation and submission twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAmount = null;
    target.rbEmail = null;
    target.rbPaper = null;
    target.etCompanyName = null;
    target.etTaxpayerId = null;
    target.etBank = null;
    target.etAccount = null;
    target.etAddress = null;
    target.etCompanyPhone = null;
    target.etAddressee = null;
    target.etPhone = null;
    target.etEmail = null;
    target.etRecipientAddress = null;
    target.btnSubmit = null;

    // Removing the listener stops a later click from calling onViewClicked on an activity whose
    // view fields are now null.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
