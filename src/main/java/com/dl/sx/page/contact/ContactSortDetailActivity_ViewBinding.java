/*
 * Finds the list and the operate button in the given root, assigns the list to the activity's rv
 * field and routes operate clicks to the activity's no-argument onClicked. unbind clears the field
 * and the click listener, and a second call throws IllegalStateException.
 */
package com.dl.sx.page.contact;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class ContactSortDetailActivity_ViewBinding implements Unbinder {
  private ContactSortDetailActivity target;

  private View operateView;

  public ContactSortDetailActivity_ViewBinding(ContactSortDetailActivity target) {
    // The window decor view is the search root, which works only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public ContactSortDetailActivity_ViewBinding(final ContactSortDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // The operate button is not kept in a field. Its click calls the no-argument onClicked, not
    // the item-click overload.
    view = Utils.findRequiredView(source, R.id.tv_operate, "method 'onClicked'");
    operateView = view;
    // Debounced, so rapid repeated taps do not open the editor twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ContactSortDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.rv = null;

    operateView.setOnClickListener(null);
    operateView = null;
  }
}
