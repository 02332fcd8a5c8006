/*
 * Binds the views of GuaranteeDelayActivity's layout into the activity's fields and sends clicks
 * on six of them to its onViewClicked, then undoes all of that in unbind. The constructor looks up
 * each view by id under the source view and casts it to the field's widget type. For clickable
 * views it also keeps a private reference, so the listener can be removed later. unbind may run
 * only once after construction; it nulls the activity's fields and detaches every listener, which
 * drops the references between the views and the activity.
 */
package com.dl.sx.page.guarantee;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class GuaranteeDelayActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, and that is how a second unbind is
   * detected.
   */
  private GuaranteeDelayActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the five view fields below serve
   * the same purpose for their buttons.
   */
  private View tvApplyInterventionView;

  private View btApplyView;

  private View btApplyCancelView;

  private View btAgreeView;

  private View btDisagreeView;

  private View btAgainView;

  /**
   * Uses the window's decor view as the lookup root, so the activity must already have set its
   * content view, otherwise the required lookups fail.
   */
  public GuaranteeDelayActivity_ViewBinding(GuaranteeDelayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuaranteeDelayActivity_ViewBinding(final GuaranteeDelayActivity target, View source) {
    this.target = target;

    // Required lookups throw if the id is absent under source or the view has another type; the
    // quoted text names the field in that error.
    target.viewBack = Utils.findRequiredViewAsType(source, R.id.view_back, "field 'viewBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // The view is found once, then cast for the field and reused as the click source, so the field
    // and the clicked view are the same object.
    view = Utils.findRequiredView(source, R.id.tv_apply_intervention, "field 'tvApplyIntervention' and method 'onViewClicked'");
    target.tvApplyIntervention = Utils.castView(view, R.id.tv_apply_intervention, "field 'tvApplyIntervention'", TextView.class);
    tvApplyInterventionView = view;
    // The debouncing listener drops repeated taps that arrive before the previous click is
    // handled; all six views call the same onViewClicked, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvDelay = Utils.findRequiredViewAsType(source, R.id.tv_delay, "field 'tvDelay'", TextView.class);
    target.etDelay = Utils.findRequiredViewAsType(source, R.id.et_delay, "field 'etDelay'", EditText.class);
    target.llDelay = Utils.findRequiredViewAsType(source, R.id.ll_delay, "field 'llDelay'", LinearLayout.class);
    target.tvOriginalDate = Utils.findRequiredViewAsType(source, R.id.tv_original_date, "field 'tvOriginalDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_apply, "field 'btApply' and method 'onViewClicked'");
    target.btApply = Utils.castView(view, R.id.bt_apply, "field 'btApply'", Button.class);
    btApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_apply_cancel, "field 'btApplyCancel' and method 'onViewClicked'");
    target.btApplyCancel = Utils.castView(view, R.id.bt_apply_cancel, "field 'btApplyCancel'", Button.class);
    btApplyCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llApply = Utils.findRequiredViewAsType(source, R.id.ll_apply, "field 'llApply'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_agree, "field 'btAgree' and method 'onViewClicked'");
    target.btAgree = Utils.castView(view, R.id.bt_agree, "field 'btAgree'", Button.class);
    btAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_disagree, "field 'btDisagree' and method 'onViewClicked'");
    target.btDisagree = Utils.castView(view, R.id.bt_disagree, "field 'btDisagree'", Button.class);
    btDisagreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAgree = Utils.findRequiredViewAsType(source, R.id.ll_agree, "field 'llAgree'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_again, "field 'btAgain' and method 'onViewClicked'");
    target.btAgain = Utils.castView(view, R.id.bt_again, "field 'btAgain'", Button.class);
    btAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GuaranteeDelayActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so any later call sees null and throws.
    this.target = null;

    target.viewBack = null;
    target.tvTitle = null;
    target.tvApplyIntervention = null;
    target.rlTitleBar = null;
    target.tvTip = null;
    target.tvDelay = null;
    target.etDelay = null;
    target.llDelay = null;
    target.tvOriginalDate = null;
    target.btApply = null;
    target.btApplyCancel = null;
    target.llApply = null;
    target.btAgree = null;
    target.btDisagree = null;
    target.llAgree = null;
    target.btAgain = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which in turn
    // reference the activity.
    tvApplyInterventionView.setOnClickListener(null);
    tvApplyInterventionView = null;
    btApplyView.setOnClickListener(null);
    btApplyView = null;
    btApplyCancelView.setOnClickListener(null);
    btApplyCancelView = null;
    btAgreeView.setOnClickListener(null);
    btAgreeView = null;
    btDisagreeView.setOnClickListener(null);
    btDisagreeView = null;
    btAgainView.setOnClickListener(null);
    btAgainView = null;
  }
}
