/*
 * Wires ReportActivity's annotated fields to views under a source view, forwards each text change
 * of the content field to onContentChanged and sends submit clicks to onViewClicked. unbind undoes
 * all of this. The constructor that takes only the activity uses its window's decor view as the
 * source. Views that carry listeners are also kept in fields, so unbind can detach them after it
 * has cleared the activity's own fields. unbind works once, and a second call throws
 * IllegalStateException.
 */
package com.dl.sx.page.im;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  private View viewEditContent;

  private TextWatcher viewEditContentTextWatcher;

  private View viewBtnSubmit;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    target.tvObject = Utils.findRequiredViewAsType(source, R.id.tv_object, "field 'tvObject'", TextView.class);
    // The same view serves as the field and as the listener host, and the lookup throws if the id
    // is missing.
    view = Utils.findRequiredView(source, R.id.edit_content, "field 'editContent' and method 'onContentChanged'");
    target.editContent = Utils.castView(view, R.id.edit_content, "field 'editContent'", EditText.class);
    viewEditContent = view;
    // Only onTextChanged forwards anything, and it passes the whole current text, which the
    // activity uses for its length counter.
    viewEditContentTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onContentChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewEditContentTextWatcher);
    target.tvLimitContent = Utils.findRequiredViewAsType(source, R.id.tv_limit_content, "field 'tvLimitContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvObject = null;
    target.editContent = null;
    target.tvLimitContent = null;
    target.btnSubmit = null;
    target.rvPicture = null;

    ((TextView) viewEditContent).removeTextChangedListener(viewEditContentTextWatcher);
    // This field is cleared only after removal, because removeTextChangedListener needs the same
    // watcher instance that was added.
    viewEditContentTextWatcher = null;
    viewEditContent = null;

    // The kept view reference lets the click listener be detached even though btnSubmit has
    // already been nulled.
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
