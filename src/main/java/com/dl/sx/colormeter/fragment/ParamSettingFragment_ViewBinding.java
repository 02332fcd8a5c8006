/*
 * Binds a ParamSettingFragment to its inflated layout. The constructor looks up each view by
 * resource id, stores it in the fragment's fields, and attaches listeners that forward events to
 * the fragment's own methods. Ten views (eight tip labels and two buttons) share one click
 * handler, onViewClicked. Eight EditText fields each report edits to their own after...TextChanged
 * method. The views that got listeners, and their watchers, are kept here so unbind can detach
 * exactly those listeners; unbind works once, and a second call throws.
 */
package com.dl.sx.colormeter.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

/**
 * Implements Unbinder so the fragment can release all of its bound views and listeners through one
 * unbind call, without knowing which views had listeners attached.
 */
public class ParamSettingFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind. Its becoming null is what marks the binding as cleared,
   * so it also guards against a second unbind.
   */
  private ParamSettingFragment target;

  /**
   * Views that got a click listener are kept here rather than read back from the fragment, because
   * unbind nulls the fragment's fields before it removes listeners.
   */
  private View tipMeasureModeClick;
  private View tipColorSpaceClick;
  private View tipColorDifferenceClick;
  private View tipFormulaClick;
  private View tipFirstLightClick;
  private View tipFirstAngleClick;
  private View tipSecondLightClick;
  private View tipSecondAngleClick;
  /**
   * Each EditText is paired with the exact watcher instance added to it. removeTextChangedListener
   * needs that same instance, so without this field the watcher could not be detached.
   */
  private View etLEdit;
  private TextWatcher etLTextWatcher;
  private View etCEdit;
  private TextWatcher etCTextWatcher;
  private View et94klEdit;
  private TextWatcher et94klTextWatcher;
  private View et94kcEdit;
  private TextWatcher et94kcTextWatcher;
  private View et94khEdit;
  private TextWatcher et94khTextWatcher;
  private View et00klEdit;
  private TextWatcher et00klTextWatcher;
  private View et00kcEdit;
  private TextWatcher et00kcTextWatcher;
  private View et00khEdit;
  private TextWatcher et00khTextWatcher;
  private View btnCalibrationClick;
  private View btnSyncClick;

  /**
   * target receives the views, and source is the root searched for every id. Every lookup uses the
   * "required" helpers, so a missing id or a view of the wrong class throws here. The quoted
   * description in the error names the field, and the method where there is one, instead of
   * leaving a null field to fail later.
   */
  public ParamSettingFragment_ViewBinding(final ParamSettingFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field and a listener, so the same
    // instance is cast for the field and also gets the listener.
    View view;
    // Display-only views need just a lookup and a cast. They get no listener, so this class keeps
    // no reference to them.
    target.tipType = Utils.findRequiredViewAsType(source, R.id.tip_type, "field 'tipType'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tipDeviceSn = Utils.findRequiredViewAsType(source, R.id.tip_device_sn, "field 'tipDeviceSn'", TextView.class);
    target.tvDeviceSn = Utils.findRequiredViewAsType(source, R.id.tv_device_sn, "field 'tvDeviceSn'", TextView.class);
    target.tipSeries = Utils.findRequiredViewAsType(source, R.id.tip_series, "field 'tipSeries'", TextView.class);
    target.tvSeries = Utils.findRequiredViewAsType(source, R.id.tv_series, "field 'tvSeries'", TextView.class);
    target.tipReflectance = Utils.findRequiredViewAsType(source, R.id.tip_reflectance, "field 'tipReflectance'", TextView.class);
    target.tvReflectance = Utils.findRequiredViewAsType(source, R.id.tv_reflectance, "field 'tvReflectance'", TextView.class);
    // Views with listeners take two steps: find the untyped view, then cast it. That keeps the
    // untyped reference for storing and for setOnClickListener.
    view = Utils.findRequiredView(source, R.id.tip_measure_mode, "field 'tipMeasureMode' and method 'onViewClicked'");
    target.tipMeasureMode = Utils.castView(view, R.id.tip_measure_mode, "field 'tipMeasureMode'", TextView.class);
    this.tipMeasureModeClick = view;
    // DebouncingOnClickListener delivers clicks through doClick. It filters out a click that
    // follows another in quick succession before forwarding, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All ten clickable views end up in this one method, so the fragment must tell them apart
        // by v. For example, a tap on the sync button arrives with v being that Button, whose id
        // is R.id.btn_sync.
        target.onViewClicked(v);
      }
    });
    target.tvMeasureMode = Utils.findRequiredViewAsType(source, R.id.tv_measure_mode, "field 'tvMeasureMode'", TextView.class);
    target.flDisplaySetting = Utils.findRequiredViewAsType(source, R.id.fl_display_setting, "field 'flDisplaySetting'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tip_color_space, "field 'tipColorSpace' and method 'onViewClicked'");
    target.tipColorSpace = Utils.castView(view, R.id.tip_color_space, "field 'tipColorSpace'", TextView.class);
    this.tipColorSpaceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvColorSpace = Utils.findRequiredViewAsType(source, R.id.tv_color_space, "field 'tvColorSpace'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tip_color_difference, "field 'tipColorDifference' and method 'onViewClicked'");
    target.tipColorDifference = Utils.castView(view, R.id.tip_color_difference, "field 'tipColorDifference'", TextView.class);
    this.tipColorDifferenceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvColorDifference = Utils.findRequiredViewAsType(source, R.id.tv_color_difference, "field 'tvColorDifference'", TextView.class);
    target.flFindSimilarColor = Utils.findRequiredViewAsType(source, R.id.fl_find_similar_color, "field 'flFindSimilarColor'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tip_formula, "field 'tipFormula' and method 'onViewClicked'");
    target.tipFormula = Utils.castView(view, R.id.tip_formula, "field 'tipFormula'", TextView.class);
    this.tipFormulaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFormula = Utils.findRequiredViewAsType(source, R.id.tv_formula, "field 'tvFormula'", TextView.class);
    target.flLightAngle = Utils.findRequiredViewAsType(source, R.id.fl_light_angle, "field 'flLightAngle'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tip_first_light, "field 'tipFirstLight' and method 'onViewClicked'");
    target.tipFirstLight = Utils.castView(view, R.id.tip_first_light, "field 'tipFirstLight'", TextView.class);
    this.tipFirstLightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFirstLight = Utils.findRequiredViewAsType(source, R.id.tv_first_light, "field 'tvFirstLight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tip_first_angle, "field 'tipFirstAngle' and method 'onViewClicked'");
    target.tipFirstAngle = Utils.castView(view, R.id.tip_first_angle, "field 'tipFirstAngle'", TextView.class);
    this.tipFirstAngleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFirstAngle = Utils.findRequiredViewAsType(source, R.id.tv_first_angle, "field 'tvFirstAngle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tip_second_light, "field 'tipSecondLight' and method 'onViewClicked'");
    target.tipSecondLight = Utils.castView(view, R.id.tip_second_light, "field 'tipSecondLight'", TextView.class);
    this.tipSecondLightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSecondLight = Utils.findRequiredViewAsType(source, R.id.tv_second_light, "field 'tvSecondLight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tip_second_angle, "field 'tipSecondAngle' and method 'onViewClicked'");
    target.tipSecondAngle = Utils.castView(view, R.id.tip_second_angle, "field 'tipSecondAngle'", TextView.class);
    this.tipSecondAngleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSecondAngle = Utils.findRequiredViewAsType(source, R.id.tv_second_angle, "field 'tvSecondAngle'", TextView.class);
    target.flCmc = Utils.findRequiredViewAsType(source, R.id.fl_cmc, "field 'flCmc'", FrameLayout.class);
    target.tipL = Utils.findRequiredViewAsType(source, R.id.tip_l, "field 'tipL'", TextView.class);
    // The description names the handler as well as the field, so a failed lookup reports both the
    // view and the method that depends on it.
    view = Utils.findRequiredView(source, R.id.et_l, "field 'etL' and method 'afterLTextChanged'");
    target.etL = Utils.castView(view, R.id.et_l, "field 'etL'", EditText.class);
    this.etLEdit = view;
    // The watcher forwards from onTextChanged, not afterTextChanged, so the handler runs during
    // the change notification with s holding the field's full current text. Typing "12" calls
    // afterLTextChanged twice, first with "1" and then with "12".
    this.etLTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // castParam checks that s is an Editable before the call and otherwise throws, naming both
        // the listener method and the handler. The check is needed because the handler takes
        // Editable while onTextChanged only promises a CharSequence.
        target.afterLTextChanged(Utils.castParam(s, "onTextChanged", 0, "afterLTextChanged", 0, Editable.class));
      }

      // Left empty because TextWatcher requires all three callbacks but only onTextChanged has a
      // handler bound. The same holds for afterTextChanged below and for every watcher in this
      // constructor.
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(this.etLTextWatcher);
    target.tipC = Utils.findRequiredViewAsType(source, R.id.tip_c, "field 'tipC'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_c, "field 'etC' and method 'afterCTextChanged'");
    target.etC = Utils.castView(view, R.id.et_c, "field 'etC'", EditText.class);
    this.etCEdit = view;
    this.etCTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.afterCTextChanged(Utils.castParam(s, "onTextChanged", 0, "afterCTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(this.etCTextWatcher);
    // The CIE94 and CIE00 groups repeat the etL pattern: a FrameLayout container, then for each of
    // three fields a label bound without a listener and an EditText with its own watcher.
    target.flCie94 = Utils.findRequiredViewAsType(source, R.id.fl_cie94, "field 'flCie94'", FrameLayout.class);
    target.tip94kl = Utils.findRequiredViewAsType(source, R.id.tip_94kl, "field 'tip94kl'", TextView.class);
    // Handler names in these groups use capitals (after94KLTextChanged) while field names do not.
    // A rename in the fragment must be matched both in this description string and in the call
    // inside the watcher.
    view = Utils.findRequiredView(source, R.id.et_94kl, "field 'et94kl' and method 'after94KLTextChanged'");
    target.et94kl = Utils.castView(view, R.id.et_94kl, "field 'et94kl'", EditText.class);
    this.et94klEdit = view;
    this.et94klTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.after94KLTextChanged(Utils.castParam(s, "onTextChanged", 0, "after94KLTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(this.et94klTextWatcher);
    target.tip94kc = Utils.findRequiredViewAsType(source, R.id.tip_94kc, "field 'tip94kc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_94kc, "field 'et94kc' and method 'after94KCTextChanged'");
    target.et94kc = Utils.castView(view, R.id.et_94kc, "field 'et94kc'", EditText.class);
    this.et94kcEdit = view;
    this.et94kcTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.after94KCTextChanged(Utils.castParam(s, "onTextChanged", 0, "after94KCTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(this.et94kcTextWatcher);
    target.tip94kh = Utils.findRequiredViewAsType(source, R.id.tip_94kh, "field 'tip94kh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_94kh, "field 'et94kh' and method 'after94KHTextChanged'");
    target.et94kh = Utils.castView(view, R.id.et_94kh, "field 'et94kh'", EditText.class);
    this.et94khEdit = view;
    this.et94khTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.after94KHTextChanged(Utils.castParam(s, "onTextChanged", 0, "after94KHTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(this.et94khTextWatcher);
    target.flCie00 = Utils.findRequiredViewAsType(source, R.id.fl_cie00, "field 'flCie00'", FrameLayout.class);
    target.tip00kl = Utils.findRequiredViewAsType(source, R.id.tip_00kl, "field 'tip00kl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_00kl, "field 'et00kl' and method 'after00KLTextChanged'");
    target.et00kl = Utils.castView(view, R.id.et_00kl, "field 'et00kl'", EditText.class);
    this.et00klEdit = view;
    this.et00klTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.after00KLTextChanged(Utils.castParam(s, "onTextChanged", 0, "after00KLTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(this.et00klTextWatcher);
    target.tip00kc = Utils.findRequiredViewAsType(source, R.id.tip_00kc, "field 'tip00kc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_00kc, "field 'et00kc' and method 'after00KCTextChanged'");
    target.et00kc = Utils.castView(view, R.id.et_00kc, "field 'et00kc'", EditText.class);
    this.et00kcEdit = view;
    this.et00kcTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.after00KCTextChanged(Utils.castParam(s, "onTextChanged", 0, "after00KCTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(this.et00kcTextWatcher);
    target.tip00kh = Utils.findRequiredViewAsType(source, R.id.tip_00kh, "field 'tip00kh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_00kh, "field 'et00kh' and method 'after00KHTextChanged'");
    target.et00kh = Utils.castView(view, R.id.et_00kh, "field 'et00kh'", EditText.class);
    this.et00khEdit = view;
    this.et00khTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.after00KHTextChanged(Utils.castParam(s, "onTextChanged", 0, "after00KHTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(this.et00khTextWatcher);
    // The two buttons go through the same debounced click path, and the same onViewClicked, as the
    // tip labels above.
    view = Utils.findRequiredView(source, R.id.btn_calibration, "field 'btnCalibration' and method 'onViewClicked'");
    target.btnCalibration = Utils.castView(view, R.id.btn_calibration, "field 'btnCalibration'", Button.class);
    this.btnCalibrationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sync, "field 'btnSync' and method 'onViewClicked'");
    target.btnSync = Utils.castView(view, R.id.btn_sync, "field 'btnSync'", Button.class);
    this.btnSyncClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulls the fragment's view fields and removes every listener attached in the constructor. After
   * this, the listeners no longer hold the fragment and the fragment no longer holds the views.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the fragment's fields are touched.
    ParamSettingFragment target = this.target;
    // A second call fails loudly here rather than doing nothing, because the listener references
    // below are already null by then and would otherwise throw a less clear error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even if a later step throws, a repeat call still stops at
    // the check above.
    this.target = null;

    // Every field assigned in the constructor is nulled, including views that carry listeners.
    // Those listeners are removed below through this class's own references, not through these
    // fields.
    target.tipType = null;
    target.tvType = null;
    target.tipDeviceSn = null;
    target.tvDeviceSn = null;
    target.tipSeries = null;
    target.tvSeries = null;
    target.tipReflectance = null;
    target.tvReflectance = null;
    target.tipMeasureMode = null;
    target.tvMeasureMode = null;
    target.flDisplaySetting = null;
    target.tipColorSpace = null;
    target.tvColorSpace = null;
    target.tipColorDifference = null;
    target.tvColorDifference = null;
    target.flFindSimilarColor = null;
    target.tipFormula = null;
    target.tvFormula = null;
    target.flLightAngle = null;
    target.tipFirstLight = null;
    target.tvFirstLight = null;
    target.tipFirstAngle = null;
    target.tvFirstAngle = null;
    target.tipSecondLight = null;
    target.tvSecondLight = null;
    target.tipSecondAngle = null;
    target.tvSecondAngle = null;
    target.flCmc = null;
    target.tipL = null;
    target.etL = null;
    target.tipC = null;
    target.etC = null;
    target.flCie94 = null;
    target.tip94kl = null;
    target.et94kl = null;
    target.tip94kc = null;
    target.et94kc = null;
    target.tip94kh = null;
    target.et94kh = null;
    target.flCie00 = null;
    target.tip00kl = null;
    target.et00kl = null;
    target.tip00kc = null;
    target.et00kc = null;
    target.tip00kh = null;
    target.et00kh = null;
    target.btnCalibration = null;
    target.btnSync = null;

    // Passing null drops the anonymous listener, which captures target. From then on a tap on the
    // view reaches nothing in the fragment.
    this.tipMeasureModeClick.setOnClickListener(null);
    this.tipMeasureModeClick = null;
    this.tipColorSpaceClick.setOnClickListener(null);
    this.tipColorSpaceClick = null;
    this.tipColorDifferenceClick.setOnClickListener(null);
    this.tipColorDifferenceClick = null;
    this.tipFormulaClick.setOnClickListener(null);
    this.tipFormulaClick = null;
    this.tipFirstLightClick.setOnClickListener(null);
    this.tipFirstLightClick = null;
    this.tipFirstAngleClick.setOnClickListener(null);
    this.tipFirstAngleClick = null;
    this.tipSecondLightClick.setOnClickListener(null);
    this.tipSecondLightClick = null;
    this.tipSecondAngleClick.setOnClickListener(null);
    this.tipSecondAngleClick = null;
    ((TextView) this.etLEdit).removeTextChangedListener(this.etLTextWatcher);
    // The watcher field is cleared only after removeTextChangedListener has used it. Swapping the
    // order would pass null to the removal and leave the original watcher attached to the
    // EditText.
    this.etLTextWatcher = null;
    this.etLEdit = null;
    ((TextView) this.etCEdit).removeTextChangedListener(this.etCTextWatcher);
    this.etCTextWatcher = null;
    this.etCEdit = null;
    ((TextView) this.et94klEdit).removeTextChangedListener(this.et94klTextWatcher);
    this.et94klTextWatcher = null;
    this.et94klEdit = null;
    ((TextView) this.et94kcEdit).removeTextChangedListener(this.et94kcTextWatcher);
    this.et94kcTextWatcher = null;
    this.et94kcEdit = null;
    ((TextView) this.et94khEdit).removeTextChangedListener(this.et94khTextWatcher);
    this.et94khTextWatcher = null;
    this.et94khEdit = null;
    ((TextView) this.et00klEdit).removeTextChangedListener(this.et00klTextWatcher);
    this.et00klTextWatcher = null;
    this.et00klEdit = null;
    ((TextView) this.et00kcEdit).removeTextChangedListener(this.et00kcTextWatcher);
    this.et00kcTextWatcher = null;
    this.et00kcEdit = null;
    ((TextView) this.et00khEdit).removeTextChangedListener(this.et00khTextWatcher);
    this.et00khTextWatcher = null;
    this.et00khEdit = null;
    // The buttons' listeners are cleared last, in the same way as the tip labels: detach the
    // listener, then drop the stored view so this object holds nothing after unbind.
    this.btnCalibrationClick.setOnClickListener(null);
    this.btnCalibrationClick = null;
    this.btnSyncClick.setOnClickListener(null);
    this.btnSyncClick = null;
  }
}
