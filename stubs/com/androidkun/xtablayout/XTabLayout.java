// Stand-in for XTabLayout (com.androidkun.xtablayout).
package com.androidkun.xtablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabItem;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Horizontally scrolling row of tabs with an underline below the selected one. Tabs stretch to
 * fill the width when they fit. A tab shows its text or a custom view; tapping it selects it and
 * tells the listeners (unselected, then selected, or reselected). TabItem children in a layout
 * become tabs.
 */
public class XTabLayout extends HorizontalScrollView {

    /**
     * This stub uses fixed colours. The XTabLayout library reads text and indicator colours from
     * layout attributes such as xTabTextColor, xTabSelectedTextColor and xTabIndicatorColor. Here
     * the attrs only reach the HorizontalScrollView.
     */
    private static final int COLOR_SELECTED = 0xFF333333;
    private static final int COLOR_NORMAL = 0xFF999999;

    private final LinearLayout mStrip;
    private final Paint mIndicatorPaint = new Paint();
    private final int mIndicatorHeight;
    private final ArrayList<Tab> mTabs = new ArrayList<>();
    private final ArrayList<OnTabSelectedListener> mListeners = new ArrayList<>();
    private OnTabSelectedListener mSelectedListener;
    private OnTabSelectedListener mPagerTabListener;
    private ViewPager.OnPageChangeListener mPageChangeListener;
    private ViewPager mViewPager;
    private Tab mSelectedTab;

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        // The indicator is always 2dp high in this stub, while the library takes the height from
        // the xTabIndicatorHeight attribute.
        mIndicatorHeight = Math.round(2 * getResources().getDisplayMetrics().density);
        mIndicatorPaint.setColor(COLOR_SELECTED);
        mStrip = new LinearLayout(context) {
            @Override
            protected void dispatchDraw(Canvas canvas) {
                super.dispatchDraw(canvas);
                if (mSelectedTab != null) {
                    View tabView = mSelectedTab.mView;
                    canvas.drawRect(tabView.getLeft(), getHeight() - mIndicatorHeight,
                            tabView.getRight(), getHeight(), mIndicatorPaint);
                }
            }
        };
        mStrip.setOrientation(LinearLayout.HORIZONTAL);
        super.addView(mStrip, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    // A ScrollView takes one child: the tab strip. TabItem children of a layout become tabs.

    @Override
    public void addView(View child) {
        if (!addTabItem(child)) {
            super.addView(child);
        }
    }

    @Override
    public void addView(View child, int index) {
        if (!addTabItem(child)) {
            super.addView(child, index);
        }
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        if (!addTabItem(child)) {
            super.addView(child, params);
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (!addTabItem(child)) {
            super.addView(child, index, params);
        }
    }

    private boolean addTabItem(View child) {
        if (!(child instanceof TabItem)) {
            return false;
        }
        TabItem item = (TabItem) child;
        Tab tab = newTab();
        if (item.customLayout != 0) {
            tab.setCustomView(LayoutInflater.from(getContext()).inflate(item.customLayout, tab.mView, false));
        }
        if (item.text != null) {
            tab.setText(item.text);
        }
        addTab(tab);
        return true;
    }

    @NonNull
    public Tab newTab() {
        return new Tab(this);
    }

    /** Adds the tab at the end; the first tab added is selected. */
    public void addTab(@NonNull Tab tab) {
        addTab(tab, mTabs.isEmpty());
    }

    public void addTab(@NonNull Tab tab, boolean setSelected) {
        tab.mPosition = mTabs.size();
        mTabs.add(tab);
        mStrip.addView(tab.mView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        if (setSelected) {
            tab.select();
        } else {
            updateTabViews();
        }
    }

    /** Removes every tab; no listener is called and nothing stays selected. */
    public void removeAllTabs() {
        for (Tab tab : mTabs) {
            tab.mPosition = -1;
        }
        mTabs.clear();
        mStrip.removeAllViews();
        mSelectedTab = null;
    }

    public int getTabCount() {
        return mTabs.size();
    }

    @Nullable
    public Tab getTabAt(int index) {
        return index >= 0 && index < mTabs.size() ? mTabs.get(index) : null;
    }

    /** Position of the selected tab, or -1. */
    public int getSelectedTabPosition() {
        return mSelectedTab != null ? mSelectedTab.mPosition : -1;
    }

    /** Replaces the listener set by an earlier call; those added with addOnTabSelectedListener stay. */
    public void setOnTabSelectedListener(@Nullable OnTabSelectedListener listener) {
        if (mSelectedListener != null) {
            mListeners.remove(mSelectedListener);
        }
        mSelectedListener = listener;
        if (listener != null) {
            mListeners.add(listener);
        }
    }

    public void addOnTabSelectedListener(@NonNull OnTabSelectedListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    /** Replaces the tabs with one per page, titled by the adapter. */
    public void setTabsFromPagerAdapter(@Nullable PagerAdapter adapter) {
        removeAllTabs();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                addTab(newTab().setText(adapter.getPageTitle(i)));
            }
        }
    }

    /**
     * Builds the tabs from the pager's adapter and keeps tab and page in step both ways.
     */
    public void setupWithViewPager(@Nullable final ViewPager viewPager) {
        if (mViewPager != null && mPageChangeListener != null) {
            mViewPager.removeOnPageChangeListener(mPageChangeListener);
        }
        if (mPagerTabListener != null) {
            mListeners.remove(mPagerTabListener);
            mPagerTabListener = null;
        }
        mViewPager = viewPager;
        if (viewPager == null) {
            return;
        }
        setTabsFromPagerAdapter(viewPager.getAdapter());
        Tab current = getTabAt(viewPager.getCurrentItem());
        if (current != null) {
            current.select();
        }
        // The library's pager listener also slides the indicator along with the page while it is
        // dragged. This stub moves the underline only when onPageSelected fires.
        mPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Tab tab = getTabAt(position);
                if (tab != null) {
                    tab.select();
                }
            }
        };
        viewPager.addOnPageChangeListener(mPageChangeListener);
        mPagerTabListener = new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        };
        mListeners.add(mPagerTabListener);
    }

    void selectTab(Tab tab) {
        if (tab.mParent != this || tab.mPosition < 0) {
            return;
        }
        ArrayList<OnTabSelectedListener> listeners = new ArrayList<>(mListeners);
        Tab old = mSelectedTab;
        if (old == tab) {
            for (OnTabSelectedListener listener : listeners) {
                listener.onTabReselected(tab);
            }
            return;
        }
        mSelectedTab = tab;
        updateTabViews();
        scrollToTab(tab);
        if (old != null) {
            for (OnTabSelectedListener listener : listeners) {
                listener.onTabUnselected(old);
            }
        }
        for (OnTabSelectedListener listener : listeners) {
            listener.onTabSelected(tab);
        }
    }

    private void updateTabViews() {
        for (Tab tab : mTabs) {
            boolean selected = tab == mSelectedTab;
            tab.mView.setSelected(selected);
            tab.mTextView.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
        }
        mStrip.invalidate();
    }

    private void scrollToTab(final Tab tab) {
        post(new Runnable() {
            @Override
            public void run() {
                View tabView = tab.mView;
                smoothScrollTo(tabView.getLeft() - (getWidth() - tabView.getWidth()) / 2, 0);
            }
        });
    }

    /**
     * One tab: text, or a custom view in its place.
     */
    public static class Tab {

        private final XTabLayout mParent;
        private final FrameLayout mView;
        private final TextView mTextView;
        private View mCustomView;
        private int mPosition = -1;

        Tab(final XTabLayout parent) {
            mParent = parent;
            Context context = parent.getContext();
            int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
            mView = new FrameLayout(context);
            mView.setPadding(padding, 0, padding, 0);
            mView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select();
                }
            });
            mTextView = new TextView(context);
            mTextView.setGravity(Gravity.CENTER);
            mTextView.setSingleLine(true);
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            mTextView.setTextColor(COLOR_NORMAL);
            mView.addView(mTextView, new FrameLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }

        @NonNull
        public Tab setText(@Nullable CharSequence text) {
            mTextView.setText(text);
            return this;
        }

        /** Shows view instead of the text. */
        @NonNull
        public Tab setCustomView(@Nullable View view) {
            mCustomView = view;
            mView.removeAllViews();
            View content = view != null ? view : mTextView;
            if (content.getParent() instanceof ViewGroup) {
                ((ViewGroup) content.getParent()).removeView(content);
            }
            mView.addView(content, new FrameLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            return this;
        }

        @Nullable
        public View getCustomView() {
            return mCustomView;
        }

        /** Index in the tab layout, or -1 once removed. */
        public int getPosition() {
            return mPosition;
        }

        public void select() {
            mParent.selectTab(this);
        }
    }

    public interface OnTabSelectedListener {

        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }
}
