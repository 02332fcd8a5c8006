/*
 * Binds the five views of an image row (name, date, image, space and avatar) into the holder. It
 * throws through Butter Knife's Utils, with the field name, if an id is missing or of another
 * type. It adds space and tvName to what the ImgRightHolder binding wires.
 */
package com.dl.sx.page.im.room;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;

/**
 * Wires ImgLeftHolder's fields to its views and clears them again on
 * unbind.
 */
public class ChatMessageAdapter$ImgLeftHolder_ViewBinding implements Unbinder {
    private ChatMessageAdapter.ImgLeftHolder target;

    public ChatMessageAdapter$ImgLeftHolder_ViewBinding(ChatMessageAdapter.ImgLeftHolder target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        // The image view is looked up as a plain ImageView, while the avatar must be an
        // ImageButton.
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageButton.class);
    }

    @Override
    public void unbind() {
        ChatMessageAdapter.ImgLeftHolder target = this.target;
        // A second unbind throws rather than repeating the nulling.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvDate = null;
        target.ivImg = null;
        target.space = null;
        target.ivAvatar = null;
    }
}
