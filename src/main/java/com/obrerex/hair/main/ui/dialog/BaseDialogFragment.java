/*
 * Base for centred dialogs that use a presenter. onCreateView inflates and binds the subclass
 * layout once per view and gives the presenter the activity and this UI. onStart then sizes the
 * window to the screen width minus getSidePadding, with the height from getDialogHeight.
 * Progress-dialog calls go on to the hosting activity when it implements IBaseUI. The presenter
 * used in onCreateView already exists, because BaseDialogMVPFragment creates it in onAttach, which
 * runs earlier.
 */
package com.obrerex.hair.main.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obrerex.hair.base.mvp.BaseCoreActivity;
import com.obrerex.hair.base.mvp.IBaseUI;
import com.obrerex.hair.base.util.PixelUtils;
import com.obrerex.hair.main.presenter.BaseDialogPresenter;

public abstract class BaseDialogFragment<P extends BaseDialogPresenter<V>, V extends IBaseUI>
        extends BaseDialogMVPFragment<P,V>
        implements IBaseUI{
    private Unbinder unbinder;
    public View mRootView;
    /**
     * In dp, not pixels: getSidePadding converts it, so 76 becomes 228 px at density 3.
     */
    public int mPaddingStart = 76;
    public int mHeight;
    private Dialog baseDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept until onDestroyView, so inflation, binding and presenter.onUIReady
        // run once for each view this instance shows.
        if (mRootView == null) {
            // attachToRoot is false because the dialog adds the returned view itself; with true,
            // inflate would attach it to container and return the container instead.
            mRootView = inflater.inflate(getLayoutId(), container, false);
            unbinder = ButterKnife.bind(this, mRootView);
            // The hosting activity must be a BaseCoreActivity, or this cast throws
            // ClassCastException.
            presenter.onUIReady((BaseCoreActivity) getActivity(), getBaseUI());
        }
        return mRootView;

    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start, so the window size and flags are applied again each time the
        // dialog returns to the foreground.
        baseDialog = getDialog();
        // Taps outside the window no longer close the dialog.
        baseDialog.setCanceledOnTouchOutside(false);
        Window window = getDialog().getWindow();
        // Swaps the default window background for a transparent one, so only the layout's own
        // drawing is visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Example at density 3 on a 1080 px wide screen: 1080 - 228 = 852 px wide, and CENTER
        // gravity leaves 114 px on each side.
        params.width = dm.widthPixels - getSidePadding();
        params.height = getDialogHeight();
        window.setAttributes(params);
    }

    protected abstract int getDialogHeight();

    protected abstract int getLayoutId();

    // Total horizontal space left free beside the dialog, in pixels
    protected int getSidePadding(){
        return PixelUtils.dp2px(getContext(),mPaddingStart);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Clearing the root makes the next onCreateView inflate a fresh view, bind it and call
        // onUIReady again.
        mRootView = null;
    }

    @Override
    public void showProgressDialog(String title, String message) {
        // When the activity is not an IBaseUI, or the fragment is detached so getActivity() is
        // null, the request is dropped with no error.
        if (getActivity() instanceof IBaseUI){
            ((IBaseUI) getActivity()).showProgressDialog(title,message);
        }
    }

    @Override
    public void dismissProgressDialog() {
        if (getActivity() instanceof IBaseUI){
            ((IBaseUI) getActivity()).dismissProgressDialog();
        }
    }
}
