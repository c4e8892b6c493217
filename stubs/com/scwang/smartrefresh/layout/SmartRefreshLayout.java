// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Hosts its content view (the first child) between a refresh header and a load-more footer.
 * Pulling down with the content at its top, or autoRefresh, starts a refresh; pulling up with the
 * content at its bottom starts a load-more. Each calls its listener and lasts until
 * finishRefresh / finishLoadmore. Any further children are laid out over the content.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int ANIMATION_MS = 250;

    private static DefaultRefreshHeaderCreater sHeaderCreater;
    private static DefaultRefreshFooterCreater sFooterCreater;

    private final float mDensity;
    private final int mTouchSlop;
    private int mHeaderHeight;
    private final int mFooterHeight;
    private View mContent;
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;
    private boolean mRefreshing;
    private boolean mLoading;
    private float mDownY;
    private float mDragOffset;
    /** 1 while the header is pulled down, -1 while the footer is pulled up, 0 otherwise. */
    private int mDragDirection;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderHeight = Math.round(100 * mDensity);
        mFooterHeight = Math.round(60 * mDensity);
    }

    public static void setDefaultRefreshHeaderCreater(DefaultRefreshHeaderCreater creater) {
        sHeaderCreater = creater;
    }

    public static void setDefaultRefreshFooterCreater(DefaultRefreshFooterCreater creater) {
        sFooterCreater = creater;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setupParts();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setupParts();
    }

    /**
     * Finds content, header and footer among the children; a missing header or footer comes from
     * the default creator, else MaterialHeader / ClassicsFooter.
     */
    private void setupParts() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader) {
                if (mHeader == null) {
                    mHeader = (RefreshHeader) child;
                }
            } else if (child instanceof RefreshFooter) {
                if (mFooter == null) {
                    mFooter = (RefreshFooter) child;
                }
            } else if (mContent == null) {
                mContent = child;
            }
        }
        if (mHeader == null) {
            mHeader = sHeaderCreater != null ? sHeaderCreater.createRefreshHeader(getContext(), this)
                    : new MaterialHeader(getContext());
            addView(mHeader.getView());
        }
        if (mFooter == null) {
            mFooter = sFooterCreater != null ? sFooterCreater.createRefreshFooter(getContext(), this)
                    : new ClassicsFooter(getContext());
            addView(mFooter.getView());
        }
    }

    private boolean isHeader(View child) {
        return mHeader != null && child == mHeader.getView();
    }

    private boolean isFooter(View child) {
        return mFooter != null && child == mFooter.getView();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isHeader(child) || isFooter(child)) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = Math.max(width, child.getMeasuredWidth());
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(
                resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
        int innerWidth = MeasureSpec.makeMeasureSpec(
                Math.max(0, getMeasuredWidth() - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        if (mHeader != null) {
            mHeader.getView().measure(innerWidth, MeasureSpec.makeMeasureSpec(mHeaderHeight, MeasureSpec.EXACTLY));
        }
        if (mFooter != null) {
            mFooter.getView().measure(innerWidth, MeasureSpec.makeMeasureSpec(mFooterHeight, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = r - l - getPaddingRight();
        int bottom = b - t - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isHeader(child)) {
                // Hidden above the top; moved down by translation.
                child.layout(left, top - mHeaderHeight, right, top);
            } else if (isFooter(child)) {
                // Hidden below the bottom; moved up by translation.
                child.layout(left, bottom, right, bottom + mFooterHeight);
            } else {
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDragDirection = 0;
        } else if (action == MotionEvent.ACTION_MOVE && mDragDirection == 0) {
            mDragDirection = dragDirection(ev.getY() - mDownY);
        }
        return mDragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (mDragDirection == 0) {
                    mDragDirection = dragDirection(dy);
                }
                if (mDragDirection > 0) {
                    // The pull stops at the header height in this stub, unlike the library, which
                    // lets the header be pulled past its height against growing resistance.
                    mDragOffset = Math.max(0, Math.min(dy / 2, mHeaderHeight));
                    mHeader.getView().setTranslationY(mDragOffset);
                } else if (mDragDirection < 0) {
                    // Capped at the footer height here as well, where the library allows the same
                    // overpull.
                    mDragOffset = Math.max(0, Math.min(-dy / 2, mFooterHeight));
                    mFooter.getView().setTranslationY(-mDragOffset);
                    mContent.setTranslationY(-mDragOffset);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Released past half of the header / footer height: start, else spring back.
                if (mDragDirection > 0) {
                    // This stub refreshes once the pull passes half the header height, while the
                    // library refreshes only when the pull is released past the full header
                    // height.
                    if (mDragOffset >= mHeaderHeight / 2f) {
                        startRefresh();
                    } else {
                        moveHeader(0);
                    }
                } else if (mDragDirection < 0) {
                    if (mDragOffset >= mFooterHeight / 2f) {
                        startLoadmore();
                    } else {
                        moveFooter(0);
                    }
                }
                mDragDirection = 0;
                mDragOffset = 0;
                return true;
            default:
                return true;
        }
    }

    /** A pull can start only when idle, with a listener, and the content at that edge. */
    private int dragDirection(float dy) {
        if (mRefreshing || mLoading || mContent == null || mHeader == null || mFooter == null) {
            return 0;
        }
        if (dy > mTouchSlop && mRefreshListener != null && !mContent.canScrollVertically(-1)) {
            return 1;
        }
        if (dy < -mTouchSlop && mLoadmoreListener != null && !mContent.canScrollVertically(1)) {
            return -1;
        }
        return 0;
    }

    private void moveHeader(float offset) {
        mHeader.getView().animate().translationY(offset).setDuration(ANIMATION_MS);
    }

    private void moveFooter(float offset) {
        mFooter.getView().animate().translationY(-offset).setDuration(ANIMATION_MS);
        if (mContent != null) {
            mContent.animate().translationY(-offset).setDuration(ANIMATION_MS);
        }
    }

    private void startRefresh() {
        setupParts();
        mRefreshing = true;
        moveHeader(mHeaderHeight);
        mHeader.onStart();
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        } else {
            finishRefresh();
        }
    }

    private void startLoadmore() {
        setupParts();
        mLoading = true;
        moveFooter(mFooterHeight);
        mFooter.onStart();
        if (mLoadmoreListener != null) {
            mLoadmoreListener.onLoadmore(this);
        } else {
            finishLoadmore();
        }
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setHeaderHeight(float heightDp) {
        mHeaderHeight = Math.round(heightDp * mDensity);
        requestLayout();
        return this;
    }

    @Override
    public boolean autoRefresh() {
        return autoRefresh(0);
    }

    /**
     * Always deferred, so a listener set right after this call still receives onRefresh.
     */
    @Override
    public boolean autoRefresh(int delayed) {
        if (mRefreshing || mLoading) {
            return false;
        }
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!mRefreshing && !mLoading) {
                    // The header jumps straight to its open position in this stub, while the
                    // library's autoRefresh first animates a pull-down.
                    startRefresh();
                }
            }
        }, delayed);
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (mRefreshing) {
            mRefreshing = false;
            mHeader.onFinish();
            moveHeader(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore() {
        if (mLoading) {
            mLoading = false;
            mFooter.onFinish();
            moveFooter(0);
        }
        return this;
    }

    @Override
    public boolean isLoading() {
        return mLoading;
    }
}
