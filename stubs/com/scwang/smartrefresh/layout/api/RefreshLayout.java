// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh): the layout's public api.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * A refresh layout as its listeners and header/footer creators see it.
 */
public interface RefreshLayout {

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener);

    /** Header height in dp. */
    RefreshLayout setHeaderHeight(float heightDp);

    /** Starts a refresh at once (on the next frame), as if the user had pulled. */
    boolean autoRefresh();

    /** Starts a refresh after delayed milliseconds. */
    boolean autoRefresh(int delayed);

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadmore();

    boolean isLoading();
}
