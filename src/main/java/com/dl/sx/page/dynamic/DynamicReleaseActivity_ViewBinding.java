/*
 * Connects DynamicReleaseActivity's fields to its layout views. The constructor looks up each
 * required view in source, assigns it to the matching activity field, and attaches listeners that
 * forward to the activity's onCheckedChanged, afterTextChanged and onViewClicked. It keeps its own
 * references to every view that has a listener, so unbind can detach them later. unbind clears the
 * fields and listeners and may be called only once.
 */
package com.dl.sx.page.dynamic;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class DynamicReleaseActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees null and throws.
   */
  private DynamicReleaseActivity target;

  private View etContentView;

  private TextWatcher etContentTextWatcher;

  private View rbPurchaseView;

  private View rbSupplyView;

  private View rbStockView;

  private View llLocationView;

  private View btSubmitView;

  public DynamicReleaseActivity_ViewBinding(DynamicReleaseActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public DynamicReleaseActivity_ViewBinding(final DynamicReleaseActivity target, View source) {
    this.target = target;

    View view;
    // view is assigned inside the call, so the same instance is cast into the field and also
    // stored for unbind. Required lookups fail with an error naming the field when the id is not
    // found.
    target.rbPurchase = Utils.castView(view = Utils.findRequiredView(source, R.id.rb_purchase, "field 'rbPurchase' and method 'onCheckedChanged'"), R.id.rb_purchase, "field 'rbPurchase'", RadioButton.class);
    rbPurchaseView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    target.rbSupply = Utils.castView(view = Utils.findRequiredView(source, R.id.rb_supply, "field 'rbSupply' and method 'onCheckedChanged'"), R.id.rb_supply, "field 'rbSupply'", RadioButton.class);
    rbSupplyView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    target.rbStock = Utils.castView(view = Utils.findRequiredView(source, R.id.rb_stock, "field 'rbStock' and method 'onCheckedChanged'"), R.id.rb_stock, "field 'rbStock'", RadioButton.class);
    rbStockView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    target.etContent = Utils.castView(view = Utils.findRequiredView(source, R.id.et_content, "field 'etContent' and method 'afterTextChanged'"), R.id.et_content, "field 'etContent'", EditText.class);
    etContentView = view;
    // Only onTextChanged forwards anything: it casts the CharSequence to Editable and calls the
    // activity's afterTextChanged. The character counter therefore updates during onTextChanged,
    // and the other two callbacks do nothing.
    etContentTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.afterTextChanged(Utils.castParam(s, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etContentTextWatcher);
    target.tvLimitContent = Utils.findRequiredViewAsType(source, R.id.tv_limit_content, "field 'tvLimitContent'", TextView.class);
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onViewClicked'");
    target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    llLocationView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, which limits
    // double submits and repeated picker opens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views have no listeners, so only the field is set and no reference is kept for unbind.
    target.swDataLevel = Utils.findRequiredViewAsType(source, R.id.sw_data_level, "field 'swDataLevel'", Switch.class);
    target.etDataPrice = Utils.findRequiredViewAsType(source, R.id.et_data_price, "field 'etDataPrice'", EditText.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.etWxNumber = Utils.findRequiredViewAsType(source, R.id.et_wx_number, "field 'etWxNumber'", EditText.class);
    target.etQqNumber = Utils.findRequiredViewAsType(source, R.id.et_qq_number, "field 'etQqNumber'", EditText.class);
    target.etDyNumber = Utils.findRequiredViewAsType(source, R.id.et_dy_number, "field 'etDyNumber'", EditText.class);
    target.llManager = Utils.findRequiredViewAsType(source, R.id.ll_manager, "field 'llManager'", LinearLayout.class);
    target.llManager2 = Utils.findRequiredViewAsType(source, R.id.ll_manager2, "field 'llManager2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DynamicReleaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding on to the views after unbinding.
    target.rbPurchase = null;
    target.rbSupply = null;
    target.rbStock = null;
    target.etContent = null;
    target.tvLimitContent = null;
    target.rvPicture = null;
    target.tvLocation = null;
    target.llLocation = null;
    target.btSubmit = null;
    target.swDataLevel = null;
    target.etDataPrice = null;
    target.etPhoneNumber = null;
    target.etWxNumber = null;
    target.etQqNumber = null;
    target.etDyNumber = null;
    target.llManager = null;
    target.llManager2 = null;

    ((CompoundButton) rbPurchaseView).setOnCheckedChangeListener(null);
    rbPurchaseView = null;
    ((CompoundButton) rbSupplyView).setOnCheckedChangeListener(null);
    rbSupplyView = null;
    ((CompoundButton) rbStockView).setOnCheckedChangeListener(null);
    rbStockView = null;
    ((TextView) etContentView).removeTextChangedListener(etContentTextWatcher);
    etContentTextWatcher = null;
    etContentView = null;
    // The click listeners are removed so the views no longer call back into the activity.
    llLocationView.setOnClickListener(null);
    llLocationView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
