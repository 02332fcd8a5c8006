/*
 * Connects ColorDetailActivity's annotated fields to its views. The constructor looks up each id
 * in the source view, casts it to the field's type and stores it on the target. It also wires the
 * learn link and contact button to onViewClicked and resolves the GREY color. unbind reverses this
 * by nulling the view fields and detaching both listeners, and it can succeed only once per
 * binding.
 */
package com.dl.sx.colormeter.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class ColorDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Null means the bindings are already released.
   */
  private ColorDetailActivity target;

  /**
   * The two clicked views are kept so unbind can remove their listeners after the target's fields
   * are nulled.
   */
  private View tvLearnView;

  private View btnContactView;

  /**
   * Uses the window's decor view as the source, so it needs the activity's content view to be set
   * already.
   */
  public ColorDetailActivity_ViewBinding(ColorDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup or cast throws with the quoted field description when the id is missing
   * or the view has the wrong type. Binding therefore fails at once instead of leaving a field
   * null.
   */
  public ColorDetailActivity_ViewBinding(final ColorDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvHex = Utils.findRequiredViewAsType(source, R.id.tv_hex, "field 'tvHex'", TextView.class);
    target.ivHex = Utils.findRequiredViewAsType(source, R.id.iv_hex, "field 'ivHex'", ImageView.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.tvLab = Utils.findRequiredViewAsType(source, R.id.tv_lab, "field 'tvLab'", TextView.class);
    target.tvRgb = Utils.findRequiredViewAsType(source, R.id.tv_rgb, "field 'tvRgb'", TextView.class);
    target.tvHex2 = Utils.findRequiredViewAsType(source, R.id.tv_hex2, "field 'tvHex2'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.tvDevice = Utils.findRequiredViewAsType(source, R.id.tv_device, "field 'tvDevice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_learn, "field 'tvLearn' and method 'onViewClicked'");
    target.tvLearn = Utils.castView(view, R.id.tv_learn, "field 'tvLearn'", TextView.class);
    tvLearnView = view;
    // The debouncing listener filters rapid repeat clicks before doClick forwards the view, whose
    // id onViewClicked switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvParameter = Utils.findRequiredViewAsType(source, R.id.tv_parameter, "field 'tvParameter'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvShort = Utils.findRequiredViewAsType(source, R.id.tv_short, "field 'tvShort'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvColorCardName = Utils.findRequiredViewAsType(source, R.id.tv_color_card_name, "field 'tvColorCardName'", TextView.class);
    target.rvParams = Utils.findRequiredViewAsType(source, R.id.rv_params, "field 'rvParams'", RecyclerView.class);
    target.llColorCard = Utils.findRequiredViewAsType(source, R.id.ll_color_card, "field 'llColorCard'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_contact, "field 'btnContact' and method 'onViewClicked'");
    target.btnContact = Utils.castView(view, R.id.btn_contact, "field 'btnContact'", Button.class);
    btnContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
    // GREY is a plain int resolved from the source's context. unbind does not reset it.
    target.GREY = ContextCompat.getColor(source.getContext(), R.color.grey99);
  }

  @Override
  public void unbind() {
    ColorDetailActivity target = this.target;
    // A second unbind throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call hits the check above.
    this.target = null;

    target.tvHex = null;
    target.ivHex = null;
    target.vLine = null;
    target.tvLab = null;
    target.tvRgb = null;
    target.tvHex2 = null;
    target.tvName2 = null;
    target.tvDevice = null;
    target.tvLearn = null;
    target.tvParameter = null;
    target.tvCompany = null;
    target.llTop = null;
    target.iv = null;
    target.tvId = null;
    target.tvShort = null;
    target.tvCount = null;
    target.tvColorCardName = null;
    target.rvParams = null;
    target.llColorCard = null;
    target.btnContact = null;
    target.rvPicture = null;

    // The listeners hold the target, so detaching them stops the views from calling into the
    // released activity.
    tvLearnView.setOnClickListener(null);
    tvLearnView = null;
    btnContactView.setOnClickListener(null);
    btnContactView = null;
  }
}
