/*
 * Stores the RecyclerView found by id in ADDemoActivity's rv field and clears that field again
 * when unbind is called.
 */
package com.dl.sx.page.ad;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class ADDemoActivity_ViewBinding implements Unbinder {
  private ADDemoActivity target;

  @UiThread
  public ADDemoActivity_ViewBinding(ADDemoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ADDemoActivity_ViewBinding(ADDemoActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ADDemoActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
