/*
 * Dialog that shows an amount and two tappable rows; tapping a row closes the dialog and reports
 * the row number (1 or 2) with the stored goods id to a registered listener. showFragment stores
 * the amount and goods id in fields before showing, and onViewCreated reads them, so that call
 * order matters, while the close icon only dismisses.
 */
package com.obrerex.hair.account.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrerex.hair.R;
import com.obrerex.hair.base.util.PixelUtils;
import com.obrerex.hair.main.ui.dialog.BaseDialogExtFragment;

public class PayListFragment extends BaseDialogExtFragment {

    /**
     * Set by showFragment and written into the amount text when the view is created.
     */
    private String amount;
    /**
     * Passed unchanged to the listener with whichever row is tapped.
     */
    private String goodsId;
    /**
     * May be null; both row handlers check it first, so a dialog without a listener simply closes.
     */
    private OnClickFragmentListener onClickFragmentListener;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pay_list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tv_pay_money = mRootView.findViewById(R.id.tv_pay_money);
        // If the dialog was shown with plain show() rather than showFragment, amount is still null
        // here and the text shows empty.
        tv_pay_money.setText(amount);

        RelativeLayout layout_index_1 = mRootView.findViewById(R.id.layout_index_1);
        RelativeLayout layout_index_2 =  mRootView.findViewById(R.id.layout_index_2);

        mRootView.findViewById(R.id.iv_close).setOnClickListener(v -> {
            dismissAllowingStateLoss();
        });

        layout_index_1.setOnClickListener(v -> {
            // The state-loss variant avoids the exception a plain dismiss throws once the host has
            // saved its state.
            dismissAllowingStateLoss();
            if (null != onClickFragmentListener){
                onClickFragmentListener.onClickItemListener(1  , goodsId);
            }
        });

        layout_index_2.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (null != onClickFragmentListener){
                onClickFragmentListener.onClickItemListener(2  , goodsId);
            }
        });

    }

    @Override
    protected int getDialogWidth() {
        // Converts 280 dp to pixels for the screen density, e.g. 560 px at density 2.0.
        return PixelUtils.dp2px(getContext(), 280);
    }


    public void showFragment(FragmentManager fragmentManager, String tag , String amount , String goodsId) {
        this.amount  = amount;
        this.goodsId  = goodsId;
        // The fields are assigned before show() so they are already in place when onViewCreated
        // runs.
        super.show(fragmentManager, tag);
    }


    public OnClickFragmentListener getOnClickFragmentListener() {
        return onClickFragmentListener;
    }

    public void setOnClickFragmentListener(OnClickFragmentListener onClickFragmentListener) {
        this.onClickFragmentListener = onClickFragmentListener;
    }


    public interface OnClickFragmentListener{

        /**
         * type is 1 for the first row and 2 for the second.
         */
        void onClickItemListener(int type , String goodsId);

    }
}
