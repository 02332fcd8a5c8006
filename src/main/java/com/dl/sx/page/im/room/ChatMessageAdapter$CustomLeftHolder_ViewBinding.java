/*
 * Looks up each card view under the row's root view and stores it directly in the holder's fields,
 * so those fields must not be private and the row layout must contain every id. Butter Knife's
 * Utils casts each view to the field's type and throws, naming the quoted field, when an id is
 * missing or holds another view type. Besides the card views it shares with the CustomRightHolder
 * binding, this one also binds space and tvName.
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
 * Wires CustomLeftHolder's fields to its views and clears them again on
 * unbind.
 */
public class ChatMessageAdapter$CustomLeftHolder_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by the first unbind, which is how a second unbind is
     * detected.
     */
    private ChatMessageAdapter.CustomLeftHolder target;

    public ChatMessageAdapter$CustomLeftHolder_ViewBinding(ChatMessageAdapter.CustomLeftHolder target, View source) {
        this.target = target;

        // The avatar view must be an ImageButton in this layout, not a plain ImageView.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageButton.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.clContent = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'clContent'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        ChatMessageAdapter.CustomLeftHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAvatar = null;
        target.tvType = null;
        target.tvContent = null;
        target.ivCover = null;
        target.tvAddress = null;
        target.space = null;
        target.tvName = null;
        target.tvDate = null;
        target.clContent = null;
    }
}
