/*
 * Binds the detail screen's views to the activity's fields and sends clicks on the correct and
 * copy views to onViewClicked. The one-argument constructor searches the window's decor view, and
 * the two-argument form searches any given root. unbind nulls every field, removes both click
 * listeners and clears the target, so a second call throws.
 */
package com.dl.sx.page.industry;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class IndustryResDetailActivity_ViewBinding implements Unbinder {
    private IndustryResDetailActivity target;

    /**
     * Kept so unbind can remove the click listeners after the fields have been nulled.
     */
    private View tvCorrectView;
    private View tvCopyView;

    public IndustryResDetailActivity_ViewBinding(IndustryResDetailActivity target) {
        // The decor view is the window's root, so every id in the activity layout can be found
        // from it.
        this(target, target.getWindow().getDecorView());
    }

    public IndustryResDetailActivity_ViewBinding(final IndustryResDetailActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent or the view has the wrong type, naming
        // the field in the message.
        target.viewBack = Utils.findRequiredViewAsType(source, R.id.view_back, "field 'viewBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view;
        // Looked up as a plain View first so the same object serves as the field, as the stored
        // click source and as the listener's host.
        view = Utils.findRequiredView(source, R.id.tv_correct, "field 'tvCorrect' and method 'onViewClicked'");
        target.tvCorrect = Utils.castView(view, R.id.tv_correct, "field 'tvCorrect'", TextView.class);
        tvCorrectView = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so a fast
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is passed through, and onViewClicked tells the two sources
                // apart by id.
                target.onViewClicked(clicked);
            }
        });
        target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
        target.tvBusiness = Utils.findRequiredViewAsType(source, R.id.tv_business, "field 'tvBusiness'", TextView.class);
        target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
        target.tvWebsite = Utils.findRequiredViewAsType(source, R.id.tv_website, "field 'tvWebsite'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
        target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
        tvCopyView = view;
        // Uses the same debouncing and shared handler as the correct view above.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llWebsite = Utils.findRequiredViewAsType(source, R.id.ll_website, "field 'llWebsite'", LinearLayout.class);
        target.tvRange = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'tvRange'", TextView.class);
        target.tipEmail = Utils.findRequiredViewAsType(source, R.id.tip_email, "field 'tipEmail'", TextView.class);
        target.rvEmail = Utils.findRequiredViewAsType(source, R.id.rv_email, "field 'rvEmail'", RecyclerView.class);
        target.tipPhone = Utils.findRequiredViewAsType(source, R.id.tip_phone, "field 'tipPhone'", TextView.class);
        target.rvPhone = Utils.findRequiredViewAsType(source, R.id.rv_phone, "field 'rvPhone'", RecyclerView.class);
        target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        target.tvDetailLocation = Utils.findRequiredViewAsType(source, R.id.tv_detail_location, "field 'tvDetailLocation'", TextView.class);
        target.tvZipCode = Utils.findRequiredViewAsType(source, R.id.tv_zip_code, "field 'tvZipCode'", TextView.class);
        target.tvVipEnd = Utils.findRequiredViewAsType(source, R.id.tv_vip_end, "field 'tvVipEnd'", TextView.class);
    }

    @Override
    public void unbind() {
        IndustryResDetailActivity target = this.target;
        // Reading the target into a local first lets the fields be cleared after this.target is
        // set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewBack = null;
        target.tvTitle = null;
        target.tvCorrect = null;
        target.rlTitleBar = null;
        target.tvName = null;
        target.tvIntroduce = null;
        target.tvBusiness = null;
        target.rvPicture = null;
        target.tvWebsite = null;
        target.tvCopy = null;
        target.llWebsite = null;
        target.tvRange = null;
        target.tipEmail = null;
        target.rvEmail = null;
        target.tipPhone = null;
        target.rvPhone = null;
        target.tvContact = null;
        target.tvLocation = null;
        target.tvDetailLocation = null;
        target.tvZipCode = null;
        target.tvVipEnd = null;

        // Detaching the listeners drops the views' references to the anonymous listeners, which
        // hold the activity through the captured target.
        tvCorrectView.setOnClickListener(null);
        tvCorrectView = null;
        tvCopyView.setOnClickListener(null);
        tvCopyView = null;
    }
}
