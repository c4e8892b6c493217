/*
 * A plain dialog fragment that inflates fragment_reset_task once, caches it in mRootView, and
 * returns that same root view on every later onCreateView.
 */
package com.obrerex.hair.hair.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obrerex.hair.R;

public class ResetTaskFragment extends DialogFragment {
    public View mRootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On later calls the cached view may still hang on its old container, and Android refuses
        // to add a view that already has a parent, so it is detached first.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_reset_task, container, false);

        } else if (mRootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
        return mRootView;
    }
}
