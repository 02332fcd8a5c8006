/*
 * Connects the logistics activity's fields to the views in its layout and routes taps on the
 * apply-intervention text and the submit button to onViewClicked, which receives the tapped view.
 * The one-argument constructor uses the window's decor view as root, so it must run after
 * setContentView. Clicks are debounced, and unbind clears the fields and detaches both listeners.
 */
package com.dl.sx.page.guarantee;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class GuaranteeLogisticsActivity_ViewBinding implements Unbinder {
  private GuaranteeLogisticsActivity target;

  /**
   * Kept apart from the activity field so unbind can remove the listener from the same view after
   * that field is nulled.
   */
  private View tvApplyInterventionView;

  private View btSubmitView;

  public GuaranteeLogisticsActivity_ViewBinding(GuaranteeLogisticsActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public GuaranteeLogisticsActivity_ViewBinding(final GuaranteeLogisticsActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_apply_intervention, "field 'tvApplyIntervention' and method 'onViewClicked'");
    target.tvApplyIntervention = Utils.castView(view, R.id.tv_apply_intervention, "field 'tvApplyIntervention'", TextView.class);
    tvApplyInterventionView = view;
    // Both clickable views get debounced listeners that call the same onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etLogisticsCompany = Utils.findRequiredViewAsType(source, R.id.et_logistics_company, "field 'etLogisticsCompany'", EditText.class);
    target.etLogisticsNumber = Utils.findRequiredViewAsType(source, R.id.et_logistics_number, "field 'etLogisticsNumber'", EditText.class);
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    GuaranteeLogisticsActivity target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvApplyIntervention = null;
    target.etLogisticsCompany = null;
    target.etLogisticsNumber = null;
    target.rvPicture = null;
    target.btSubmit = null;

    // Each listener holds target, so removing them lets the activity be released.
    tvApplyInterventionView.setOnClickListener(null);
    tvApplyInterventionView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
