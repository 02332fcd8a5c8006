/*
 * Binds eleven views of a guarantee row into the holder: the space, name and date also bound for
 * the text and image left holders, the content container and avatar, and the product name, cover,
 * quantity, guarantee amount and start and end time. Each lookup goes through Butter Knife's
 * Utils, which throws, naming the field, if the id is absent or the view has the wrong type. The
 * layout and the holder's field types must therefore stay in step.
 */
package com.dl.sx.page.im.room;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;

/**
 * Wires GuaranteeLeftHolder's fields to its views and clears them again on
 * unbind.
 */
public class ChatMessageAdapter$GuaranteeLeftHolder_ViewBinding implements Unbinder {
    private ChatMessageAdapter.GuaranteeLeftHolder target;

    public ChatMessageAdapter$GuaranteeLeftHolder_ViewBinding(ChatMessageAdapter.GuaranteeLeftHolder target, View source) {
        this.target = target;

        target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.clContent = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'clContent'", ConstraintLayout.class);
        // Declared an ImageButton, as in every other holder binding here that has an avatar.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageButton.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
        target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
        target.tvGuaranteeAmount = Utils.findRequiredViewAsType(source, R.id.tv_guarantee_amount, "field 'tvGuaranteeAmount'", TextView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    }

    /**
     * Only view references are dropped; this binding attached no listeners, so nothing else needs
     * undoing.
     */
    @Override
    public void unbind() {
        ChatMessageAdapter.GuaranteeLeftHolder target = this.target;
        // A repeat unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.space = null;
        target.tvName = null;
        target.tvDate = null;
        target.clContent = null;
        target.ivAvatar = null;
        target.tvProductName = null;
        target.ivCover = null;
        target.tvQuantity = null;
        target.tvGuaranteeAmount = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
    }
}
