/*
 * Connects the remark activity to its layout. It finds the et, iv_clear and tv_operate views in
 * the given root, fills the two annotated fields and forwards text changes and clicks to the
 * activity. The view and watcher references are kept so unbind can detach exactly what was
 * attached. After one unbind, a second call throws IllegalStateException.
 */
package com.dl.sx.page.contact;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class ContactRemarkEditActivity_ViewBinding implements Unbinder {
  private ContactRemarkEditActivity target;

  private View etView;

  private TextWatcher etTextWatcher;

  private View ivClearView;

  private View operateView;

  public ContactRemarkEditActivity_ViewBinding(ContactRemarkEditActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // inflated content.
    this(target, target.getWindow().getDecorView());
  }

  public ContactRemarkEditActivity_ViewBinding(final ContactRemarkEditActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.et, "field 'et' and method 'onTextChanged'");
    target.et = Utils.castView(view, R.id.et, "field 'et'", EditText.class);
    etView = view;
    // Only the middle callback is forwarded. The activity sees the new text on each change,
    // including when setText is called in onCreate.
    etTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0);
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etTextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    // The debouncing listener filters rapid repeated taps before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_operate gets a click listener but no field, because the activity holds no reference to
    // it.
    view = Utils.findRequiredView(source, R.id.tv_operate, "method 'onViewClicked'");
    operateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContactRemarkEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind hit the exception above.
    this.target = null;

    target.et = null;
    target.ivClear = null;

    ((TextView) etView).removeTextChangedListener(etTextWatcher);
    etTextWatcher = null;
    etView = null;
    // Listeners are removed from the stored views so they no longer point back into the finished
    // activity.
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    operateView.setOnClickListener(null);
    operateView = null;
  }
}
