/*
 * Binds the three views of an image row (date, image and avatar) into the holder. Unlike the
 * ImgLeftHolder binding there is no name or space to look up.
 */
package com.dl.sx.page.im.room;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;

/**
 * Wires ImgRightHolder's fields to its views and clears them again on
 * unbind.
 */
public class ChatMessageAdapter$ImgRightHolder_ViewBinding implements Unbinder {
    private ChatMessageAdapter.ImgRightHolder target;

    /**
     * source must be the row's root view, since every id is searched beneath it.
     */
    public ChatMessageAdapter$ImgRightHolder_ViewBinding(ChatMessageAdapter.ImgRightHolder target, View source) {
        this.target = target;

        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        // iv_avatar must be an ImageButton in this layout, or the type check throws.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageButton.class);
    }

    @Override
    public void unbind() {
        ChatMessageAdapter.ImgRightHolder target = this.target;
        // Repeat calls throw IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDate = null;
        target.ivImg = null;
        target.ivAvatar = null;
    }
}
