/*
 * Binds PictureBrowseActivity's banner field. The constructor finds the required view under the
 * given root, or under the window's decor view by default, and assigns it. unbind clears both the
 * field and the stored target. A second unbind throws IllegalStateException.
 */
package com.dl.sx;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

public class PictureBrowseActivity_ViewBinding implements Unbinder {
  private PictureBrowseActivity target;

  @UiThread
  public PictureBrowseActivity_ViewBinding(PictureBrowseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PictureBrowseActivity_ViewBinding(PictureBrowseActivity target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureBrowseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
  }
}
