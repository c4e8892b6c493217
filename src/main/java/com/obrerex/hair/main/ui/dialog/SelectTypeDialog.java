/*
 * Plain DialogFragment that shows a three-column grid at the bottom of the screen, with headers
 * spanning the whole row. The view is inflated once and reused. onActivityCreated sets up the
 * grid, adapter and span lookup. onStart sizes the window to the full screen width and 45% of its
 * height, and lets a tap outside cancel the dialog. The grid data comes from getSectionMultiData.
 */
package com.obrerex.hair.main.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;

import com.obrerex.hair.R;
import com.obrerex.hair.main.adapter.MultipleItemAdapter;
import com.obrerex.hair.main.model.SectionMultipleItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe：选择类型
 */


public class SelectTypeDialog extends DialogFragment {
    private View view;
    /**
     * onCreateView also sets this field itself with findViewById, each time it runs.
     */
    @BindView(R.id.rv_list_item)
    RecyclerView mRecyclerView;
    private MultipleItemAdapter mSectionMultipleItemAdapter;
    private List<SectionMultipleItem> mData;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A reused view is detached from its previous parent first, since a view can have only one
        // parent.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_select_type_fragment, container);
        } else if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        mRecyclerView = (RecyclerView) view.findViewById(R.id.rv_list_item);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mData = getSectionMultiData();
        mSectionMultipleItemAdapter = new MultipleItemAdapter(mData);
        mRecyclerView.setAdapter(mSectionMultipleItemAdapter);
        // Example: a header followed by 5 labels uses one full row, then 3 cells, then 2.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int itemViewType = mData.get(position).getItemType();
                // section headers span the whole row
                if (itemViewType == SectionMultipleItem.H_TEXT){
                    return 3;
                }else {
                    return 1;
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Unlike BaseDialogFragment, a tap outside the window cancels this dialog.
        getDialog().setCanceledOnTouchOutside(true);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.width = dm.widthPixels;
        // Example: a 2340 px tall screen gives (int) 1053.0 = 1053 px, docked to the bottom by
        // BOTTOM gravity.
        params.height = (int) (dm.heightPixels * 0.45);
        window.setAttributes(params);
    }

    /**
     * Static, and builds a new list on each call, so each onActivityCreated gives the adapter its
     * own list.
     */
    public static List<SectionMultipleItem> getSectionMultiData() {
        List<SectionMultipleItem> data = new ArrayList<>();
        return data;
    }
}
