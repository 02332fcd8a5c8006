/*
 * Assigns the views of ExpoEntryActivity's layout to that activity's fields and clears them again
 * on unbind. The constructor looks up each view by id under a source view and fails when a
 * required view is missing or has the wrong type. unbind may run only once: a second call throws.
 */
package com.dl.sx.page.expo;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class ExpoEntryActivity_ViewBinding implements Unbinder {
  private ExpoEntryActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public ExpoEntryActivity_ViewBinding(ExpoEntryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExpoEntryActivity_ViewBinding(ExpoEntryActivity target, View source) {
    this.target = target;

    target.ivExpoPoster = Utils.findRequiredViewAsType(source, R.id.iv_expo_poster, "field 'ivExpoPoster'", ImageView.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
    // The field named for the next step is filled from the btn_to_step_b id.
    target.btnToStepNext = Utils.findRequiredViewAsType(source, R.id.btn_to_step_b, "field 'btnToStepNext'", Button.class);
    // The two step views are bound as plain View with no type check, so any view class in the
    // layout is accepted.
    target.viewStepA = Utils.findRequiredView(source, R.id.view_step_a, "field 'viewStepA'");
    target.viewStepB = Utils.findRequiredView(source, R.id.view_step_b, "field 'viewStepB'");
    target.btnVisitor = Utils.findRequiredViewAsType(source, R.id.btn_visitor, "field 'btnVisitor'", Button.class);
    target.btnBooth = Utils.findRequiredViewAsType(source, R.id.btn_booth, "field 'btnBooth'", Button.class);
    target.tvSignBooth = Utils.findRequiredViewAsType(source, R.id.tv_sign_booth, "field 'tvSignBooth'", TextView.class);
  }

  @Override
  public void unbind() {
    ExpoEntryActivity target = this.target;
    // Because target is nulled right after this check, any later call ends here with the
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivExpoPoster = null;
    target.tvSummary = null;
    target.btnToStepNext = null;
    target.viewStepA = null;
    target.viewStepB = null;
    target.btnVisitor = null;
    target.btnBooth = null;
    target.tvSignBooth = null;
  }
}
