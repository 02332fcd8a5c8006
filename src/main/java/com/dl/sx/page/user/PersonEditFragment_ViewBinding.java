/*
 * Mirrors the @BindView, @OnClick and @OnTextChanged annotations in PersonEditFragment. The
 * constructor looks up each required view by id, stores it in the fragment's field and attaches
 * text watchers and click listeners that call the fragment's handlers. The views and watchers are
 * also kept in this object's own fields so unbind can detach exactly those listeners and clear the
 * fragment's view references. A binding can be cleared only once.
 */
package com.dl.sx.page.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class PersonEditFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private PersonEditFragment target;

  private View nameView;
  /**
   * Kept so unbind removes this exact watcher instance from the name field.
   */
  private TextWatcher nameTextWatcher;

  private View avatarView;

  private View noteView;
  private TextWatcher noteTextWatcher;

  private View confirmView;

  private View backView;

  public PersonEditFragment_ViewBinding(final PersonEditFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view has another type; the quoted text
    // names the field in that error.
    target.ivFace = Utils.findRequiredViewAsType(source, R.id.iv_face, "field 'ivFace'", ImageView.class);
    View nameViewTemp = Utils.findRequiredView(source, R.id.edit_name, "field 'editName' and method 'onNameTextChanged'");
    target.editName = Utils.castView(nameViewTemp, R.id.edit_name, "field 'editName'", EditText.class);
    nameView = nameViewTemp;
    nameTextWatcher = new TextWatcher() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      // Only afterTextChanged forwards, matching the AFTER_TEXT_CHANGED callback requested on
      // onNameTextChanged.
      @Override public void afterTextChanged(Editable s) {
        target.onNameTextChanged(s);
      }
    };
    ((TextView) nameViewTemp).addTextChangedListener(nameTextWatcher);
    View avatarViewTemp = Utils.findRequiredView(source, R.id.view_avatar, "field 'viewAvatar' and method 'onViewClicked'");
    target.viewAvatar = Utils.castView(avatarViewTemp, R.id.view_avatar, "field 'viewAvatar'", LinearLayout.class);
    avatarView = avatarViewTemp;
    // The debouncing listener ignores a click that arrives before it re-enables itself on the main
    // thread, so a quick double tap calls onViewClicked once.
    avatarViewTemp.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View noteViewTemp = Utils.findRequiredView(source, R.id.edit_note, "field 'editNote' and method 'onNoteTextChanged'");
    target.editNote = Utils.castView(noteViewTemp, R.id.edit_note, "field 'editNote'", EditText.class);
    noteView = noteViewTemp;
    noteTextWatcher = new TextWatcher() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void afterTextChanged(Editable s) {
        target.onNoteTextChanged(s);
      }
    };
    ((TextView) noteViewTemp).addTextChangedListener(noteTextWatcher);
    target.tvNameLength = Utils.findRequiredViewAsType(source, R.id.tv_name_length, "field 'tvNameLength'", TextView.class);
    target.tvNoteLength = Utils.findRequiredViewAsType(source, R.id.tv_note_length, "field 'tvNoteLength'", TextView.class);
    View confirmViewTemp = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(confirmViewTemp, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    confirmView = confirmViewTemp;
    confirmViewTemp.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back view has no field in the fragment, only a click handler, so the view is kept here
    // just for unbind.
    View backViewTemp = Utils.findRequiredView(source, R.id.view_back, "method 'onViewClicked'");
    backView = backViewTemp;
    backViewTemp.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PersonEditFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's view references so the destroyed view hierarchy is not held through the
    // fragment.
    target.ivFace = null;
    target.editName = null;
    target.viewAvatar = null;
    target.editNote = null;
    target.tvNameLength = null;
    target.tvNoteLength = null;
    target.btnConfirm = null;

    ((TextView) nameView).removeTextChangedListener(nameTextWatcher);
    // The watcher is removed before both references are dropped; otherwise the field would keep
    // calling into the fragment.
    nameTextWatcher = null;
    nameView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
    ((TextView) noteView).removeTextChangedListener(noteTextWatcher);
    noteTextWatcher = null;
    noteView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
