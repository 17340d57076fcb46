// Stand-in for SmartRefreshLayout (library not served by any registry): only what this app calls.
// Pull to refresh is handed on to androidx's SwipeRefreshLayout, which wraps the content; load
// more is asked for when a scroll reaches the end of the content's RecyclerView.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final SwipeRefreshLayout swipe;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private boolean loadingMore;
    /**
     * SmartRefreshLayout leaves the content touchable during a refresh by default; this stub
     * starts with it blocked.
     */
    private boolean disableContentWhenRefresh = true;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipe = new SwipeRefreshLayout(context);
        swipe.setOnRefreshListener(() -> {
            if (refreshListener != null) {
                refreshListener.onRefresh(this);
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View content = getChildAt(0);
        removeView(content);
        swipe.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(swipe, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        RecyclerView list = findList(content);
        if (list != null) {
            list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                    // Load more fires only when a downward scroll hits the list's end, so a list
                    // too short to scroll never asks for more, unlike SmartRefreshLayout, where
                    // the footer can be pulled up.
                    if (dy > 0 && !view.canScrollVertically(1) && enableLoadMore && !noMoreData
                            && !loadingMore && loadMoreListener != null) {
                        loadingMore = true;
                        loadMoreListener.onLoadMore(SmartRefreshLayout.this);
                    }
                }
            });
        }
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView list = findList(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return disableContentWhenRefresh && swipe.isRefreshing() || super.onInterceptTouchEvent(ev);
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    public RefreshLayout setDisableContentWhenRefresh(boolean disable) {
        disableContentWhenRefresh = disable;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // a finished refresh restores load more after a no-more-data page
        noMoreData = false;
        swipe.setRefreshing(false);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loadingMore = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        // SmartRefreshLayout shows its no-more-data footer here; this stub only stops load
        // requests until the next finished refresh.
        loadingMore = false;
        noMoreData = true;
        return this;
    }
}
