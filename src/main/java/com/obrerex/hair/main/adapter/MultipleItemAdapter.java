/*
 * Binds a sectioned list of SectionMultipleItem entries to two row layouts: selectable label
 * buttons and plain header titles. The constructor maps each item type to its layout. convert
 * casts every item and dispatches on the row's view type. The label branch styles the button by
 * selection state and stores the bound button back into its item.
 */
package com.obrerex.hair.main.adapter;

import android.support.v7.widget.AppCompatButton;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obrerex.hair.R;
import com.obrerex.hair.base.util.ColorUtil;
import com.obrerex.hair.main.model.SectionMultipleItem;

import java.util.List;

public class MultipleItemAdapter extends BaseMultiItemQuickAdapter {

    public MultipleItemAdapter(List data) {
        super(data);
        // The library picks a layout from each item's type, so each item's type must be TEXT or
        // H_TEXT to have a registered layout.
        addItemType(SectionMultipleItem.TEXT, R.layout.item_text_view);
        addItemType(SectionMultipleItem.H_TEXT, R.layout.item_header_text);

    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertSectionItem(helper, (SectionMultipleItem) item);
    }

    protected void convertSectionItem(BaseViewHolder helper, final SectionMultipleItem item) {
        // Item types other than the two registered ones fall through the switch and get no
        // binding.
        switch (helper.getItemViewType()) {
            case SectionMultipleItem.TEXT:
                AppCompatButton txtItem = helper.getView(R.id.tv_label);
                txtItem.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_corner_stroke_black));
                txtItem.setTextColor(ColorUtil.getColor(R.color.main_text_black));
                // Both branches set the background and text colour again because a recycled row
                // may still carry the other state. For example, a row shown selected and then
                // reused for an unselected label must go back to the outline shape and black text.
                if (item.getLabelItem().isSelected()) {
                    txtItem.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_corner_black_padding));
                    txtItem.setTextColor(ColorUtil.getColor(R.color.color_white));
                } else {
                    txtItem.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_corner_stroke_black));
                    txtItem.setTextColor(ColorUtil.getColor(R.color.main_text_black));
                }
                helper.setText(R.id.tv_label, item.getLabelItem().getName());

                // Stores the button in the item so other code can reach it through the item;
                // because rows are recycled, this is the view most recently bound for that item.
                item.setmView(helper.getView(R.id.tv_label));
                break;

            case SectionMultipleItem.H_TEXT:
                helper.setText(R.id.tv_title, item.getLabelItem().getName());
                break;
        }
    }
}
