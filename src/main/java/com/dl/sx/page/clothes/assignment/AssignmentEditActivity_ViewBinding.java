/*
 * Connects the activity's view fields and click handling to an inflated layout. The constructor
 * looks up each id in a source view, casts it to the field's type and stores it on the activity,
 * and wires the four clickable views to onViewClicked. unbind reverses this by nulling every field
 * and removing the click listeners, and it may be called only once.
 */
package com.dl.sx.page.clothes.assignment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class AssignmentEditActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private AssignmentEditActivity target;

  /**
   * Kept only so unbind can remove the click listeners attached in the constructor.
   */
  private View viewUnitClickView;
  private View tvRequirementClickView;
  private View tvLocationClickView;
  private View btSubmitClickView;

  public AssignmentEditActivity_ViewBinding(AssignmentEditActivity target) {
    // Binding an activity uses its window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public AssignmentEditActivity_ViewBinding(final AssignmentEditActivity target, View source) {
    this.target = target;

    View view;
    target.etProductName = Utils.findRequiredViewAsType(source, R.id.et_product_name, "field 'etProductName'", EditText.class);
    target.etProductNumber = Utils.findRequiredViewAsType(source, R.id.et_product_number, "field 'etProductNumber'", EditText.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    // A view that is both a field and a click target is found once, cast, remembered for unbind
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.view_unit, "field 'viewUnit' and method 'onViewClicked'");
    target.viewUnit = Utils.castView(view, R.id.view_unit, "field 'viewUnit'", RelativeLayout.class);
    viewUnitClickView = view;
    // DebouncingOnClickListener drops clicks that arrive right after another one, then passes the
    // view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etConstructionPeriod = Utils.findRequiredViewAsType(source, R.id.et_construction_period, "field 'etConstructionPeriod'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_requirement, "field 'tvRequirement' and method 'onViewClicked'");
    target.tvRequirement = Utils.castView(view, R.id.tv_requirement, "field 'tvRequirement'", TextView.class);
    tvRequirementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    tvLocationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    btSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rgLimit = Utils.findRequiredViewAsType(source, R.id.rg_limit, "field 'rgLimit'", RadioGroup.class);
    target.rbCityLimit = Utils.findRequiredViewAsType(source, R.id.rb_city_limit, "field 'rbCityLimit'", RadioButton.class);
    target.rbProvinceLimit = Utils.findRequiredViewAsType(source, R.id.rb_province_limit, "field 'rbProvinceLimit'", RadioButton.class);
    target.rbNoLimit = Utils.findRequiredViewAsType(source, R.id.rb_no_limit, "field 'rbNoLimit'", RadioButton.class);
    // The three limit buttons are looked up again for the array, in the order listed in the
    // activity's @BindViews, which is the order getAssignmentDetail walks; any nulls would be
    // filtered out.
    target.radioButtons = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.rb_city_limit, "field 'radioButtons'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.rb_province_limit, "field 'radioButtons'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.rb_no_limit, "field 'radioButtons'", RadioButton.class));
  }

  @Override
  public void unbind() {
    AssignmentEditActivity target = this.target;
    // A second call fails fast instead of touching the already-cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etProductName = null;
    target.etProductNumber = null;
    target.tvUnit = null;
    target.viewUnit = null;
    target.etConstructionPeriod = null;
    target.etPrice = null;
    target.tvRequirement = null;
    target.tvLocation = null;
    target.rvPicture = null;
    target.btSubmit = null;
    target.rgLimit = null;
    target.rbCityLimit = null;
    target.rbProvinceLimit = null;
    target.rbNoLimit = null;
    target.radioButtons = null;

    // Detaching the listeners stops later clicks from reaching an activity whose view fields are
    // now null.
    viewUnitClickView.setOnClickListener(null);
    viewUnitClickView = null;
    tvRequirementClickView.setOnClickListener(null);
    tvRequirementClickView = null;
    tvLocationClickView.setOnClickListener(null);
    tvLocationClickView = null;
    btSubmitClickView.setOnClickListener(null);
    btSubmitClickView = null;
  }
}
