/*
 * Binds and releases the fragment's pv field: the constructor finds R.id.pv inside the given view
 * and assigns it as a PhotoView, and unbind clears it again.
 */
package com.dl.sx.page;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bm.library.PhotoView;
import com.dl.sx.R;

public class PictureBrowserFragment_ViewBinding implements Unbinder {
  private PictureBrowserFragment target;

  public PictureBrowserFragment_ViewBinding(PictureBrowserFragment target, View source) {
    this.target = target;

    target.pv = Utils.findRequiredViewAsType(source, R.id.pv, "field 'pv'", PhotoView.class);
  }

  @Override
  public void unbind() {
    PictureBrowserFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pv = null;
  }
}
