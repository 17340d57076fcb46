// Stand-in for SmartRefreshLayout's RefreshLayout (library not served by any registry): only what this app calls.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMoreWithNoMoreData();
}
