/*
 * Favourites screen with two tabs, saved hair styles and saved hair colours, each shown as a
 * fragment in a ViewPager. initView hides the shared top bar and adds the tabs, while the layout's
 * own back arrow closes the screen. addEvent builds the fragments and titles, hands them to the
 * pager adapter and links the tab bar to the pager so swiping and tab taps stay in step.
 */
package com.obrerex.hair.account.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.androidkun.xtablayout.XTabLayout;
import com.obrerex.hair.R;
import com.obrerex.hair.account.adapter.FavPagerAdapter;
import com.obrerex.hair.account.presenter.UserFavPresenter;
import com.obrerex.hair.account.ui.fragment.HairColorFavFragment;
import com.obrerex.hair.account.ui.fragment.HairStyleFavFragment;
import com.obrerex.hair.base.mvp.IBaseUI;
import com.obrerex.hair.injector.commpents.DaggerMainComponent;
import com.obrerex.hair.injector.module.MainModule;
import com.obrerex.hair.main.ui.activity.YKBaseActivity;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/main/user/fav")
public class UserFavActivity extends YKBaseActivity
        implements UserFavPresenter.UserFavUI {

    @BindView(R.id.iv_back)
    ImageView mImageView;
    @BindView(R.id.tab_fav)
    XTabLayout mTabLayout;
    @BindView(R.id.vp_content)
    ViewPager mViewPager;

    /**
     * mFragments and mTitles are parallel lists: the title at each index labels the fragment at
     * the same index, so both must be filled in the same order.
     */
    private List<Fragment> mFragments;
    private List<String>   mTitles;

    private FavPagerAdapter mFavPagerAdapter;


    @Override
    protected IBaseUI getBaseUI() {
        return getUserFavUI();
    }

    @Override
    public void initInjector() {
        DaggerMainComponent.builder().mainModule(new MainModule()).build()
                .inject(this);
    }

    @Override
    public void initView() {
        mTopBar.setVisibility(View.GONE);
        // Lets ARouter fill any route-argument fields of this activity from the launching intent.
        ARouter.getInstance().inject(this);
        // These titles match mTitles in addEvent, so tab labels agree with the pager pages.
        mTabLayout.addTab(mTabLayout.newTab().setText("收藏发型"));
        mTabLayout.addTab(mTabLayout.newTab().setText("收藏发色"));
    }

    @Override
    public void addEvent() {
        mFragments = new ArrayList<>();
        mTitles    = new ArrayList<>();
        // Each fragment receives its own class name as the argument to newInstance.
        mFragments.add(HairStyleFavFragment.newInstance(HairStyleFavFragment.class.getName()));
        mFragments.add(HairColorFavFragment.newInstance(HairColorFavFragment.class.getName()));
        mTitles.add("收藏发型");
        mTitles.add("收藏发色");

        // The adapter takes the fragment manager, titles and fragments together, so it can only be
        // built after both lists are filled.
        mFavPagerAdapter = new FavPagerAdapter(getSupportFragmentManager(), mTitles, mFragments);
        mViewPager.setAdapter(mFavPagerAdapter);
        mTabLayout.setTabsFromPagerAdapter(mFavPagerAdapter);
        // Linking the tab bar to the pager makes tab selection and page swipes follow each other.
        mTabLayout.setupWithViewPager(mViewPager);

        mTabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // Only the back arrow is routed here, and it just closes the screen.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void clickPosition(int position) {
        if (position == 0) {
            ((UserFavPresenter) getPresenter()).goHairStyleFragment();
        }
        else if (position == 1) {
            ((UserFavPresenter) getPresenter()).goHairColorFragment();
        }

    }

    protected UserFavPresenter.UserFavUI getUserFavUI() {
        return this;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_user_fav;
    }
}
