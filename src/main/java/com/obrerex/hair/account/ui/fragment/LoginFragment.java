/*
 * A login dialog with three clickable views: login, close and privacy policy. All three are wired
 * to onViewClicked, which tells them apart by view id. getBaseUI hands this fragment to the base
 * class as the LoginFragmentUI, and createPresenter supplies the LoginPresenter that the login
 * button drives.
 */
package com.obrerex.hair.account.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obrerex.hair.R;
import com.obrerex.hair.base.mvp.IBaseUI;
import com.obrerex.hair.base.util.PixelUtils;
import com.obrerex.hair.main.presenter.LoginPresenter;
import com.obrerex.hair.main.ui.dialog.BaseDialogFragment;

public class LoginFragment extends BaseDialogFragment implements LoginPresenter.LoginFragmentUI {

    @BindView(R.id.btn_login)
    AppCompatTextView mBtnLogin;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_policy)
    AppCompatTextView mTvPolicy;


    /**
     * Returns this fragment. It is protected so a subclass can supply another UI.
     */
    protected LoginPresenter.LoginFragmentUI getLoginUI() {
        return this;
    }

    @Override
    protected IBaseUI getBaseUI() {
        return getLoginUI();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    public LoginPresenter createPresenter() {
        // Each call builds a new presenter. No arguments are passed to it.
        return new LoginPresenter();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getDialogHeight() {
        // The dialog is 310 dp tall, converted to pixels for the current context.
        return PixelUtils.dp2px(getContext(), 310);
    }

    @OnClick({R.id.btn_login, R.id.iv_close, R.id.tv_policy})
    public void onViewClicked(View view) {
        // The dialog is dismissed before the presenter starts WeChat login.
        // dismissAllowingStateLoss avoids a throw if the host has already saved its state.
        if (view.getId() == R.id.btn_login) {
            dismissAllowingStateLoss();
            ((LoginPresenter) getPresenter()).wxLogin();
        } else if (view.getId() == R.id.iv_close) {
            // Close only dismisses the dialog. It starts nothing else.
            dismissAllowingStateLoss();
        } else if (view.getId() == R.id.tv_policy) {
            //隐私政策
            ARouter.getInstance().build("/main/webview/index")
                    .withString("url", "file:///android_asset/privacy-policy.html")
                    .withString("title", "隐私政策")
                    .navigation(getActivity());
        }
    }



}
