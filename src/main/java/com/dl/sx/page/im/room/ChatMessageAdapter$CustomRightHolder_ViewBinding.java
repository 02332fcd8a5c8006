/*
 * Looks up the holder's seven card views under the row's root and assigns them to its fields.
 * Unlike the CustomLeftHolder binding it binds no space or tvName, so this holder's layout needs
 * neither id. A missing or wrongly typed id makes Butter Knife's lookup throw, naming the field.
 */
package com.dl.sx.page.im.room;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;

/**
 * Wires CustomRightHolder's fields to its views and clears them again on
 * unbind.
 */
public class ChatMessageAdapter$CustomRightHolder_ViewBinding implements Unbinder {
    private ChatMessageAdapter.CustomRightHolder target;

    public ChatMessageAdapter$CustomRightHolder_ViewBinding(ChatMessageAdapter.CustomRightHolder target, View source) {
        this.target = target;

        // Requires an ImageButton at iv_avatar; any other view type fails the cast check.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageButton.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.clContent = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'clContent'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        ChatMessageAdapter.CustomRightHolder target = this.target;
        // Calling unbind a second time throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first means the check above catches every repeat call.
        this.target = null;

        target.ivAvatar = null;
        target.tvType = null;
        target.tvContent = null;
        target.ivCover = null;
        target.tvAddress = null;
        target.tvDate = null;
        target.clContent = null;
    }
}
