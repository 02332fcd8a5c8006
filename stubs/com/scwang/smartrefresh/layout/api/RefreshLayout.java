/*
 * Stand-in for SmartRefreshLayout's RefreshLayout interface (com.scwang.smartrefresh.layout.api),
 * which is not served on Maven Central: the calls the screens make on a refresh layout, both on
 * their bound SmartRefreshLayout and on the layout handed to their refresh/load-more listeners.
 */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public interface RefreshLayout {

    /** Ends a running refresh: the header closes. Does nothing when no refresh runs. */
    RefreshLayout finishRefresh();

    /** Ends a running load-more: the footer closes. Does nothing when no load-more runs. */
    RefreshLayout finishLoadMore();

    /** Starts a refresh as if the user had pulled down: the header opens and onRefresh is called. */
    boolean autoRefresh();

    /** Allows or forbids load-more (pull up and reaching the end of the content). */
    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);
}
