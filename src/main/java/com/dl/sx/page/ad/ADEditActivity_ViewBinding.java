/*
 * Stores the ConstraintLayout found by id in ADEditActivity's constraint field and clears that
 * field again when unbind is called.
 */
package com.dl.sx.page.ad;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class ADEditActivity_ViewBinding implements Unbinder {
  private ADEditActivity target;

  @UiThread
  public ADEditActivity_ViewBinding(ADEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ADEditActivity_ViewBinding(ADEditActivity target, View source) {
    this.target = target;

    target.constraint = Utils.findRequiredViewAsType(source, R.id.constraint, "field 'constraint'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ADEditActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.constraint = null;
  }
}
