/*
 * Bottom sheet where the user toggles hair-style labels in a three-column grid of category headers
 * and their child labels. setmTabListCategory must be called before the sheet is shown. It hands
 * over the caller's chosen-label list, which the sheet then edits in place, and builds the
 * original list from the male or female suggestions. onActivityCreated builds the grid for mSex
 * and marks labels found in either list. A click toggles a label in the chosen list, reset
 * restores the suggestions, and confirm posts the chosen list on EventBus and closes the sheet.
 */
package com.obrerex.hair.main.ui.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obrerex.hair.R;
import com.obrerex.hair.base.util.ColorUtil;
import com.obrerex.hair.base.util.PixelUtils;
import com.obrerex.hair.base.widget.BaseBottomSheetDialog;
import com.obrerex.hair.hair.manager.HairCategroyManager;
import com.obrerex.hair.hair.model.HairCategory;
import com.obrerex.hair.main.adapter.MultipleItemAdapter;
import com.obrerex.hair.main.manager.AppConfigManager;
import com.obrerex.hair.main.model.SectionMultipleItem;
import com.obrerex.hair.main.ui.activity.HairStyleChangeActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe：选择类型
 */


public class HairStyleCategroyFragment extends BaseBottomSheetDialog{
    public final String TAG= HairStyleCategroyFragment.class.getSimpleName();
    private View view;
    RecyclerView recyclerView;
    AppCompatTextView confirmButton;
    AppCompatTextView resetButton;
    private MultipleItemAdapter mSectionMultipleItemAdapter;
    /**
     * Set from getActivity(), so the host must be a HairStyleChangeActivity, or the cast throws.
     */
    private HairStyleChangeActivity mHairStyleChangeActivity;
    private List<HairCategory> mTabListCategory;
    /**
     * The suggested labels, used to set each grid label's isOrignSelected flag and to refill the
     * chosen list on reset.
     */
    private List<HairCategory> mOrignTabListCategory;

    /**
     * Read only in onActivityCreated when the grid is built, so setmSex has to be called before
     * the sheet is shown to take effect.
     */
    private int mSex = 1;

    private List<SectionMultipleItem> mData;
    List<HairCategory> categories;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept for reuse; before it is returned again it is taken off its old
        // parent, because a view that already has a parent cannot be added to another.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_select_type_fragment, container);
        } else if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // Looked up on every call, so these fields always point into the view being returned.
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_list_item);
        confirmButton = (AppCompatTextView) view.findViewById(R.id.btn_confirm);
        resetButton = (AppCompatTextView) view.findViewById(R.id.btn_reset);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mHairStyleChangeActivity = (HairStyleChangeActivity) getActivity();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setNestedScrollingEnabled(false);
        mData = loadCategroyLabels(mSex);
        mSectionMultipleItemAdapter = new MultipleItemAdapter(mData);
        recyclerView.setAdapter(mSectionMultipleItemAdapter);
        // Example: a category with 4 children takes one full row for its header, then 3 labels,
        // then 1 label on the next row.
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
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // When the list is scrolled to the top, the parent is allowed to take the gesture,
                // so a downward drag moves the sheet; otherwise the list keeps it. Returning false
                // lets RecyclerView still handle the touch.
                if (!recyclerView.canScrollVertically(-1)){
                    recyclerView.requestDisallowInterceptTouchEvent(false);
                } else {
                    recyclerView.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
        mSectionMultipleItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SectionMultipleItem sectionMultipleItem = mData.get(position);
                // Section headers are not labels and toggle nothing.
                if (sectionMultipleItem.getItemType() == SectionMultipleItem.H_TEXT) {
                    return;
                }
                // The clicked label view must be an AppCompatButton, or this cast throws.
                AppCompatButton mButton = (AppCompatButton)view;
                // The style is chosen from the state before the toggle: an unselected label turns
                // filled black with white text, a selected one turns outlined with black text.
                boolean is_select = sectionMultipleItem.getLabelItem().isSelected();
                if (!is_select) {
                    mButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_corner_black_padding));
                    mButton.setTextColor(ColorUtil.getColor(R.color.color_white));
                } else {
                    mButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_corner_stroke_black));
                    mButton.setTextColor(ColorUtil.getColor(R.color.main_text_black));
                }
                sectionMultipleItem.getLabelItem().setSelected(!is_select);
                int i = 0;
                // Labels are matched by id, not by object. A match is removed and the method
                // returns; if the loop finds none, i ends equal to size and the label is appended.
                // Example: with chosen ids [5, 9], clicking 9 leaves [5], then clicking 7 gives
                // [5, 7].
                for (i = 0; i < mTabListCategory.size(); i++) {
                    if (mTabListCategory.get(i).getId() == sectionMultipleItem.getLabelItem().getId()) {
                        mTabListCategory.remove(i);
                        return;
                    }
                }
                if (i == mTabListCategory.size()){
                    mTabListCategory.add(sectionMultipleItem.getLabelItem());
                }
            }
        });
        confirmButton.setOnClickListener(v -> {
            // Posts the same list object the caller passed to setmTabListCategory, so subscribers
            // get the caller's list with this sheet's edits.
            EventBus.getDefault().post(mTabListCategory);
            dismissAllowingStateLoss();
        });
        resetButton.setOnClickListener(v -> {
            // Every item's selected flag goes back to whether it was among the suggestions, and
            // the adapter then redraws all cells.
            for (int i = 0; i < mSectionMultipleItemAdapter.getData().size(); i++) {
                SectionMultipleItem data = (SectionMultipleItem) mSectionMultipleItemAdapter.getData().get(i);
                data.getLabelItem().setSelected(data.getLabelItem().isOrignSelected());
            }
            mSectionMultipleItemAdapter.notifyDataSetChanged();
            // clear and addAll keep the same list object, so the caller's reference sees the reset
            // as well.
            mTabListCategory.clear();
            mTabListCategory.addAll(mOrignTabListCategory);
        });
    }

    /**
     * Each top-level category becomes a header item followed by one item per child, all tagged
     * with the category's index as group id. Example: A with children a1 and a2, then B with none,
     * gives [A(0), a1(0), a2(0), B(1)]. A null or empty category list gives an empty grid. When
     * children exist, both the chosen and original lists must already be set.
     */
    public List<SectionMultipleItem> loadCategroyLabels(int sex) {
        List<SectionMultipleItem> data = new ArrayList<>();
        categories = HairCategroyManager.getInstance().getHairStyleList(sex);
        if (categories != null && categories.size()>0){
            for (int i=0;i<categories.size();i++){
                HairCategory categoryItem = categories.get(i);
                SectionMultipleItem mSectionMultipleItemSection = new SectionMultipleItem(SectionMultipleItem.H_TEXT,categoryItem);
                mSectionMultipleItemSection.getLabelItem().setGroupId(i);
                data.add(mSectionMultipleItemSection);
                List<HairCategory> childCategories = categoryItem.getChildren();
                if(childCategories != null && childCategories.size()>0){
                    for (int j=0;j<childCategories.size();j++){
                        HairCategory childItem = childCategories.get(j);
                        for (int k =0;k<mTabListCategory.size();k++){
                            if(mTabListCategory.get(k).getId() == childItem.getId()){
                                // Flags are only ever set to true here; a child that is in neither
                                // list keeps whatever flag it already had.
                                childItem.setSelected(true);
                            }
                        }

                        for (int k =0;k<mOrignTabListCategory.size();k++){
                            if(mOrignTabListCategory.get(k).getId() == childItem.getId()){
                                childItem.setOrignSelected(true);
                            }
                        }
                        SectionMultipleItem mSectionMultipleItem = new SectionMultipleItem(SectionMultipleItem.TEXT,childItem);
                        data.add(mSectionMultipleItem);
                        mSectionMultipleItem.getLabelItem().setGroupId(i);
                    }
                }
            }
        }
        return data;
    }

    @Override
    protected int getScreenHeight() {
        // Example: a 2340 px tall screen at density 3 gives 2340 - 900 = 1440 px.
        return getResources().getDisplayMetrics().heightPixels - PixelUtils.dp2px(getActivity(),300);
    }

    public List<HairCategory> getmTabListCategory() {
        return mTabListCategory;
    }

    public void setmTabListCategory(List<HairCategory> mTabListCategory) {
        this.mTabListCategory = mTabListCategory;
        mOrignTabListCategory = new ArrayList<>();
        // Chooses the suggestions by the activity's static sexSelected, not by mSex; 1 picks the
        // male list.
        if (HairStyleChangeActivity.sexSelected == 1){
            for (int i = 0;i<AppConfigManager.getInstance().getSuggestion().getMale().size();i++){
                HairCategory category = AppConfigManager.getInstance().getSuggestion().getMale().get(i).copyObject();
                mOrignTabListCategory.add(category);
            }
        }else{
            for (int i = 0;i<AppConfigManager.getInstance().getSuggestion().getFemale().size();i++){
                HairCategory category = AppConfigManager.getInstance().getSuggestion().getFemale().get(i).copyObject();
                mOrignTabListCategory.add(category);
            }
        }
    }

    public int getmSex() {
        return mSex;
    }

    public void setmSex(int mSex) {
        this.mSex = mSex;
    }
}
