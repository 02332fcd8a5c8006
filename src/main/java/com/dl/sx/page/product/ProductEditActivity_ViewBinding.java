/*
 * Connects the views of a product-editing layout to fields of ProductEditActivity and sends their
 * events back to it. The constructor looks up every required view, stores it on the target and
 * attaches listeners. Clicks go to the shared onClick, text edits go to one handler per field, and
 * the pay switch goes to onChecked. The constructor also keeps its own reference to each view that
 * has a listener, and to each TextWatcher, so that unbind can detach exactly those listeners.
 * unbind then clears the target's view fields and may be called only once.
 */
package com.dl.sx.page.product;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

/**
 * Implements Unbinder so the owner can release views and listeners with one unbind call once the
 * screen is finished with them.
 */
public class ProductEditActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind treats null as a sign that the bindings were
   * already cleared.
   */
  private ProductEditActivity target;

  /**
   * Each view7f… View field holds a view that got a listener. Because unbind nulls the target's
   * fields first, it relies on these private copies to detach the listeners.
   */
  private View view7f09053a;

  private View view7f09073d;

  private View view7f090440;

  private View view7f090199;

  /**
   * Each view7f…TextWatcher field keeps the exact watcher instance. removeTextChangedListener
   * matches by instance, so a new watcher could not undo this one.
   */
  private TextWatcher view7f090199TextWatcher;

  private View view7f090169;

  private TextWatcher view7f090169TextWatcher;

  private View view7f090198;

  private TextWatcher view7f090198TextWatcher;

  private View view7f09019c;

  private TextWatcher view7f09019cTextWatcher;

  private View view7f0901c3;

  private TextWatcher view7f0901c3TextWatcher;

  private View view7f0901c4;

  private TextWatcher view7f0901c4TextWatcher;

  private View view7f09016d;

  private TextWatcher view7f09016dTextWatcher;

  private View view7f0901b7;

  private TextWatcher view7f0901b7TextWatcher;

  private View view7f090196;

  private TextWatcher view7f090196TextWatcher;

  private View view7f0901b9;

  private TextWatcher view7f0901b9TextWatcher;

  private View view7f0901be;

  private TextWatcher view7f0901beTextWatcher;

  private View view7f0901b3;

  private TextWatcher view7f0901b3TextWatcher;

  private View view7f0900da;

  private View view7f090410;

  private View view7f090645;

  private View view7f090686;

  /**
   * Holds the only reference to the coupon view. That view has a listener but no field on the
   * target.
   */
  private View view7f0902b3;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window. The activity's content must already be set, or the required lookups fail.
   */
  public ProductEditActivity_ViewBinding(ProductEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws when its id is missing. A layout that lacks any one of these ids,
   * or has one with the wrong type, stops the whole binding partway through.
   */
  public ProductEditActivity_ViewBinding(final ProductEditActivity target, View source) {
    this.target = target;

    View view;
    // root is only stored. No listener is attached.
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    // The view is looked up once and cast to TextView for the target field. The untyped reference
    // is kept in view7f09053a so unbind can later remove the click listener.
    view = Utils.findRequiredView(source, R.id.tv_category, "field 'tvCategory' and method 'onClick'");
    target.tvCategory = Utils.castView(view, R.id.tv_category, "field 'tvCategory'", TextView.class);
    view7f09053a = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession before
    // forwarding to doClick. This guards the click handlers against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clickable views share target.onClick. It must tell them apart by the id of p0, so
        // changing an id here means updating that switch.
        target.onClick(p0);
      }
    });
    // viewUnit stays a plain View with no cast, so any view type under this id is accepted.
    view = Utils.findRequiredView(source, R.id.view_unit, "field 'viewUnit' and method 'onClick'");
    target.viewUnit = view;
    view7f09073d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are bound without listeners. The target only reads or writes them.
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.rvTopPicture = Utils.findRequiredViewAsType(source, R.id.rv_top_picture, "field 'rvTopPicture'", RecyclerView.class);
    target.rvDescriptionPicture = Utils.findRequiredViewAsType(source, R.id.rv_description_picture, "field 'rvDescriptionPicture'", RecyclerView.class);
    // The id is tip_address while the field is tvAddress. A layout change must keep this id, not
    // one derived from the field name.
    view = Utils.findRequiredView(source, R.id.tip_address, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tip_address, "field 'tvAddress'", TextView.class);
    view7f090440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three radio buttons get no listener here. Their checked state reaches the target only if
    // it reads these fields.
    target.rbNormal = Utils.findRequiredViewAsType(source, R.id.rb_normal, "field 'rbNormal'", RadioButton.class);
    target.rbSpots = Utils.findRequiredViewAsType(source, R.id.rb_spots, "field 'rbSpots'", RadioButton.class);
    target.rbStock = Utils.findRequiredViewAsType(source, R.id.rb_stock, "field 'rbStock'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.et_name, "field 'etName' and method 'onNameChanged'");
    target.etName = Utils.castView(view, R.id.et_name, "field 'etName'", EditText.class);
    view7f090199 = view;
    // Only onTextChanged forwards, passing the full current text p0 and ignoring the positions
    // p1..p3. Android also fires this for setText calls, so filling the field from code calls
    // onNameChanged too.
    view7f090199TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onNameChanged(p0);
      }

      // Left empty: nothing needs the text before it changes.
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      // Left empty: the text is already delivered in onTextChanged.
      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f090199TextWatcher);
    // etPrice is the one text field here with no watcher. Its value reaches the target only by
    // reading the field.
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    // Brand follows the same pattern as name. The raw CharSequence goes to onBrandChanged on every
    // change, including an empty string when the field is cleared.
    view = Utils.findRequiredView(source, R.id.et_brand, "field 'etBrand' and method 'onBrandChanged'");
    target.etBrand = Utils.castView(view, R.id.et_brand, "field 'etBrand'", EditText.class);
    view7f090169 = view;
    view7f090169TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onBrandChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f090169TextWatcher);
    // Model edits go to their own handler, onModelChanged, with the same watcher shape.
    view = Utils.findRequiredView(source, R.id.et_model, "field 'etModel' and method 'onModelChanged'");
    target.etModel = Utils.castView(view, R.id.et_model, "field 'etModel'", EditText.class);
    view7f090198 = view;
    view7f090198TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onModelChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f090198TextWatcher);
    // Part edits go to onPartChanged. Each watcher is stored in its own field so unbind can pair
    // it with its view.
    view = Utils.findRequiredView(source, R.id.et_part, "field 'etPart' and method 'onPartChanged'");
    target.etPart = Utils.castView(view, R.id.et_part, "field 'etPart'", EditText.class);
    view7f09019c = view;
    view7f09019cTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onPartChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f09019cTextWatcher);
    // Weight text is forwarded unparsed. Any numeric conversion or check for input like "" or "."
    // is left to onWeightChanged.
    view = Utils.findRequiredView(source, R.id.et_weight, "field 'etWeight' and method 'onWeightChanged'");
    target.etWeight = Utils.castView(view, R.id.et_weight, "field 'etWeight'", EditText.class);
    view7f0901c3 = view;
    view7f0901c3TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onWeightChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0901c3TextWatcher);
    // Width is also passed as raw text, to a handler separate from weight.
    view = Utils.findRequiredView(source, R.id.et_width, "field 'etWidth' and method 'onWidthChanged'");
    target.etWidth = Utils.castView(view, R.id.et_width, "field 'etWidth'", EditText.class);
    view7f0901c4 = view;
    view7f0901c4TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onWidthChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0901c4TextWatcher);
    // Color edits call onColorChanged on every keystroke.
    view = Utils.findRequiredView(source, R.id.et_color, "field 'etColor' and method 'onColorChanged'");
    target.etColor = Utils.castView(view, R.id.et_color, "field 'etColor'", EditText.class);
    view7f09016d = view;
    view7f09016dTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onColorChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f09016dTextWatcher);
    // Size edits call onSizeChanged.
    view = Utils.findRequiredView(source, R.id.et_size, "field 'etSize' and method 'onSizeChanged'");
    target.etSize = Utils.castView(view, R.id.et_size, "field 'etSize'", EditText.class);
    view7f0901b7 = view;
    view7f0901b7TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onSizeChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0901b7TextWatcher);
    // The id et_made_in is paired with etMadeIn and onMadeInChanged.
    view = Utils.findRequiredView(source, R.id.et_made_in, "field 'etMadeIn' and method 'onMadeInChanged'");
    target.etMadeIn = Utils.castView(view, R.id.et_made_in, "field 'etMadeIn'", EditText.class);
    view7f090196 = view;
    view7f090196TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onMadeInChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f090196TextWatcher);
    // Spec edits call onSpecChanged.
    view = Utils.findRequiredView(source, R.id.et_spec, "field 'etSpec' and method 'onSpecChanged'");
    target.etSpec = Utils.castView(view, R.id.et_spec, "field 'etSpec'", EditText.class);
    view7f0901b9 = view;
    view7f0901b9TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onSpecChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0901b9TextWatcher);
    // Technology edits call onTechnologyChanged.
    view = Utils.findRequiredView(source, R.id.et_technology, "field 'etTechnology' and method 'onTechnologyChanged'");
    target.etTechnology = Utils.castView(view, R.id.et_technology, "field 'etTechnology'", EditText.class);
    view7f0901be = view;
    view7f0901beTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTechnologyChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0901beTextWatcher);
    // Remark is the last watched field. Its watcher is removed last among the watchers in unbind.
    view = Utils.findRequiredView(source, R.id.et_remark, "field 'etRemark' and method 'onRemarkChanged'");
    target.etRemark = Utils.castView(view, R.id.et_remark, "field 'etRemark'", EditText.class);
    view7f0901b3 = view;
    view7f0901b3TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onRemarkChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0901b3TextWatcher);
    // The submit button has no handler of its own. It goes through the shared onClick like the
    // category and unit views.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view7f0900da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Twelve tvLimit TextViews whose names match the twelve watched fields. They get no listener
    // here; their content is set only by the target.
    target.tvLimitName = Utils.findRequiredViewAsType(source, R.id.tv_limit_name, "field 'tvLimitName'", TextView.class);
    target.tvLimitBrand = Utils.findRequiredViewAsType(source, R.id.tv_limit_brand, "field 'tvLimitBrand'", TextView.class);
    target.tvLimitModel = Utils.findRequiredViewAsType(source, R.id.tv_limit_model, "field 'tvLimitModel'", TextView.class);
    target.tvLimitPart = Utils.findRequiredViewAsType(source, R.id.tv_limit_part, "field 'tvLimitPart'", TextView.class);
    target.tvLimitWeight = Utils.findRequiredViewAsType(source, R.id.tv_limit_weight, "field 'tvLimitWeight'", TextView.class);
    target.tvLimitWidth = Utils.findRequiredViewAsType(source, R.id.tv_limit_width, "field 'tvLimitWidth'", TextView.class);
    target.tvLimitColor = Utils.findRequiredViewAsType(source, R.id.tv_limit_color, "field 'tvLimitColor'", TextView.class);
    target.tvLimitSize = Utils.findRequiredViewAsType(source, R.id.tv_limit_size, "field 'tvLimitSize'", TextView.class);
    target.tvLimitMadeIn = Utils.findRequiredViewAsType(source, R.id.tv_limit_made_in, "field 'tvLimitMadeIn'", TextView.class);
    target.tvLimitSpec = Utils.findRequiredViewAsType(source, R.id.tv_limit_spec, "field 'tvLimitSpec'", TextView.class);
    target.tvLimitTechnology = Utils.findRequiredViewAsType(source, R.id.tv_limit_technology, "field 'tvLimitTechnology'", TextView.class);
    target.tvLimitRemark = Utils.findRequiredViewAsType(source, R.id.tv_limit_remark, "field 'tvLimitRemark'", TextView.class);
    // swPay uses an OnCheckedChangeListener, which has no debounce. Android fires it whenever the
    // checked state changes, including from setChecked in code.
    view = Utils.findRequiredView(source, R.id.sw_pay, "field 'swPay' and method 'onChecked'");
    target.swPay = Utils.castView(view, R.id.sw_pay, "field 'swPay'", Switch.class);
    view7f090410 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // p0 is the switch and p1 its new checked state, both passed on to onChecked unchanged.
        target.onChecked(p0, p1);
      }
    });
    // These views related to pay and scrolling are bound for the target to show, hide or scroll.
    // None has a listener.
    target.clPayInner = Utils.findRequiredViewAsType(source, R.id.cl_pay_inner, "field 'clPayInner'", ConstraintLayout.class);
    target.rgRecommendTime = Utils.findRequiredViewAsType(source, R.id.rg_recommend_time, "field 'rgRecommendTime'", RadioGroup.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    // tvRecommendDemo is another view sharing onClick.
    view = Utils.findRequiredView(source, R.id.tv_recommend_demo, "field 'tvRecommendDemo' and method 'onClick'");
    target.tvRecommendDemo = Utils.castView(view, R.id.tv_recommend_demo, "field 'tvRecommendDemo'", TextView.class);
    view7f090645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvAgreement and the tips are bound only as fields.
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    target.tipRecommend = Utils.findRequiredViewAsType(source, R.id.tip_recommend, "field 'tipRecommend'", TextView.class);
    target.tipStoreSort = Utils.findRequiredViewAsType(source, R.id.tip_store_sort, "field 'tipStoreSort'", TextView.class);
    // tvStoreSort joins the onClick views. Its label tipStoreSort above has no listener.
    view = Utils.findRequiredView(source, R.id.tv_store_sort, "field 'tvStoreSort' and method 'onClick'");
    target.tvStoreSort = Utils.castView(view, R.id.tv_store_sort, "field 'tvStoreSort'", TextView.class);
    view7f090686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining description and discount views are bound as fields only.
    target.tipShopUpdate = Utils.findRequiredViewAsType(source, R.id.tip_shop_update, "field 'tipShopUpdate'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvDiscount2 = Utils.findRequiredViewAsType(source, R.id.tv_discount2, "field 'tvDiscount2'", TextView.class);
    // ll_coupon is bound for its click alone. The message mentions only the method because the
    // target has no field for it.
    view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'onClick'");
    view7f0902b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three colors are resolved once, from the source view's context. With the one-argument
    // constructor this is the window's context.
    Context context = source.getContext();
    // orange, red and grey are ColorStateLists set on the target. unbind does not clear them.
    target.orange = ContextCompat.getColorStateList(context, R.color.orangeFF9200);
    target.red = ContextCompat.getColorStateList(context, R.color.redFF4A);
    target.grey = ContextCompat.getColorStateList(context, R.color.grey99);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the clearing below still
    // reaches the activity.
    ProductEditActivity target = this.target;
    // A second unbind finds target null and throws, so callers must call unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field stops the activity from holding views after unbind. Any later use
    // of these fields will hit null.
    target.root = null;
    target.tvCategory = null;
    target.viewUnit = null;
    target.tvUnit = null;
    target.rvTopPicture = null;
    target.rvDescriptionPicture = null;
    target.tvAddress = null;
    target.rbNormal = null;
    target.rbSpots = null;
    target.rbStock = null;
    target.etName = null;
    target.etPrice = null;
    target.etBrand = null;
    target.etModel = null;
    target.etPart = null;
    target.etWeight = null;
    target.etWidth = null;
    target.etColor = null;
    target.etSize = null;
    target.etMadeIn = null;
    target.etSpec = null;
    target.etTechnology = null;
    target.etRemark = null;
    target.btnSubmit = null;
    target.tvLimitName = null;
    target.tvLimitBrand = null;
    target.tvLimitModel = null;
    target.tvLimitPart = null;
    target.tvLimitWeight = null;
    target.tvLimitWidth = null;
    target.tvLimitColor = null;
    target.tvLimitSize = null;
    target.tvLimitMadeIn = null;
    target.tvLimitSpec = null;
    target.tvLimitTechnology = null;
    target.tvLimitRemark = null;
    target.swPay = null;
    target.clPayInner = null;
    target.rgRecommendTime = null;
    target.tvPayPrice = null;
    target.scrollView = null;
    target.tvRecommendDemo = null;
    target.tvAgreement = null;
    target.tipRecommend = null;
    target.tipStoreSort = null;
    target.tvStoreSort = null;
    target.tipShopUpdate = null;
    target.tvDescription = null;
    target.tvDiscount = null;
    target.tvDiscount2 = null;

    // Listeners are removed through the private copies, since the target's fields are already
    // null. Each removal comes before its field is nulled.
    view7f09053a.setOnClickListener(null);
    view7f09053a = null;
    view7f09073d.setOnClickListener(null);
    view7f09073d = null;
    view7f090440.setOnClickListener(null);
    view7f090440 = null;
    ((TextView) view7f090199).removeTextChangedListener(view7f090199TextWatcher);
    // The watcher is nulled only after removal, because removeTextChangedListener needs the same
    // instance that was added.
    view7f090199TextWatcher = null;
    view7f090199 = null;
    ((TextView) view7f090169).removeTextChangedListener(view7f090169TextWatcher);
    view7f090169TextWatcher = null;
    view7f090169 = null;
    ((TextView) view7f090198).removeTextChangedListener(view7f090198TextWatcher);
    view7f090198TextWatcher = null;
    view7f090198 = null;
    ((TextView) view7f09019c).removeTextChangedListener(view7f09019cTextWatcher);
    view7f09019cTextWatcher = null;
    view7f09019c = null;
    ((TextView) view7f0901c3).removeTextChangedListener(view7f0901c3TextWatcher);
    view7f0901c3TextWatcher = null;
    view7f0901c3 = null;
    ((TextView) view7f0901c4).removeTextChangedListener(view7f0901c4TextWatcher);
    view7f0901c4TextWatcher = null;
    view7f0901c4 = null;
    ((TextView) view7f09016d).removeTextChangedListener(view7f09016dTextWatcher);
    view7f09016dTextWatcher = null;
    view7f09016d = null;
    ((TextView) view7f0901b7).removeTextChangedListener(view7f0901b7TextWatcher);
    view7f0901b7TextWatcher = null;
    view7f0901b7 = null;
    ((TextView) view7f090196).removeTextChangedListener(view7f090196TextWatcher);
    view7f090196TextWatcher = null;
    view7f090196 = null;
    ((TextView) view7f0901b9).removeTextChangedListener(view7f0901b9TextWatcher);
    view7f0901b9TextWatcher = null;
    view7f0901b9 = null;
    ((TextView) view7f0901be).removeTextChangedListener(view7f0901beTextWatcher);
    view7f0901beTextWatcher = null;
    view7f0901be = null;
    ((TextView) view7f0901b3).removeTextChangedListener(view7f0901b3TextWatcher);
    view7f0901b3TextWatcher = null;
    view7f0901b3 = null;
    // The submit button's click listener is detached in the same order its binding was made.
    view7f0900da.setOnClickListener(null);
    view7f0900da = null;
    ((CompoundButton) view7f090410).setOnCheckedChangeListener(null);
    // The check listener was cleared by passing null to setOnCheckedChangeListener, which detaches
    // the switch from target.onChecked.
    view7f090410 = null;
    view7f090645.setOnClickListener(null);
    view7f090645 = null;
    view7f090686.setOnClickListener(null);
    view7f090686 = null;
    // The coupon view is the last one released. After this, the binding holds no views, watchers
    // or target.
    view7f0902b3.setOnClickListener(null);
    view7f0902b3 = null;
  }
}
