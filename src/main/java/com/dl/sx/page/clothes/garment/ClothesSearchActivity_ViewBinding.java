/*
 * Connects ClothesSearchActivity's fields and handlers to its views. It looks up each required
 * view by id under the given root, casts it and assigns it. It also installs an editor-action
 * listener and a debounced click listener that forward to the activity. unbind reverses this by
 * clearing the fields and listeners, and it may run only once.
 */
package com.dl.sx.page.clothes.garment;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClothesSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ClothesSearchActivity target;

  /**
   * Kept so unbind can remove the listeners it installed.
   */
  private View etSearchView;
  private View btSearchView;

  public ClothesSearchActivity_ViewBinding(ClothesSearchActivity target) {
    // Uses the window's decor view as the root, so views are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public ClothesSearchActivity_ViewBinding(final ClothesSearchActivity target, View source) {
    this.target = target;

    View view;
    // Fails if the id is absent; the description names the field and method for the error message.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onEditorAction'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
    etSearchView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return target.onEditorAction(v, actionId, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.bt_search, "field 'tvSearch'", TextView.class);
    btSearchView = view;
    // Debouncing drops clicks that arrive in quick succession, so one tap starts one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rvGarment = Utils.findRequiredViewAsType(source, R.id.rv_garment, "field 'rvGarment'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ClothesSearchActivity target = this.target;
    // A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvSearch = null;
    target.rvGarment = null;
    target.refreshLayout = null;

    ((TextView) etSearchView).setOnEditorActionListener(null);
    etSearchView = null;
    btSearchView.setOnClickListener(null);
    btSearchView = null;
  }
}
