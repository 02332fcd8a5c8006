/*
 * Assigns ExpoHallSelectorActivity's single list view rv from its id under a source view and
 * clears it on unbind, which throws if called a second time.
 */
package com.dl.sx.page.expo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class ExpoHallSelectorActivity_ViewBinding implements Unbinder {
  private ExpoHallSelectorActivity target;

  /**
   * Starts the search at the window's decor view, so the content view must be set first.
   */
  public ExpoHallSelectorActivity_ViewBinding(ExpoHallSelectorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExpoHallSelectorActivity_ViewBinding(ExpoHallSelectorActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExpoHallSelectorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
