/*
 * Connects an edit-question row holder to its views. The constructor finds the title text and the
 * input field inside the row view by id and stores them on the holder. unbind releases both
 * references and can run only once.
 */
package com.dl.sx.page.navigation;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class QuestionnaireAdapter$EditHolder_ViewBinding implements Unbinder {
  private QuestionnaireAdapter.EditHolder target;

  public QuestionnaireAdapter$EditHolder_ViewBinding(QuestionnaireAdapter.EditHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionnaireAdapter.EditHolder target = this.target;
    // A second unbind call lands here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.et = null;
  }
}
