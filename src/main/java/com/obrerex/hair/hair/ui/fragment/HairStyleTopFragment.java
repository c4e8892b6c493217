/*
 * Shows a four-column grid of hairstyle models for one category, with category tabs above it, and
 * applies a picked model to the user's photo through the presenter. Refresh, load-more, tab
 * changes and the recommend button all call loadModelList with the shared mSex, mPage and
 * categoryId fields. Results come back through updateModelList, which fills mDatas and advances
 * mPage. Tabs come from the app config's category list for the current sex and are rebuilt when
 * EventBus delivers a sex change or a category edit. A tap runs swapFace only while the user's
 * integral is above zero; otherwise it opens a charge dialog. swapFaceSuccess then writes the
 * result into the host activity.
 */
package com.obrerex.hair.hair.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obrerex.hair.R;
import com.obrerex.hair.account.manager.YUserManager;
import com.obrerex.hair.account.model.HairImageItem;
import com.obrerex.hair.base.mvp.BaseFragment;
import com.obrerex.hair.base.util.ImageLoaderUtil;
import com.obrerex.hair.hair.adapter.HairStyleTopAdapter;
import com.obrerex.hair.hair.model.ChangeResultItem;
import com.obrerex.hair.hair.model.HairCategory;
import com.obrerex.hair.hair.presenter.HairStyleTopPresenter;
import com.obrerex.hair.injector.commpents.DaggerMainComponent;
import com.obrerex.hair.injector.module.MainModule;
import com.obrerex.hair.main.manager.AppConfigManager;
import com.obrerex.hair.main.model.YSuggestion;
import com.obrerex.hair.main.ui.activity.HairStyleChangeActivity;
import com.obrerex.hair.main.ui.dialog.ChargeFragment;
import com.obrerex.hair.main.ui.dialog.HairStyleCategroyFragment;
import com.obrerex.hair.share.model.YBusEvent;
import com.obrerex.hair.share.model.YSexEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HairStyleTopFragment extends BaseFragment<HairStyleTopPresenter, HairStyleTopPresenter.HairStyleTopUI> implements HairStyleTopPresenter.HairStyleTopUI {


    @BindView(R.id.rv_hair_style_top)
    RecyclerView mRecycleView;
    @BindView(R.id.tv_manager)
    AppCompatTextView mTvManagerStyle;

    private HairStyleTopAdapter mHairStyleTopAdapter;

    /**
     * The very list handed to the adapter in initView, so any change here shows once
     * notifyDataSetChanged runs.
     */
    private List<HairImageItem> mDatas;
    /**
     * Kept in the same order as the tabs: tab position i stands for mTabListCategory.get(i).
     */
    private List<HairCategory> mTabListCategory;

    /**
     * Tab titles, one per category in mTabListCategory and in the same order.
     */
    private List<String> mTabListStr;
    /**
     * Host activity, set in initData; onActivityCreated and the listeners read the analysed photo
     * and the selection state from it.
     */
    private HairStyleChangeActivity mActivity;
    @BindView(R.id.tab_change_type)
    XTabLayout mchangeTabTypeLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout swipeRefreshLayout;

    /**
     * Next page to request. It starts at 1, the load paths reset it to 1, and only updateModelList
     * moves it forward, after a non-empty page.
     */
    private int mPage = 1;
    /**
     * Sex as a string, "1" or "2", matching the values the tab code compares against.
     */
    private String mSex = "1";
    /**
     * "49" is the default; only when categoryId equals it do loads send the analysed photo's image
     * id, and other categories send an empty string.
     */
    private String categoryId = "49";//当前类型id

    /**
     * Set from a sex-change event so that the next tab selection loads at once instead of going
     * through autoRefresh; onTabSelected clears it afterwards.
     */
    private boolean mSwitchSelectSex = false;



    BaseQuickAdapter.OnItemClickListener itemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, final View view, int position) {
            // The integral must be non-empty and parse to an int above zero. For example, "3" goes
            // on, while "0" or "" opens the charge dialog; a non-numeric string makes
            // Integer.valueOf throw NumberFormatException.
            if(!TextUtils.isEmpty(YUserManager.getInstance().getMUserModel().getIntegral()) &&
                    Integer.valueOf( YUserManager.getInstance().getMUserModel().getIntegral())> 0){
                //够用
                HairImageItem mHairImageItem = mDatas.get(position);

                // Tapping the model that is already chosen does nothing, so it is never swapped
                // twice in a row.
                if(mHairImageItem.isSelected()){
                    return;
                }
                RelativeLayout mask = view.findViewById(R.id.iv_mask);
                mask.setVisibility(View.VISIBLE);
                // Read before the loop below clears every item's flag.
                boolean selected = mHairImageItem.isSelected();

                // Clears the selection on all items and hides any visible mask, so at most one
                // item stays selected.
                for (int i = 0; i < mDatas.size(); i++) {
                    // Only items that have been shown in a cell have a mask.
                    if (mDatas.get(i).getIvThumb() != null) {
                        mDatas.get(i).getIvThumb().setVisibility(View.GONE);
                    }
                    mDatas.get(i).setSelected(false);
                }

                if (!selected) {
                    mask.setVisibility(View.VISIBLE);
                } else {
                    mask.setVisibility(View.GONE);
                }

                mHairImageItem.setSelected(!selected);
                if (mHairImageItem.isSelected()) {
                    // The activity keeps the choice. The presenter then swaps using the analysed
                    // photo's image id and this model's uuid, and the result arrives in
                    // swapFaceSuccess.
                    mActivity.selectedHairImageItem = mHairImageItem;//单选逻辑
                    getPresenter().swapFace(mActivity.hairStyleIAnalyseItem.getImageId(),mHairImageItem.getUuid());
                }

            }else{
                //不够用，弹出弹框 来充值吧
                moneyTipAction();
            }
        }
    };

    @Override
    protected HairStyleTopPresenter.HairStyleTopUI getUI() {
        return this;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with attachToRoot false; the fragment manager adds the view to the container.
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_hair_style_top, container, false);
    }

    @Override
    protected void initView() {
        // Created here and shared with the adapter; updateModelList and udpateSexView change this
        // same list in place.
        mDatas = new ArrayList<>();
        mHairStyleTopAdapter = new HairStyleTopAdapter(R.layout.layout_hairsytle_top_item,mDatas);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        mRecycleView.setLayoutManager(gridLayoutManager);
        mRecycleView.setAdapter(mHairStyleTopAdapter);
        swipeRefreshLayout.setHeaderHeight(100f);
    }

    @Override
    protected void initData() {
        // Lets the @Subscribe methods below receive events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // Requires the host to be a HairStyleChangeActivity, or the cast throws
        // ClassCastException.
        mActivity = (HairStyleChangeActivity) getActivity();
        mHairStyleTopAdapter.notifyDataSetChanged();

    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mTabListStr = new ArrayList<>();
        YSuggestion ysuggestion = AppConfigManager.getInstance().getSuggestion();

        // If either list is missing, it reloads the config and reads the suggestion again before
        // using it.
        if(ysuggestion == null || ysuggestion.getFemale() == null || ysuggestion.getMale() == null){
            AppConfigManager.getInstance().loadConfig();
            ysuggestion = AppConfigManager.getInstance().getSuggestion();
        }
        //赋值
        if(mActivity.hairStyleIAnalyseItem.getSex() == 1 && ysuggestion.getMale() != null) {
            mTabListCategory = new ArrayList<>(ysuggestion.getMale());
        }else if(mActivity.hairStyleIAnalyseItem.getSex() == 2 && ysuggestion.getFemale() != null){
            mTabListCategory = new ArrayList<>(ysuggestion.getFemale());
        }

        //分类集合
        if(mTabListCategory != null && mTabListCategory.size() > 0){
            for(int i = 0; i < mTabListCategory.size(); i++){
                HairCategory category = mTabListCategory.get(i);
                mTabListStr.add(category.getName());
            }
        }

        //添加tab到tablayout中
        for (String tabContentStr : mTabListStr) {
            View tabView= LayoutInflater.from(mActivity).inflate(R.layout.layout_custom_tab, null);
            TextView tv_tab_title= tabView.findViewById(R.id.tv_tab_title);
            tv_tab_title.setText(tabContentStr);
            // Added unselected; the first tab is selected by hand below.
            mchangeTabTypeLayout.addTab(mchangeTabTypeLayout.newTab().setCustomView(tabView),false);
        }

        mPage = 1;
        // The int sex becomes a string, e.g. 1 gives "1".
        mSex = mActivity.hairStyleIAnalyseItem.getSex()+"";

        // The first load always uses category "49" and page 1 with the image id, passing false
        // where refresh and load-more pass true.
        getPresenter().loadModelList(mSex,String.valueOf(mPage),categoryId,mActivity.hairStyleIAnalyseItem.getImageId(), false);

        if(mTabListStr != null && mTabListStr.size() > 0) {
            // Runs before the tab listener is set, so selecting tab 0 starts no load, and its
            // title colour has to be set here by hand.
            mchangeTabTypeLayout.getTabAt(0).select();
            TextView tv_tab_title= mchangeTabTypeLayout.getTabAt(0).getCustomView().findViewById(R.id.tv_tab_title);
            tv_tab_title.setTextColor(getResources().getColor(R.color.main_text_black));
        }

        // tab切换
        mchangeTabTypeLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                TextView textView = tab.getCustomView().findViewById(R.id.tv_tab_title);
                textView.setTextColor(getResources().getColor(R.color.main_text_black));

                // Tab positions line up with mTabListCategory, so the tab's position gives its
                // category.
                HairCategory category = mTabListCategory.get(tab.getPosition());
                mPage = 1;
                categoryId = category.getId()+"";

                // A normal tab tap goes through autoRefresh, which ends in onRefresh below. After
                // a sex switch it loads directly and clears the flag.
                if(!mSwitchSelectSex){//点击导航栏下面切换类目
                    swipeRefreshLayout.autoRefresh();
                }else{
                    if(categoryId.equals("49")){
                        getPresenter().loadModelList(mSex,String.valueOf(mPage),categoryId,mActivity.hairStyleIAnalyseItem.getImageId(), false);
                    }else{
                        getPresenter().loadModelList(mSex,String.valueOf(mPage),categoryId,"", false);
                    }
                    mSwitchSelectSex = false;

                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
               TextView textView = tab.getCustomView().findViewById(R.id.tv_tab_title);
               textView.setTextColor(getResources().getColor(R.color.main_text_gray));
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });


        mHairStyleTopAdapter.setOnItemClickListener(itemClickListener);

        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // Resetting to page 1 makes updateModelList replace the list rather than append to
                // it.
                mPage = 1;
                if(categoryId.equals("49")){
                    getPresenter().loadModelList(mSex,String.valueOf(mPage),categoryId,mActivity.hairStyleIAnalyseItem.getImageId(), true);
                }else{
                    getPresenter().loadModelList(mSex,String.valueOf(mPage),categoryId,"", true);
                }
            }
        });

        swipeRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // mPage is not reset here, because updateModelList already advanced it past the
                // last non-empty page. For example, once page 1 has loaded, mPage is 2.
                if(categoryId.equals("49")){
                    getPresenter().loadModelList(mSex,String.valueOf(mPage),categoryId,mActivity.hairStyleIAnalyseItem.getImageId(),true);
                }else{
                    getPresenter().loadModelList(mSex,String.valueOf(mPage),categoryId,"",true);
                }

            }
        });
    }


    @OnClick({R.id.tv_manager,R.id.tv_recommend})
    public void onViewClicked(View view) {
        if(view.getId() == R.id.tv_manager){
            int position = mchangeTabTypeLayout.getSelectedTabPosition();
            selectedCategory = mTabListCategory.get(position);
            showTypeList();
        }else if(view.getId() == R.id.tv_recommend){//推荐
            categoryId = "49";
            mPage = 1;
            mchangeTabTypeLayout.setSelected(false);
            getPresenter().loadModelList(mSex,String.valueOf(mPage),categoryId,mActivity.hairStyleIAnalyseItem.getImageId(), false);
        }

    }

    @Override
    protected void initInjector() {
        // Builds the Dagger component, which injects the presenter into this fragment.
        DaggerMainComponent.builder()
                .mainModule(new MainModule())
                .build()
                .inject(this);
    }

    //显示可选 类型的列表页面
    private void showTypeList(){
         // Passes the current categories and the sex, turned back into an int, to the category
         // dialog.
         HairStyleCategroyFragment fragment = new HairStyleCategroyFragment();
         fragment.setmTabListCategory(mTabListCategory);
         fragment.setmSex(Integer.valueOf(mSex));
         fragment.show(getChildFragmentManager(), HairStyleChangeActivity.class.getSimpleName());
    }


    //会员充值
    private void moneyTipAction() {
        // Opened when the user's integral is not above zero.
        ChargeFragment dialog = new ChargeFragment();
        dialog.show(getChildFragmentManager(), ChargeFragment.class.getSimpleName());
    }

    @Override
    public void updateModelList(ArrayList<HairImageItem> modeList) {
        // An empty or null page leaves mPage unchanged, so the next load-more asks for the same
        // page again. As page 1 it still empties the list, so another category's styles go.
        if(modeList != null && modeList.size() > 0 ){
            // Page 1 replaces the list and later pages append. For example, a second page of 20
            // items after 20 shown makes 40 items, and mPage becomes 3.
            if(mPage == 1){
                mDatas.clear();
                mDatas.addAll(modeList);
            }else {
                mDatas.addAll(modeList);
            }
            mPage ++;
        }else if(mPage == 1){
            mDatas.clear();
        }
        // Both indicators are finished, since the caller may have been a refresh or a load-more.
        mHairStyleTopAdapter.notifyDataSetChanged();
        swipeRefreshLayout.finishRefresh();
        swipeRefreshLayout.finishLoadmore();
    }

    @Override
    public void failModelList(String code, String message) {
        // On failure the list and mPage stay as they were, so the next load-more asks for the same
        // page.
        swipeRefreshLayout.finishRefresh();
        swipeRefreshLayout.finishLoadmore();
    }

    /**
     * Set by the manager button and compared against in reciveSelectCategory.
     */
    HairCategory selectedCategory = null;//当前选中的分类
    @Override
    public void swapFaceSuccess(ChangeResultItem mChangeResultItem) {
        if (mChangeResultItem == null) {
            return;
        }
        // Copies the favourite state, the result and its image URL into the activity and sets the
        // matching favourite icon.
        mActivity.isFavState = mChangeResultItem.collected;
        mActivity.mChangeResultItem = mChangeResultItem;
        mActivity.mSwapImageUrl = mChangeResultItem.getImageUrl();

        // A static field on HairColorDIYFragment, so the new image id is seen by every instance of
        // it.
        HairColorDIYFragment.mImageId = mChangeResultItem.getImageId();
        if(mChangeResultItem.collected){
            mActivity.mBtnFav.setImageResource(R.mipmap.ic_fav_yes);
        }else{
            mActivity.mBtnFav.setImageResource(R.mipmap.ic_fav);
        }
        // Shows the swapped image in the activity's photo view and dismisses the progress dialog
        // once the loader calls back.
        ImageLoaderUtil.loadImageView(getActivity(), mChangeResultItem.getImageUrl(), mActivity.mIvUserPhoto, new ImageLoaderUtil.ImageLoaderListener() {
            @Override
            public void onImageLoaderListener(Bitmap bitmap) {
                getUI().dismissProgressDialog();
            }
        });

        // Broadcasts the new integral, then a YBusEvent of type "100001"; cancelSelectHairItem
        // here reacts only to "100003".
        EventBus.getDefault().post(mChangeResultItem.getIntegral());
        EventBus.getDefault().post(new YBusEvent("100001"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void reciveSelectCategory(List<HairCategory> list){
        mchangeTabTypeLayout.removeAllTabs();

        int positionSelect = -1;
        if(mTabListCategory != null && mTabListCategory.size() > 0) {
            for (int i = 0; i < mTabListCategory.size(); i++) {
                HairCategory category = mTabListCategory.get(i);
                View tabView = LayoutInflater.from(mActivity).inflate(R.layout.layout_custom_tab, null);
                TextView tv_tab_title = tabView.findViewById(R.id.tv_tab_title);
                tv_tab_title.setText(category.getName());

                if(selectedCategory.getId() == category.getId()){//设置选中的类型
                    positionSelect = i;
                    mchangeTabTypeLayout.addTab(mchangeTabTypeLayout.newTab().setCustomView(tabView), true);
                }else{
                    mchangeTabTypeLayout.addTab(mchangeTabTypeLayout.newTab().setCustomView(tabView), false);
                }
            }
        }

        // If no tab matched and the posted list is non-empty, the first tab is selected.
        if(positionSelect == -1 && (list != null && list.size() > 0))
            mchangeTabTypeLayout.getTabAt(0).select();

    }


    @Subscribe
    public void udpateSexView(YSexEvent mSexEvent){//性别切换
        mchangeTabTypeLayout.removeAllTabs();
        // Stores the event's flag so that onTabSelected knows whether to load directly.
        mSwitchSelectSex = mSexEvent.flag;

        YSuggestion ysuggestion = AppConfigManager.getInstance().getSuggestion();

        // Maps the sex the same way onActivityCreated does, but from the event's string. Here the
        // config is not reloaded when it is missing.
        if(mSexEvent.sexType.equals("1") && ysuggestion.getMale() != null) {
            mTabListCategory = new ArrayList<>(ysuggestion.getMale());
        }else if(mSexEvent.sexType.equals("2") && ysuggestion.getFemale() != null){
            mTabListCategory = new ArrayList<>(ysuggestion.getFemale());
        }

        mTabListStr.clear();
        //分类集合
        if(mTabListCategory != null && mTabListCategory.size() > 0){
            for(int i = 0; i < mTabListCategory.size(); i++){
                HairCategory category = mTabListCategory.get(i);
                mTabListStr.add(category.getName());
            }
        }

        // Empties the shown grid before the new sex's categories load.
        mHairStyleTopAdapter.getData().clear();
        mHairStyleTopAdapter.notifyDataSetChanged();//清空原来数据

        // Page, sex and category are reset before the tabs are re-added, because selecting a tab
        // reads mSex and mPage.
        mPage = 1;
        mSex = mSexEvent.sexType;
        categoryId = "49";
        //添加tab到tablayout中
        for (String tabContentStr : mTabListStr) {
            View tabView= LayoutInflater.from(mActivity).inflate(R.layout.layout_custom_tab, null);
            TextView tv_tab_title= tabView.findViewById(R.id.tv_tab_title);
            tv_tab_title.setText(tabContentStr);

            // Only the tab whose name equals this literal is added selected; the others are added
            // unselected.
            if(tabContentStr.equals("推荐")){
                mchangeTabTypeLayout.addTab(mchangeTabTypeLayout.newTab().setCustomView(tabView),true);
            }else{
                mchangeTabTypeLayout.addTab(mchangeTabTypeLayout.newTab().setCustomView(tabView),false);
            }

        }
    }

    @Subscribe
    public void cancelSelectHairItem(YBusEvent yBusEvent){
        // Only event type "100003" redraws the grid; any other type is ignored.
        if(yBusEvent.getEventType().equals("100003")) {
            mHairStyleTopAdapter.notifyDataSetChanged();
        }
    }


}
