// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh): refresh header contract.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * View shown above the content while pulling down and refreshing.
 */
public interface RefreshHeader {

    View getView();

    /** Refreshing began. */
    void onStart();

    /** Refreshing ended. */
    void onFinish();
}
