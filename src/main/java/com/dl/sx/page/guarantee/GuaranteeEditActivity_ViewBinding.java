/*
 * Binds the views of GuaranteeEditActivity's layout into its fields and wires its listeners. Taps
 * on the unit row and the send button reach onViewClicked through debouncing listeners, and text
 * edits in the date and remark fields reach onDateChanged and onRemarkTextChanged. The constructor
 * does every lookup up front and fails at once if a required view is missing or has the wrong
 * type. It keeps each view that got a listener, along with its watcher, so unbind can detach
 * exactly those listeners. unbind releases everything once, and a second call throws.
 */
package com.dl.sx.page.guarantee;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class GuaranteeEditActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here marks a binding that has already been released.
   */
  private GuaranteeEditActivity target;

  /**
   * The view is kept apart from the target's field because unbind nulls the target's fields before
   * it removes this view's click listener.
   */
  private View viewViewUnit;

  private View viewEtDate;

  /**
   * The same instance is kept because removeTextChangedListener matches by identity, and a fresh
   * watcher would remove nothing.
   */
  private TextWatcher viewEtDateTextWatcher;

  private View viewEtRemark;

  private TextWatcher viewEtRemarkTextWatcher;

  private View viewBtSend;

  public GuaranteeEditActivity_ViewBinding(GuaranteeEditActivity target) {
    // The window's decor view is the search root, so the activity must already have called
    // setContentView or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public GuaranteeEditActivity_ViewBinding(final GuaranteeEditActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etQuantity = Utils.findRequiredViewAsType(source, R.id.et_quantity, "field 'etQuantity'", EditText.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    // Lookup and cast are split so the same view can be stored in the field and given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.view_unit, "field 'viewUnit' and method 'onViewClicked'");
    target.viewUnit = Utils.castView(view, R.id.view_unit, "field 'viewUnit'", RelativeLayout.class);
    viewViewUnit = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.et_date, "field 'etDate' and method 'onDateChanged'");
    target.etDate = Utils.castView(view, R.id.et_date, "field 'etDate'", EditText.class);
    viewEtDate = view;
    // Only afterTextChanged forwards, and it passes the whole Editable after each edit, including
    // text set by code.
    viewEtDateTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onDateChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(viewEtDateTextWatcher);
    target.tipRemark = Utils.findRequiredViewAsType(source, R.id.tip_remark, "field 'tipRemark'", TextView.class);
    // Text changes in the remark field are routed to onRemarkTextChanged.
    view = Utils.findRequiredView(source, R.id.et_remark, "field 'etRemark' and method 'onRemarkTextChanged'");
    target.etRemark = Utils.castView(view, R.id.et_remark, "field 'etRemark'", EditText.class);
    viewEtRemark = view;
    viewEtRemarkTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onRemarkTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(viewEtRemarkTextWatcher);
    target.tvLimitRemark = Utils.findRequiredViewAsType(source, R.id.tv_limit_remark, "field 'tvLimitRemark'", TextView.class);
    target.etGuaranteeAmount = Utils.findRequiredViewAsType(source, R.id.et_guarantee_amount, "field 'etGuaranteeAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_send, "field 'btSend' and method 'onViewClicked'");
    target.btSend = Utils.castView(view, R.id.bt_send, "field 'btSend'", Button.class);
    viewBtSend = view;
    // The send button shares onViewClicked with the unit row, and the handler gets the clicked
    // view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rbNeedBack = Utils.findRequiredViewAsType(source, R.id.rb_need_back, "field 'rbNeedBack'", RadioButton.class);
    target.rbNoNeed = Utils.findRequiredViewAsType(source, R.id.rb_no_need, "field 'rbNoNeed'", RadioButton.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    GuaranteeEditActivity target = this.target;
    // This guard makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etQuantity = null;
    target.tvUnit = null;
    target.viewUnit = null;
    target.rvPicture = null;
    target.etDate = null;
    target.tipRemark = null;
    target.etRemark = null;
    target.tvLimitRemark = null;
    target.etGuaranteeAmount = null;
    target.btSend = null;
    target.rbNeedBack = null;
    target.rbNoNeed = null;
    target.tvDate = null;

    // Detaching the listeners drops the views' references to the target that the anonymous
    // listeners hold.
    viewViewUnit.setOnClickListener(null);
    viewViewUnit = null;
    ((TextView) viewEtDate).removeTextChangedListener(viewEtDateTextWatcher);
    viewEtDateTextWatcher = null;
    viewEtDate = null;
    ((TextView) viewEtRemark).removeTextChangedListener(viewEtRemarkTextWatcher);
    viewEtRemarkTextWatcher = null;
    viewEtRemark = null;
    viewBtSend.setOnClickListener(null);
    viewBtSend = null;
  }
}
