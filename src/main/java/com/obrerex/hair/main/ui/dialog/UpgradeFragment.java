/*
 * Upgrade prompt. showFragmentUpgrade puts an UpgradeItem in the arguments and shows the dialog,
 * and onViewCreated reads it back to fill in the title and text. Cancel just closes the dialog.
 * Confirm closes it, starts an UpdateService download of the item's URL into the "yk_file" store
 * directory with notifications, and shows a loading toast. getArguments() is read without a null
 * check, so the dialog must be shown through showFragmentUpgrade.
 */
package com.obrerex.hair.main.ui.dialog;

import android.app.Notification;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.obrerex.hair.R;
import com.obrerex.hair.base.mvp.BaseActivity;
import com.obrerex.hair.base.util.ToastUtils;
import com.obrerex.hair.main.model.UpgradeItem;
import com.obrerex.hair.main.service.UpdateService;

public class UpgradeFragment extends BaseDialogExtFragment {
    private AppCompatTextView mTvCancel,mTvConfirm,mTvUpgradeContent,mTvUpgradeTitle;
    private UpgradeItem mUpgradeItem;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_upgrade;
    }

    @Override
    protected int getDialogWidth() {
        return 0;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTvCancel = mRootView.findViewById(R.id.btn_cancel);
        mTvConfirm = mRootView.findViewById(R.id.btn_confirm);
        mTvUpgradeContent = mRootView.findViewById(R.id.tv_upgrade_content);
        mTvUpgradeTitle = mRootView.findViewById(R.id.tv_upgrade_title);
        // The item comes from the arguments that showFragmentUpgrade sets before show(), so a
        // dialog restored after rotation has it too.
        mUpgradeItem = getArguments().getParcelable("upgradeItem");
        mTvUpgradeTitle.setText(mUpgradeItem.title);
        mTvUpgradeContent.setText(mUpgradeItem.info);
        mTvCancel.setOnClickListener(view1 -> {
            dismissAllowingStateLoss();
        });
        mTvConfirm.setOnClickListener(view1 -> {
            dismissAllowingStateLoss();
            // This runs after the dismiss call, but the removal is committed later, so
            // getActivity() is still non-null here and in the toast below.
            UpdateService.Builder.create(mUpgradeItem.downloadUrl)
                    .setIcoSmallResId(R.mipmap.ic_launcher)
                    .setIcoResId(R.mipmap.ic_launcher)
                    .setStoreDir("yk_file")
                    .setDownloadSuccessNotificationFlag(Notification.DEFAULT_ALL)
                    .setDownloadErrorNotificationFlag(Notification.DEFAULT_ALL)
                    .build(getActivity());
            ToastUtils.showToast(getActivity().getString(R.string.app_loading_now));

        });
    }
    /**
     * Puts the item in the arguments first, then shows the dialog under the activity's class name
     * as tag.
     */
    public void showFragmentUpgrade(BaseActivity mActivity,UpgradeItem mUpgradeItem) {
        Bundle args = new Bundle();
        args.putParcelable("upgradeItem", mUpgradeItem);
        // The arguments are set before show(), while the fragment is not yet active; setting them
        // on an instance that has already been shown can throw IllegalStateException.
        setArguments(args);
        // The tag is the activity's class name, so every upgrade dialog shown from one activity
        // uses the same tag.
        show(mActivity.getSupportFragmentManager(), mActivity.getClass().getName());
    }
}
