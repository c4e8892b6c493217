/*
 * Shows a fixed-width dialog that reports one of five capture errors. The error is picked by a
 * string key that a show method stores in mTypeStr before calling show. onViewCreated wires the
 * close and reset buttons, then maps the key to a message, an image and the visibility of tv_next.
 * onSaveInstanceState writes the key under "type" so a recreated dialog gets it back. The reset
 * button dismisses the dialog and then passes the clicked view to the OnDialogListener, if one is
 * set.
 */
package com.obrerex.hair.hair.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrerex.hair.R;
import com.obrerex.hair.base.util.PixelUtils;
import com.obrerex.hair.main.ui.dialog.BaseDialogExtFragment;

public class ResetTakeFragment extends BaseDialogExtFragment {

    private TextView mTvErrorMsg;
    private ImageView mIvErrorImg;
    private TextView mTvNext;

    /**
     * Optional callback for the reset button. It is not written to the saved state, so after the
     * framework recreates the dialog it stays null until set again, and the button then only
     * dismisses.
     */
    private OnDialogListener mDialogListener;
    /**
     * Must be set by one of the show methods below before the view is created. Plain show() leaves
     * it unset, and onViewCreated reads it unconditionally. It is kept in the saved state, so a
     * dialog the framework recreates shows the same error.
     */
    private String mTypeStr;//错误提示类型，由各个 show 方法设置

    public void setmDialogListener(OnDialogListener mDialogListener) {
        this.mDialogListener = mDialogListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reset_take;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A non-null bundle means the dialog is being recreated, so the saved key replaces the
        // empty field of the fresh instance.
        if (savedInstanceState != null) {
            mTypeStr = savedInstanceState.getString("type");
        }
        mRootView.findViewById(R.id.iv_close).setOnClickListener((v) -> {
            ResetTakeFragment.this.dismissAllowingStateLoss();
        });
        mTvErrorMsg = mRootView.findViewById(R.id.tv_error_msg);
        mIvErrorImg = mRootView.findViewById(R.id.iv_error_img);
        mTvNext = mRootView.findViewById(R.id.tv_next);
        // Dismisses first and only then notifies, so the listener runs after the dismiss request
        // has been made; it receives the reset button view itself.
        mRootView.findViewById(R.id.btn_reset_take).setOnClickListener((v) -> {
            ResetTakeFragment.this.dismissAllowingStateLoss();
            if (mDialogListener != null) {
                mDialogListener.onClickItemListerer(v);
            }
        });

        // These are five separate ifs, but the keys are all different, so at most one branch runs.
        // A key outside these five leaves the layout's own text, image and tv_next state
        // untouched. tv_next is hidden for "wuguan" and "guangxianbjy" and shown for the other
        // three.
        if (mTypeStr.equals("wuguan")) {
            mTvErrorMsg.setText("未识别到五官");
            mIvErrorImg.setImageResource(R.mipmap.ic_not_wuguan_error);
            mTvNext.setVisibility(View.GONE);
        }
        if (mTypeStr.equals("zitai")) {
            mTvErrorMsg.setText("人脸角度不正确，请正视摄像头");
            mIvErrorImg.setImageResource(R.mipmap.ic_not_zitai_error);
            mTvNext.setVisibility(View.VISIBLE);
        }
        if (mTypeStr.equals("manyFace")) {
            mTvErrorMsg.setText("识别到多张人脸，请一个人拍摄");
            mIvErrorImg.setImageResource(R.mipmap.ic_many_face_error);
            mTvNext.setVisibility(View.VISIBLE);
        }
        if (mTypeStr.equals("guangxian")) {
            mTvErrorMsg.setText("光线太暗");
            mIvErrorImg.setImageResource(R.mipmap.ic_not_guangxian);
            mTvNext.setVisibility(View.VISIBLE);
        }
        if (mTypeStr.equals("guangxianbjy")) {
            mTvErrorMsg.setText("光线不均匀");
            mIvErrorImg.setImageResource(R.mipmap.ic_not_guangxian);
            mTvNext.setVisibility(View.GONE);
        }

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("type", mTypeStr);
    }

    /**
     * Width handed to the dialog base class: 315 dp passed through PixelUtils.dp2px with this
     * fragment's context.
     */
    @Override
    protected int getDialogWidth() {
        return PixelUtils.dp2px(getContext(), 315);
    }

    public interface OnDialogListener {
        void onClickItemListerer(View view);
    }

    /**
     * Each show method sets the key before show, so the key is in place when onViewCreated later
     * runs. "guangxian" and "guangxianbjy" share one image and differ only in message and tv_next
     * visibility.
     */
    public void showNotWuguanDialog(FragmentManager manager, String tag) {
        mTypeStr = "wuguan";
        show(manager, tag);
    }

    public void showNotZitai(FragmentManager manager, String tag) {
        mTypeStr = "zitai";
        show(manager, tag);
    }

    public void showManyFace(FragmentManager manager, String tag) {
        mTypeStr = "manyFace";
        show(manager, tag);
    }

    public void showGuanxian(FragmentManager manager, String tag) {
        mTypeStr = "guangxian";
        show(manager, tag);
    }

    public void showGuanxianbjy(FragmentManager manager, String tag) {
        mTypeStr = "guangxianbjy";
        show(manager, tag);
    }
}
