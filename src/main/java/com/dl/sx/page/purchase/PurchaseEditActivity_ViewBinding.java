/*
 * Connects PurchaseEditActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields, and wires text-change and checked-change callbacks to the
 * activity's handler methods. It also keeps the views that received listeners, and the text
 * watchers themselves, in its own fields so that unbind can later detach exactly those listeners.
 * unbind clears every activity field and listener, and it may run only once per binding.
 * Construction must come after the activity's layout is set, because every lookup is required.
 */
package com.dl.sx.page.purchase;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;

/**
 * Implements Unbinder so the activity can hold one handle and call unbind when its views go away.
 */
public class PurchaseEditActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to mark that the bindings were
   * already cleared.
   */
  private PurchaseEditActivity target;

  /**
   * Both the view and the watcher are kept for each text field, because removeTextChangedListener
   * needs the same watcher instance that was added, not a new one.
   */
  private View etContentView;
  private TextWatcher etContentWatcher;
  /**
   * Only the view is kept for the radio buttons, since their listener is removed by setting it to
   * null rather than by passing the instance back.
   */
  private View rbSpotsView;
  private View rbCustomView;
  private View rbNormalView;
  private View etNameView;
  private TextWatcher etNameWatcher;
  private View etPartView;
  private TextWatcher etPartWatcher;
  private View etWidthView;
  private TextWatcher etWidthWatcher;
  private View etWeightView;
  private TextWatcher etWeightWatcher;
  private View etColorView;
  private TextWatcher etColorWatcher;
  private View etSpecView;
  private TextWatcher etSpecWatcher;
  private View etUseView;
  private TextWatcher etUseWatcher;

  /**
   * Searches from the window's decor view, so every id is looked up across the activity's whole
   * window.
   */
  public PurchaseEditActivity_ViewBinding(PurchaseEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView call throws if the id is absent, and the cast variants also throw if the
   * view has another type; the quoted description string is what that error names. Binding goes
   * top to bottom, so if one required view is missing, construction stops there and later fields
   * stay unset.
   */
  public PurchaseEditActivity_ViewBinding(final PurchaseEditActivity target, View source) {
    this.target = target;

    View view;
    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rvCategory'", RecyclerView.class);
    // One lookup supplies both the field and the listener target, hence the combined
    // field-and-method description.
    view = Utils.findRequiredView(source, R.id.et_content, "field 'etContent' and method 'onContentChanged'");
    target.etContent = Utils.castView(view, R.id.et_content, "field 'etContent'", EditText.class);
    etContentView = view;
    // Only onTextChanged forwards, passing the whole current text p0; the start, before and count
    // arguments and the other two callbacks are dropped. It fires for text set from code as well
    // as for typing.
    etContentWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onContentChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etContentWatcher);
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
    // The address field is looked up under the tip_address id, not a tv_-prefixed one, so a layout
    // rename must keep that id.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tip_address, "field 'tvAddress'", TextView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    target.viewUnit = Utils.findRequiredView(source, R.id.view_unit, "field 'viewUnit'");
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    // All three radio buttons forward to the same onCheckedChanged, which must tell them apart by
    // the button it receives. The listener fires on both checking and unchecking, so moving the
    // group's choice, say from spots to custom, calls it twice: once with false for the old button
    // and once with true for the new one.
    view = Utils.findRequiredView(source, R.id.rb_spots, "field 'rbSpots' and method 'onCheckedChanged'");
    target.rbSpots = Utils.castView(view, R.id.rb_spots, "field 'rbSpots'", RadioButton.class);
    rbSpotsView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_custom, "field 'rbCustom' and method 'onCheckedChanged'");
    target.rbCustom = Utils.castView(view, R.id.rb_custom, "field 'rbCustom'", RadioButton.class);
    rbCustomView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_normal, "field 'rbNormal' and method 'onCheckedChanged'");
    target.rbNormal = Utils.castView(view, R.id.rb_normal, "field 'rbNormal'", RadioButton.class);
    rbNormalView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    // The name, part, width, weight, color, spec and use fields follow the same pattern as the
    // content field, and each forwards to its own handler.
    view = Utils.findRequiredView(source, R.id.et_name, "field 'etName' and method 'onNameChanged'");
    target.etName = Utils.castView(view, R.id.et_name, "field 'etName'", EditText.class);
    etNameView = view;
    etNameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onNameChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etNameWatcher);
    view = Utils.findRequiredView(source, R.id.et_part, "field 'etPart' and method 'onPartChanged'");
    target.etPart = Utils.castView(view, R.id.et_part, "field 'etPart'", EditText.class);
    etPartView = view;
    etPartWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onPartChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etPartWatcher);
    view = Utils.findRequiredView(source, R.id.et_width, "field 'etWidth' and method 'onWidthChanged'");
    target.etWidth = Utils.castView(view, R.id.et_width, "field 'etWidth'", EditText.class);
    etWidthView = view;
    etWidthWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onWidthChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etWidthWatcher);
    view = Utils.findRequiredView(source, R.id.et_weight, "field 'etWeight' and method 'onWeightChanged'");
    target.etWeight = Utils.castView(view, R.id.et_weight, "field 'etWeight'", EditText.class);
    etWeightView = view;
    etWeightWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onWeightChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etWeightWatcher);
    view = Utils.findRequiredView(source, R.id.et_color, "field 'etColor' and method 'onColorChanged'");
    target.etColor = Utils.castView(view, R.id.et_color, "field 'etColor'", EditText.class);
    etColorView = view;
    etColorWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onColorChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etColorWatcher);
    view = Utils.findRequiredView(source, R.id.et_spec, "field 'etSpec' and method 'onSpecChanged'");
    target.etSpec = Utils.castView(view, R.id.et_spec, "field 'etSpec'", EditText.class);
    etSpecView = view;
    etSpecWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onSpecChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etSpecWatcher);
    view = Utils.findRequiredView(source, R.id.et_use, "field 'etUse' and method 'onUseChanged'");
    target.etUse = Utils.castView(view, R.id.et_use, "field 'etUse'", EditText.class);
    etUseView = view;
    etUseWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onUseChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etUseWatcher);
    // The submit button and the tvLimit views are bound as plain views, and no listener is
    // attached to them here.
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.tvLimitContent = Utils.findRequiredViewAsType(source, R.id.tv_limit_content, "field 'tvLimitContent'", TextView.class);
    target.tvLimitName = Utils.findRequiredViewAsType(source, R.id.tv_limit_name, "field 'tvLimitName'", TextView.class);
    target.tvLimitPart = Utils.findRequiredViewAsType(source, R.id.tv_limit_part, "field 'tvLimitPart'", TextView.class);
    target.tvLimitWidth = Utils.findRequiredViewAsType(source, R.id.tv_limit_width, "field 'tvLimitWidth'", TextView.class);
    target.tvLimitWeight = Utils.findRequiredViewAsType(source, R.id.tv_limit_weight, "field 'tvLimitWeight'", TextView.class);
    target.tvLimitColor = Utils.findRequiredViewAsType(source, R.id.tv_limit_color, "field 'tvLimitColor'", TextView.class);
    target.tvLimitSpec = Utils.findRequiredViewAsType(source, R.id.tv_limit_spec, "field 'tvLimitSpec'", TextView.class);
    target.tvLimitUse = Utils.findRequiredViewAsType(source, R.id.tv_limit_use, "field 'tvLimitUse'", TextView.class);
  }

  @Override
  public void unbind() {
    // Read into a local so the field can be nulled first while the rest of the method still works
    // on the activity.
    PurchaseEditActivity target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field drops the activity's references to the layout, so any activity code
    // that runs after unbind sees nulls.
    target.rvCategory = null;
    target.etContent = null;
    target.rvPicture = null;
    target.tvAddress = null;
    target.etAmount = null;
    target.viewUnit = null;
    target.tvUnit = null;
    target.radioGroup = null;
    target.rbSpots = null;
    target.rbCustom = null;
    target.rbNormal = null;
    target.etName = null;
    target.etPart = null;
    target.etWidth = null;
    target.etWeight = null;
    target.etColor = null;
    target.etSpec = null;
    target.etUse = null;
    target.btnSubmit = null;
    target.tvLimitContent = null;
    target.tvLimitName = null;
    target.tvLimitPart = null;
    target.tvLimitWidth = null;
    target.tvLimitWeight = null;
    target.tvLimitColor = null;
    target.tvLimitSpec = null;
    target.tvLimitUse = null;

    ((TextView) etContentView).removeTextChangedListener(etContentWatcher);
    // The watcher is removed before its reference is dropped, because removal needs the instance.
    // Nulling it afterwards releases the anonymous class, which holds the activity as target.
    etContentWatcher = null;
    etContentView = null;
    ((CompoundButton) rbSpotsView).setOnCheckedChangeListener(null);
    // Clearing the checked listener detaches the anonymous class that captured the activity.
    rbSpotsView = null;
    ((CompoundButton) rbCustomView).setOnCheckedChangeListener(null);
    rbCustomView = null;
    ((CompoundButton) rbNormalView).setOnCheckedChangeListener(null);
    rbNormalView = null;
    ((TextView) etNameView).removeTextChangedListener(etNameWatcher);
    etNameWatcher = null;
    etNameView = null;
    ((TextView) etPartView).removeTextChangedListener(etPartWatcher);
    etPartWatcher = null;
    etPartView = null;
    ((TextView) etWidthView).removeTextChangedListener(etWidthWatcher);
    etWidthWatcher = null;
    etWidthView = null;
    ((TextView) etWeightView).removeTextChangedListener(etWeightWatcher);
    etWeightWatcher = null;
    etWeightView = null;
    ((TextView) etColorView).removeTextChangedListener(etColorWatcher);
    etColorWatcher = null;
    etColorView = null;
    ((TextView) etSpecView).removeTextChangedListener(etSpecWatcher);
    etSpecWatcher = null;
    etSpecView = null;
    ((TextView) etUseView).removeTextChangedListener(etUseWatcher);
    etUseWatcher = null;
    etUseView = null;
  }
}
