// Stand-in for flowlayout (com.zhy.view.flowlayout).
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * FlowLayout whose children are the tag views of a TagAdapter.
 */
public class TagFlowLayout extends FlowLayout {

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Replaces all children with one view per item of adapter. */
    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(this, i, adapter.getItem(i)));
        }
    }
}
