/*
 * Binds ImageHolder's imageView to the R.id.image_view view of an item and clears that reference
 * again on unbind.
 */
package com.dl.sx.page.mall;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class BannerImageVideoAdapter$ImageHolder_ViewBinding implements Unbinder {
  private BannerImageVideoAdapter.ImageHolder target;

  public BannerImageVideoAdapter$ImageHolder_ViewBinding(BannerImageVideoAdapter.ImageHolder target,
      View source) {
    this.target = target;

    // Fails with the quoted field name if the view is missing or is not an ImageView.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    BannerImageVideoAdapter.ImageHolder target = this.target;
    // unbind may run only once; target is nulled, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
