/*
 * Hosts a two-tab XTabLayout and, for each selected tab, asks HairStyleColorPresenter to switch
 * pages. Position 0 calls goHairColoTop and position 1 calls goHairColorDIY. initData opens the
 * first tab by hand, then routes every later selection through clickBottomTab.
 */
package com.obrerex.hair.hair.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.obrerex.hair.R;
import com.obrerex.hair.base.mvp.BaseFragment;
import com.obrerex.hair.base.mvp.IBaseUI;
import com.obrerex.hair.hair.presenter.HairStyleColorPresenter;
import com.obrerex.hair.injector.commpents.DaggerMainComponent;
import com.obrerex.hair.injector.module.MainModule;

public class HairStyleColorFragment extends BaseFragment implements
        HairStyleColorPresenter.HairStyleColorUI {
  @BindView(R.id.tab_hairStyle_color) XTabLayout mTabHairStyleColor;


  @Override protected IBaseUI getUI() {
    return getHairStyleColorUI();
  }

  @Override protected void initInjector() {
    DaggerMainComponent.builder().mainModule(new MainModule()).build().inject(this);
  }

  @Override protected void initViews() {
    super.initViews();
  }

  @Override protected void initData() {
    // Tab 0 is selected and its page opened directly, because the listener is attached only
    // afterwards and would not see this selection.
    mTabHairStyleColor.getTabAt(0).select();
    clickBottomTab(0);

    mTabHairStyleColor.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(XTabLayout.Tab tab) {
        clickBottomTab(tab.getPosition());
      }

      @Override
      public void onTabUnselected(XTabLayout.Tab tab) {

      }

      // Reselecting the current tab does nothing, so its page is not requested twice.
      @Override
      public void onTabReselected(XTabLayout.Tab tab) {

      }
    });
  }

  @Override protected View createView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return LayoutInflater.from(getContext()).inflate(R.layout.fragment_hair_style_color, container, false);
  }

  /**
   * Positions other than 0 and 1 are ignored.
   */
  private void clickBottomTab(int position) {
    if (position == 0) {
      ((HairStyleColorPresenter) getPresenter()).goHairColoTop();
    } else if (position == 1) {
      ((HairStyleColorPresenter) getPresenter()).goHairColorDIY();
    }
  }

  /**
   * getUI returns this, so the presenter's callbacks reach this fragment.
   */
  protected HairStyleColorPresenter.HairStyleColorUI getHairStyleColorUI() {
    return this;
  }
}
