/*
 * Stand-in for SmartRefreshLayout's OnRefreshListener (not served on Maven Central): called when
 * the user pulls the content down past the header, or on autoRefresh().
 */
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
