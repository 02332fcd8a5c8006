/*
 * Fills and clears the two TextView fields of UninterestedDialog by view id. The one-argument
 * constructor searches the decor view of the dialog's window, so that window must already exist.
 * unbind sets both fields to null and throws if it is called a second time.
 */
package com.dl.sx.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class UninterestedDialog_ViewBinding implements Unbinder {
  private UninterestedDialog target;

  public UninterestedDialog_ViewBinding(UninterestedDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public UninterestedDialog_ViewBinding(UninterestedDialog target, View source) {
    this.target = target;

    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    UninterestedDialog target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSure = null;
    target.tvCancel = null;
  }
}
