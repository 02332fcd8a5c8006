/*
 * Looks up the tab bar and pager by id for MultiRealAuthActivity and clears them on unbind. A
 * missing or wrongly typed view throws during construction, and unbinding twice throws.
 */
package com.dl.sx.page.real;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.google.android.material.tabs.TabLayout;

public class MultiRealAuthActivity_ViewBinding implements Unbinder {
  private MultiRealAuthActivity target;

  public MultiRealAuthActivity_ViewBinding(MultiRealAuthActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MultiRealAuthActivity_ViewBinding(MultiRealAuthActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MultiRealAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vp = null;
  }
}
