/*
 * Stand-in for SmartRefreshLayout's OnLoadMoreListener (not served on Maven Central): called when
 * the user pulls the content up past its end, or scrolls the content to its end.
 */
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
