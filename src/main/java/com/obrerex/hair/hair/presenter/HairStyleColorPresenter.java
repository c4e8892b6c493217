/*
 * Swaps the host fragment's child content between two fragment pages by hiding every child, then
 * either showing the target or adding it into R.id.fl_content. Each child is tagged with its
 * simple class name, so repeated switches reuse one instance per class.
 */
package com.obrerex.hair.hair.presenter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.obrerex.hair.R;
import com.obrerex.hair.base.mvp.BaseFragmentPresenter;
import com.obrerex.hair.base.mvp.IBaseUI;
import com.obrerex.hair.hair.ui.fragment.HairColorDIYFragment;
import com.obrerex.hair.hair.ui.fragment.HairColorTopFragment;

import java.util.List;

import javax.inject.Inject;

public class HairStyleColorPresenter extends BaseFragmentPresenter<HairStyleColorPresenter.HairStyleColorUI> {

    @Inject
    public HairStyleColorPresenter() {
    }

    public void goHairColoTop() {
        setCurrentFragment(HairColorTopFragment.class, null);
    }

    public void goHairColorDIY() {
        setCurrentFragment(HairColorDIYFragment.class, null);
    }

    private void setCurrentFragment(Class c, Bundle bundle) {
        FragmentManager fm = getFragment().getChildFragmentManager();
        Fragment to = fm.findFragmentByTag(c.getSimpleName());
        List<Fragment> fragmentList = fm.getFragments();
        FragmentTransaction transaction = fm.beginTransaction();
        // A null list simply skips the hide loop, and the target is still shown or added.
        if (fragmentList != null)
            for (Fragment f : fragmentList) {
                transaction.hide(f);
            }
        if (to == null) {
            Fragment f = Fragment.instantiate(getActivity(), c.getName(), bundle);
            transaction.add(R.id.fl_content, f, c.getSimpleName()).commitAllowingStateLoss();
        } else {
            // The target was found by its tag, so the hidden instance is shown again rather than a
            // second copy being added. commitAllowingStateLoss lets the switch run even after the
            // host's state has been saved.
            transaction.show(to).commitAllowingStateLoss();
        }
    }

    public interface HairStyleColorUI extends IBaseUI {

    }
}
