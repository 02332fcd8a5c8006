/*
 * Binds only the date and content text of a tip row into the holder. The row has no avatar or
 * name, so its layout needs just tv_date and tv_content.
 */
package com.dl.sx.page.im.room;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;

/**
 * Wires TipRuleHolder's fields to its views and clears them again on
 * unbind.
 */
public class ChatMessageAdapter$TipRuleHolder_ViewBinding implements Unbinder {
    private ChatMessageAdapter.TipRuleHolder target;

    public ChatMessageAdapter$TipRuleHolder_ViewBinding(ChatMessageAdapter.TipRuleHolder target, View source) {
        this.target = target;

        // Both views must be TextViews, or the lookup throws.
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    public void unbind() {
        ChatMessageAdapter.TipRuleHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind hit the throw above.
        this.target = null;

        target.tvDate = null;
        target.tvContent = null;
    }
}
