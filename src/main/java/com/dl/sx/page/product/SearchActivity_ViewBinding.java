/*
 * Binds SearchActivity's views the way ButterKnife does. The constructor finds each view by id
 * under a root, casts it, stores it in the activity's fields, sends tv_search clicks to
 * onViewClicked, and loads the searchSorts string array from resources. unbind undoes this by
 * nulling the view fields and removing the click listener, and it may run only once.
 */
package com.dl.sx.page.product;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.google.android.material.tabs.TabLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Kept so unbind can remove the listener it set.
   */
  private View tvSearchClick;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing under the root; the quoted description names the field in the
    // error message.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchClick = view;
    // Extra clicks that arrive before the first one is handled are dropped, so one tap runs one
    // search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // Loaded from resources, not found in the view tree, which is why unbind leaves this field
    // alone.
    target.searchSorts = res.getStringArray(R.array.searchSorts);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvSearch = null;
    target.tabLayout = null;
    target.vp = null;

    tvSearchClick.setOnClickListener(null);
    tvSearchClick = null;
  }
}
