/*
 * Installs app-wide default header and footer factories for SmartRefreshLayout. Any refresh layout
 * without its own header or footer then gets a MaterialHeader in the main text colour and a
 * ClassicsFooter. init just delegates to initRefresh. Because these are defaults read when a
 * layout needs a header or footer, the call belongs before refresh layouts are created.
 */
package com.obrerex.hair.main.manager;

import android.content.Context;
import android.support.annotation.NonNull;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.obrerex.hair.R;

public class RefreshLayoutManager {

    public static void init() {
        initRefresh();
    }

    public static void initRefresh() {
        //设置全局默认配置（优先级最低，会被其他设置覆盖）
        SmartRefreshLayout.setDefaultRefreshHeaderCreater(new DefaultRefreshHeaderCreater() {
            @Override
            @NonNull
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                //全局设置（优先级最低）
                MaterialHeader header = new MaterialHeader(context);
                // The same colour is passed three times so the indicator shows a single colour
                // rather than cycling through a scheme.
                int color = context.getResources().getColor(R.color.main_text_black);
                header.setColorSchemeColors(color, color, color);
                return header;
            }
        });
        // This factory runs for each layout that needs a footer, building a new ClassicsFooter
        // with its drawable size set to 20 every time.
        SmartRefreshLayout.setDefaultRefreshFooterCreater(new DefaultRefreshFooterCreater() {
            @Override
            @NonNull
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //全局设置（优先级最低）
                return new ClassicsFooter(context).setDrawableSize(20);//指定为经典Footer
            }
        });
    }
}
