/*
 * Binds the date, content and avatar of a text row into the holder, without the name or space that
 * the TxtLeftHolder binding has. A missing or mistyped id throws during construction.
 */
package com.dl.sx.page.im.room;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;

/**
 * Wires TxtRightHolder's fields to its views and clears them again on
 * unbind.
 */
public class ChatMessageAdapter$TxtRightHolder_ViewBinding implements Unbinder {
    private ChatMessageAdapter.TxtRightHolder target;

    /**
     * source is the row's root view; each id is searched below it.
     */
    public ChatMessageAdapter$TxtRightHolder_ViewBinding(ChatMessageAdapter.TxtRightHolder target, View source) {
        this.target = target;

        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageButton.class);
    }

    @Override
    public void unbind() {
        ChatMessageAdapter.TxtRightHolder target = this.target;
        // A second unbind throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDate = null;
        target.tvContent = null;
        target.ivAvatar = null;
    }
}
