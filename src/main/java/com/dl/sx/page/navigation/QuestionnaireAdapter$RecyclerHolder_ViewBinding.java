/*
 * Does the same lookup for grid-style question rows. On construction the title text and the nested
 * option list are found by id and assigned to the holder. unbind nulls them and clears its own
 * target first, so a repeated call throws IllegalStateException.
 */
package com.dl.sx.page.navigation;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class QuestionnaireAdapter$RecyclerHolder_ViewBinding implements Unbinder {
  private QuestionnaireAdapter.RecyclerHolder target;

  public QuestionnaireAdapter$RecyclerHolder_ViewBinding(QuestionnaireAdapter.RecyclerHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionnaireAdapter.RecyclerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes the check above fire on any later call.
    this.target = null;

    target.tvTitle = null;
    target.rv = null;
  }
}
