/*
 * Base fragment that runs initView and addEvent after the MVP view setup. It routes
 * progress-dialog requests to the host activity when that host implements IBaseUI, so a fragment
 * shares the activity's reference-counted dialog.
 */
package com.obrerex.hair.base.mvp;

public abstract class BaseFragment<P extends BaseFragmentPresenter<V>,V extends IBaseUI> extends BaseMVPFragment<P,V> implements IBaseUI {

    @Override
    protected void initViews() {
        super.initViews();
        initView();
        addEvent();
    }


    @Override
    public void showProgressDialog(String title, String message) {
        // With any other host, or with a null activity once detached, the request is dropped.
        if (getActivity() instanceof IBaseUI){
            ((IBaseUI) getActivity()).showProgressDialog(title, message);
        }
    }

    @Override
    public void dismissProgressDialog() {
        if (getActivity() instanceof IBaseUI){
            ((IBaseUI) getActivity()).dismissProgressDialog();
        }
    }
}
