/*
 * Binds VideoHolder's jzvdStd to the R.id.jz_video player view of an item and clears that
 * reference again on unbind.
 */
package com.dl.sx.page.mall;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.dl.sx.widget.JzvdStd2;

public class BannerImageVideoAdapter$VideoHolder_ViewBinding implements Unbinder {
  private BannerImageVideoAdapter.VideoHolder target;

  public BannerImageVideoAdapter$VideoHolder_ViewBinding(BannerImageVideoAdapter.VideoHolder target,
      View source) {
    this.target = target;

    // Fails with the quoted field name if the view is missing or is not a JzvdStd2.
    target.jzvdStd = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzvdStd'", JzvdStd2.class);
  }

  @Override
  public void unbind() {
    BannerImageVideoAdapter.VideoHolder target = this.target;
    // unbind may run only once; target is nulled, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jzvdStd = null;
  }
}
