/*
 * Looks up the four views ExpoHallActivity uses (poster, summary, refresh layout and booth list)
 * under a source view and assigns them to its fields. unbind nulls them and may run only once.
 */
package com.dl.sx.page.expo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExpoHallActivity_ViewBinding implements Unbinder {
  private ExpoHallActivity target;

  /**
   * Searches from the decor view, so the content view must be set first.
   */
  public ExpoHallActivity_ViewBinding(ExpoHallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExpoHallActivity_ViewBinding(ExpoHallActivity target, View source) {
    this.target = target;

    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rvBooth = Utils.findRequiredViewAsType(source, R.id.rv_booth, "field 'rvBooth'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExpoHallActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPoster = null;
    target.tvSummary = null;
    target.smartRefreshLayout = null;
    target.rvBooth = null;
  }
}
