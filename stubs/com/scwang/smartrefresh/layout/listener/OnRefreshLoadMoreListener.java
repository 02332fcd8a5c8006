/*
 * Stand-in for SmartRefreshLayout's OnRefreshLoadMoreListener (not served on Maven Central): one
 * listener for both refresh and load-more.
 */
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
