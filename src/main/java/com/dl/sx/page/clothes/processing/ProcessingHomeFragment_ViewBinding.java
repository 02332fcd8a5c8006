/*
 * Connects the fragment's view fields to views found by ID under the given root view, and clears
 * them again on unbind. The constructor fills all five fields and unbind nulls the same five.
 */
package com.dl.sx.page.clothes.processing;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class ProcessingHomeFragment_ViewBinding implements Unbinder {
  private ProcessingHomeFragment target;

  public ProcessingHomeFragment_ViewBinding(ProcessingHomeFragment target, View source) {
    this.target = target;

    // Each lookup fails if the ID is absent or the view has a different type; the quoted field
    // name identifies the field in that error.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rvProcessing = Utils.findRequiredViewAsType(source, R.id.rv_processing, "field 'rvProcessing'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.clContent = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'clContent'", ConstraintLayout.class);
    target.constraintNetError = Utils.findRequiredViewAsType(source, R.id.constraint_net_error, "field 'constraintNetError'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ProcessingHomeFragment target = this.target;
    // Unbinding can happen only once: the first call clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.rvProcessing = null;
    target.refreshLayout = null;
    target.clContent = null;
    target.constraintNetError = null;
  }
}
