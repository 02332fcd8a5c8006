/*
 * Finds the single RecyclerView of ExpoVisitorDutySelectorActivity by id, stores it in the rv
 * field, and sets it to null again on unbind. A second unbind throws, because the target reference
 * is cleared on the first.
 */
package com.dl.sx.page.expo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;

/**
 * 选择参观者职务
 */
public class ExpoVisitorDutySelectorActivity_ViewBinding implements Unbinder {
  private ExpoVisitorDutySelectorActivity target;

  public ExpoVisitorDutySelectorActivity_ViewBinding(ExpoVisitorDutySelectorActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public ExpoVisitorDutySelectorActivity_ViewBinding(ExpoVisitorDutySelectorActivity target,
      View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExpoVisitorDutySelectorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
