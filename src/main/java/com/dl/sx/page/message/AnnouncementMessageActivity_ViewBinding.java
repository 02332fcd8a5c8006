/*
 * Finds the activity's refresh layout and list by id, searching either the decor view or a given
 * root. A view that is missing or of another type makes the lookup throw. unbind nulls both fields
 * and throws if it is called again.
 */
package com.dl.sx.page.message;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AnnouncementMessageActivity_ViewBinding implements Unbinder {
  private AnnouncementMessageActivity target;

  public AnnouncementMessageActivity_ViewBinding(AnnouncementMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AnnouncementMessageActivity_ViewBinding(AnnouncementMessageActivity target,
      View source) {
    // Stored so that unbind can clear the same activity's fields later.
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AnnouncementMessageActivity target = this.target;
    // Once cleared, target stays null, so this guard catches a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rv = null;
  }
}
