/*
 * Binds the five views of a text row (space, name, date, content and avatar) into the holder. It
 * differs from the TxtRightHolder binding only by space and tvName, so the two layouts share the
 * other three ids. A missing or wrongly typed id makes Butter Knife's lookup throw with the field
 * name.
 */
package com.dl.sx.page.im.room;

import android.view.View;
import android.widget.ImageButton;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;

/**
 * Wires TxtLeftHolder's fields to its views and clears them again on
 * unbind.
 */
public class ChatMessageAdapter$TxtLeftHolder_ViewBinding implements Unbinder {
    private ChatMessageAdapter.TxtLeftHolder target;

    public ChatMessageAdapter$TxtLeftHolder_ViewBinding(ChatMessageAdapter.TxtLeftHolder target, View source) {
        this.target = target;

        target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        // Looked up as an ImageButton, matching the holder field's type.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageButton.class);
    }

    @Override
    public void unbind() {
        ChatMessageAdapter.TxtLeftHolder target = this.target;
        // Only the first unbind succeeds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.space = null;
        target.tvName = null;
        target.tvDate = null;
        target.tvContent = null;
        target.ivAvatar = null;
    }
}
