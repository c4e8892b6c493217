/*
 * Tips dialog 410 dp wide. Both the confirm button and the close icon dismiss it and store "1" as
 * the hair-colour tips flag through AppConfigManager.
 */
package com.obrerex.hair.main.ui.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.obrerex.hair.R;
import com.obrerex.hair.base.util.PixelUtils;
import com.obrerex.hair.main.manager.AppConfigManager;

/**
 * Describe：发色更换指数注意事项
 */


public class HairColorIndexTips extends BaseDialogExtFragment{
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hair_color_index_tips;
    }

    @Override
    protected int getDialogWidth() {
        // Converts 410 dp to pixels, e.g. 1230 px at density 3.
        return PixelUtils.dp2px(getContext(),410);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRootView.findViewById(R.id.btn_i_know).setOnClickListener(v -> {
            dismissAllowingStateLoss();
            // This runs after the dismiss call, but the removal transaction is committed later, so
            // getContext() is still non-null here.
            AppConfigManager.getInstance().saveHairColorTips(getContext(),"1");
        });
        mRootView.findViewById(R.id.iv_close).setOnClickListener(v -> {
            dismissAllowingStateLoss();
            AppConfigManager.getInstance().saveHairColorTips(getContext(),"1");
        });
    }
}
