/*
 * Wires a PacketPswDialog to its layout. The constructor looks up each required view under the
 * source root and stores typed references in the dialog's fields. It routes clicks on the close
 * icon, pay-method label, delete icon, root layout and ten digit keys to the dialog's
 * onViewClicked, and text changes of the sixth password box to its onTextChanged. It keeps its own
 * reference to every view that got a listener, so unbind can later detach exactly those listeners.
 * Construct it only after the dialog's content is set, and call unbind only once; after that the
 * dialog's bound fields are null.
 */
package com.dl.sx.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class PacketPswDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private PacketPswDialog target;

  /**
   * Views that received a listener are kept here, apart from the dialog's fields, so unbind can
   * still reach them after it has nulled those fields.
   */
  private View ivCloseView;

  private View tvPayMethodView;

  /**
   * Held because removeTextChangedListener needs the same watcher instance that was added.
   */
  private TextWatcher etPsw6TextWatcher;

  private View etPsw6View;

  private View ivDeleteView;

  private View rootView;

  private View tvNum1View;

  private View tvNum2View;

  private View tvNum3View;

  private View tvNum4View;

  private View tvNum5View;

  private View tvNum6View;

  private View tvNum7View;

  private View tvNum8View;

  private View tvNum9View;

  private View tvNum0View;

  /**
   * Uses the window's decor view as the search root, so the dialog must already have a window with
   * its content set; every lookup below then searches that whole view tree.
   */
  public PacketPswDialog_ViewBinding(PacketPswDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public PacketPswDialog_ViewBinding(final PacketPswDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent, and puts the
    // description string in the message, so a layout missing any of these views fails here rather
    // than leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a rapid double tap reaches onViewClicked once. Every clickable view shares the
    // one onViewClicked handler, which must tell them apart by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no listener are looked up and cast in one call; a view of the wrong class makes
    // the cast fail at bind time.
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_method, "field 'tvPayMethod' and method 'onViewClicked'");
    target.tvPayMethod = Utils.castView(view, R.id.tv_pay_method, "field 'tvPayMethod'", TextView.class);
    tvPayMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The first five password boxes are only bound as fields; nothing here listens to them.
    target.etPsw1 = Utils.findRequiredViewAsType(source, R.id.et_psw_1, "field 'etPsw1'", TextView.class);
    target.etPsw2 = Utils.findRequiredViewAsType(source, R.id.et_psw_2, "field 'etPsw2'", TextView.class);
    target.etPsw3 = Utils.findRequiredViewAsType(source, R.id.et_psw_3, "field 'etPsw3'", TextView.class);
    target.etPsw4 = Utils.findRequiredViewAsType(source, R.id.et_psw_4, "field 'etPsw4'", TextView.class);
    target.etPsw5 = Utils.findRequiredViewAsType(source, R.id.et_psw_5, "field 'etPsw5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_psw_6, "field 'etPsw6' and method 'onTextChanged'");
    target.etPsw6 = Utils.castView(view, R.id.et_psw_6, "field 'etPsw6'", TextView.class);
    etPsw6View = view;
    // Only the sixth box is watched, and only onTextChanged forwards anything: the dialog receives
    // the new full text, while the start, before and count arguments and the before and after
    // callbacks are dropped.
    etPsw6TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etPsw6TextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tipType = Utils.findRequiredViewAsType(source, R.id.tip_type, "field 'tipType'", TextView.class);
    // The root layout is itself clickable and shares the same handler, so a tap on an empty area
    // of the dialog also reaches onViewClicked, with the root view as its argument.
    view = Utils.findRequiredView(source, R.id.root, "field 'root' and method 'onViewClicked'");
    target.root = Utils.castView(view, R.id.root, "field 'root'", ConstraintLayout.class);
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.groupPayMethod = Utils.findRequiredViewAsType(source, R.id.group_pay_method, "field 'groupPayMethod'", Group.class);
    target.tvServiceCharge = Utils.findRequiredViewAsType(source, R.id.tv_service_charge, "field 'tvServiceCharge'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
    target.groupDeduction = Utils.findRequiredViewAsType(source, R.id.group_deduction, "field 'groupDeduction'", Group.class);
    target.tipServiceCharge = Utils.findRequiredViewAsType(source, R.id.tip_service_charge, "field 'tipServiceCharge'", TextView.class);
    // Digit keys get only a click binding here, with no field of their own; the dialog reaches
    // them through tvNums below.
    view = Utils.findRequiredView(source, R.id.tv_num_1, "method 'onViewClicked'");
    tvNum1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_num_2, "method 'onViewClicked'");
    tvNum2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_num_3, "method 'onViewClicked'");
    tvNum3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_num_4, "method 'onViewClicked'");
    tvNum4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_num_5, "method 'onViewClicked'");
    tvNum5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_num_6, "method 'onViewClicked'");
    tvNum6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_num_7, "method 'onViewClicked'");
    tvNum7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_num_8, "method 'onViewClicked'");
    tvNum8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_num_9, "method 'onViewClicked'");
    tvNum9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_num_0, "method 'onViewClicked'");
    tvNum0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each key is looked up again for the array, and these ten lookups hit the same views as the
    // click bindings. The array is ordered 0 through 9, so tvNums[d] is the key for digit d; for
    // example, tvNums[7] is tv_num_7. Because findRequiredViewAsType never returns null,
    // arrayFilteringNull keeps all ten entries.
    target.tvNums = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.tv_num_0, "field 'tvNums'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_num_1, "field 'tvNums'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_num_2, "field 'tvNums'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_num_3, "field 'tvNums'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_num_4, "field 'tvNums'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_num_5, "field 'tvNums'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_num_6, "field 'tvNums'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_num_7, "field 'tvNums'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_num_8, "field 'tvNums'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_num_9, "field 'tvNums'", TextView.class));
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field before any other work makes a second call throw at
    // once, before it touches views that were already cleared.
    PacketPswDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dialog fields are cleared first, so the dialog holds no view references after unbinding.
    target.ivClose = null;
    target.tvAmount = null;
    target.tvPayMethod = null;
    target.etPsw1 = null;
    target.etPsw2 = null;
    target.etPsw3 = null;
    target.etPsw4 = null;
    target.etPsw5 = null;
    target.etPsw6 = null;
    target.ivDelete = null;
    target.tipType = null;
    target.root = null;
    target.groupPayMethod = null;
    target.tvServiceCharge = null;
    target.tvRate = null;
    target.groupDeduction = null;
    target.tipServiceCharge = null;
    target.tvNums = null;

    // Listeners are removed through the saved views, since the dialog's fields are already null;
    // removing them also drops each listener's captured reference to the dialog.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvPayMethodView.setOnClickListener(null);
    tvPayMethodView = null;
    ((TextView) etPsw6View).removeTextChangedListener(etPsw6TextWatcher);
    // The watcher reference can be dropped only after removeTextChangedListener has used it on the
    // line above.
    etPsw6TextWatcher = null;
    etPsw6View = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    rootView.setOnClickListener(null);
    rootView = null;
    // Digit keys are detached one by one through their own saved views, because tvNums was nulled
    // above.
    tvNum1View.setOnClickListener(null);
    tvNum1View = null;
    tvNum2View.setOnClickListener(null);
    tvNum2View = null;
    tvNum3View.setOnClickListener(null);
    tvNum3View = null;
    tvNum4View.setOnClickListener(null);
    tvNum4View = null;
    tvNum5View.setOnClickListener(null);
    tvNum5View = null;
    tvNum6View.setOnClickListener(null);
    tvNum6View = null;
    tvNum7View.setOnClickListener(null);
    tvNum7View = null;
    tvNum8View.setOnClickListener(null);
    tvNum8View = null;
    tvNum9View.setOnClickListener(null);
    tvNum9View = null;
    tvNum0View.setOnClickListener(null);
    tvNum0View = null;
  }
}
