/*
 * Generated ButterKnife binding for GarmentEditActivity: it looks up the activity's views by id,
 * stores them in the activity's fields, and wires four clickable views to the activity's single
 * onViewClicked handler. The constructor must run after the activity's content view is set,
 * because it searches the given root view. unbind() reverses it by nulling every bound field and
 * detaching the four click listeners, which is why the clickable views are also kept in this
 * object's own fields.
 */
package com.dl.sx.page.clothes.garment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class GarmentEditActivity_ViewBinding implements Unbinder {
    private GarmentEditActivity target;

    /**
     * The four clickable views are kept here only so unbind can remove their listeners after the
     * activity's fields have been nulled.
     */
    private View viewTvCategory;

    private View viewTvLocation;

    private View viewTvRemark;

    private View viewBtSubmit;

    /**
     * Uses the window's decor view as the search root, so the whole activity layout is searched.
     */
    public GarmentEditActivity_ViewBinding(GarmentEditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GarmentEditActivity_ViewBinding(final GarmentEditActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException if the id is missing from the layout;
        // the description string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_category, "field 'tvCategory' and method 'onViewClicked'");
        target.tvCategory = Utils.castView(view, R.id.tv_category, "field 'tvCategory'", TextView.class);
        viewTvCategory = view;
        // DebouncingOnClickListener shares one enabled flag across all its instances and
        // re-enables it on a posted main-thread message, so a second tap arriving before that post
        // runs is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view forwards to the same onViewClicked, so the activity must
                // tell them apart by v.getId().
                target.onViewClicked(v);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one step; a view of the wrong
        // type fails with the quoted field name.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
        target.etQuantity = Utils.findRequiredViewAsType(source, R.id.et_quantity, "field 'etQuantity'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
        target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
        viewTvLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etBrand = Utils.findRequiredViewAsType(source, R.id.et_brand, "field 'etBrand'", EditText.class);
        target.etGoodsCode = Utils.findRequiredViewAsType(source, R.id.et_goods_code, "field 'etGoodsCode'", EditText.class);
        target.etSize = Utils.findRequiredViewAsType(source, R.id.et_size, "field 'etSize'", EditText.class);
        target.etColor = Utils.findRequiredViewAsType(source, R.id.et_color, "field 'etColor'", EditText.class);
        target.etPart = Utils.findRequiredViewAsType(source, R.id.et_part, "field 'etPart'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_remark, "field 'tvRemark' and method 'onViewClicked'");
        target.tvRemark = Utils.castView(view, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        viewTvRemark = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
        target.rvDetail = Utils.findRequiredViewAsType(source, R.id.rv_detail, "field 'rvDetail'", RecyclerView.class);
        // The submit button is bound last, so every field it might read is already assigned when
        // its listener is attached.
        view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
        target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
        viewBtSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * After unbind, the activity no longer references any view, and the views' listeners no longer
     * reference the activity.
     */
    @Override
    public void unbind() {
        GarmentEditActivity target = this.target;
        // A second unbind fails fast, because target is nulled on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvCategory = null;
        target.etName = null;
        target.etPrice = null;
        target.etQuantity = null;
        target.tvLocation = null;
        target.etBrand = null;
        target.etGoodsCode = null;
        target.etSize = null;
        target.etColor = null;
        target.etPart = null;
        target.tvRemark = null;
        target.rvPicture = null;
        target.rvDetail = null;
        target.btSubmit = null;

        // Removing the listeners drops the anonymous listeners' references to the captured target.
        viewTvCategory.setOnClickListener(null);
        viewTvCategory = null;
        viewTvLocation.setOnClickListener(null);
        viewTvLocation = null;
        viewTvRemark.setOnClickListener(null);
        viewTvRemark = null;
        viewBtSubmit.setOnClickListener(null);
        viewBtSubmit = null;
    }
}
