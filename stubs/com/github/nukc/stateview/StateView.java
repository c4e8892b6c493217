// Stand-in for StateView (com.github.nukc.stateview).
package com.github.nukc.stateview;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Switches an area between its content and an empty layout. Hidden while the content shows; when
 * empty it covers the area with the inflated empty layout (in a LinearLayout, whose other
 * children it hides instead, since nothing overlaps there).
 */
public class StateView extends FrameLayout {

    private int mEmptyResource;
    private View mEmptyView;
    /** Siblings hidden by showEmpty, with the visibility each had. */
    private final Map<View, Integer> mHiddenSiblings = new LinkedHashMap<>();

    public StateView(Context context) {
        super(context);
        // Swallows taps so the content below stays untouchable while a state shows.
        setClickable(true);
        setVisibility(GONE);
    }

    /** Adds a StateView to target, a ViewGroup, on top of its content. */
    public static StateView inject(View target) {
        StateView stateView = new StateView(target.getContext());
        ((ViewGroup) target).addView(stateView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return stateView;
    }

    public void setEmptyResource(@LayoutRes int emptyResource) {
        mEmptyResource = emptyResource;
        if (mEmptyView != null) {
            removeView(mEmptyView);
            mEmptyView = null;
        }
    }

    /** Shows the empty layout and returns its view. */
    public View showEmpty() {
        if (mEmptyView == null) {
            mEmptyView = mEmptyResource != 0
                    ? LayoutInflater.from(getContext()).inflate(mEmptyResource, this, false)
                    : new View(getContext());
            addView(mEmptyView);
        }
        if (getParent() instanceof LinearLayout) {
            ViewGroup parent = (ViewGroup) getParent();
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (child != this && !mHiddenSiblings.containsKey(child)) {
                    mHiddenSiblings.put(child, child.getVisibility());
                    child.setVisibility(GONE);
                }
            }
        }
        setVisibility(VISIBLE);
        bringToFront();
        return mEmptyView;
    }

    public void showContent() {
        setVisibility(GONE);
        for (Map.Entry<View, Integer> entry : mHiddenSiblings.entrySet()) {
            entry.getKey().setVisibility(entry.getValue());
        }
        mHiddenSiblings.clear();
    }
}
