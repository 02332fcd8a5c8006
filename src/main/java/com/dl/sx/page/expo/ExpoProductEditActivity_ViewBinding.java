/*
 * Binds the product editor's two text inputs, two lists and submit button into
 * ExpoProductEditActivity and releases them on unbind.
 */
package com.dl.sx.page.expo;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class ExpoProductEditActivity_ViewBinding implements Unbinder {
  private ExpoProductEditActivity target;

  public ExpoProductEditActivity_ViewBinding(ExpoProductEditActivity target) {
    // The one-argument form searches the activity's decor view, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  public ExpoProductEditActivity_ViewBinding(ExpoProductEditActivity target, View source) {
    this.target = target;

    // Each lookup throws at once when the id is missing or has the wrong view type, rather than
    // leaving a null field.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etSummary = Utils.findRequiredViewAsType(source, R.id.et_summary, "field 'etSummary'", EditText.class);
    target.rvCover = Utils.findRequiredViewAsType(source, R.id.rv_cover, "field 'rvCover'", RecyclerView.class);
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpoProductEditActivity target = this.target;
    // Only the first unbind succeeds; target is nulled next, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etSummary = null;
    target.rvCover = null;
    target.rvPicture = null;
    target.btnSubmit = null;
  }
}
