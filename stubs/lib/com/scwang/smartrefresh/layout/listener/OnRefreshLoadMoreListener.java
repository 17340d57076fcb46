// Stand-in for SmartRefreshLayout's OnRefreshLoadMoreListener (library not served by any registry).
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
