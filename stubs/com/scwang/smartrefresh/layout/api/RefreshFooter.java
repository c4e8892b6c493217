// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh): load-more footer contract.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * View shown below the content while pulling up and loading more.
 */
public interface RefreshFooter {

    View getView();

    /** Loading began. */
    void onStart();

    /** Loading ended. */
    void onFinish();
}
