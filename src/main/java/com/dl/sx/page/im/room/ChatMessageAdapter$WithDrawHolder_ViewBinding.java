/*
 * Binds only the content and date TextViews into the holder; unlike the message holders there is
 * no avatar, name or space.
 */
package com.dl.sx.page.im.room;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;

/**
 * Wires WithDrawHolder's fields to its views and clears them again on
 * unbind.
 */
public class ChatMessageAdapter$WithDrawHolder_ViewBinding implements Unbinder {
    private ChatMessageAdapter.WithDrawHolder target;

    public ChatMessageAdapter$WithDrawHolder_ViewBinding(ChatMessageAdapter.WithDrawHolder target, View source) {
        // Both lookups throw, naming the field, if the row layout lacks the id.
        this.target = target;

        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    }

    @Override
    public void unbind() {
        ChatMessageAdapter.WithDrawHolder target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvContent = null;
        target.tvDate = null;
    }
}
