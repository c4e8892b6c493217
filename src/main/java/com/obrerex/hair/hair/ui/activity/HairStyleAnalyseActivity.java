/*
 * Shows the result of a face and hair analysis as three tabs over a single photo, and passes the
 * same data on to the hair-change screen. initView injects imageUrl and analyseItem from the
 * intent, builds the tabs and draws the face overlay. The tab listener swaps the title, text and
 * image for each tab; it draws the hairline and facial-features bitmaps on first selection and
 * reuses them afterwards. addEvent fills in the first tab's text. The tab titles and the three
 * bitmaps are shared by initView, the listener and addEvent.
 */
package com.obrerex.hair.hair.ui.activity;

import android.graphics.Bitmap;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.androidkun.xtablayout.XTabLayout;
import com.obrerex.hair.R;
import com.obrerex.hair.base.mvp.IBaseUI;
import com.obrerex.hair.base.util.LogUtils;
import com.obrerex.hair.hair.model.HairStyleIAnalyseItem;
import com.obrerex.hair.hair.presenter.HairStyleAnalysePresenter;
import com.obrerex.hair.injector.commpents.DaggerMainComponent;
import com.obrerex.hair.injector.module.MainModule;
import com.obrerex.hair.main.ui.activity.YKBaseActivity;
import com.obrerex.hair.util.DrawFaceUtil;

@Route(path = "/main/hairStyle/analysis")
public class HairStyleAnalyseActivity extends YKBaseActivity implements HairStyleAnalysePresenter.ImageResultUI {

    @Override
    protected IBaseUI getUI() {
        // getImageResultUI returns this activity, so the base class gets the activity itself as
        // its UI.
        return getImageResultUI();
    }

    @Override
    public void initInjector() {
        // Builds the Dagger component and injects this activity; the presenter is set through the
        // members injector.
        DaggerMainComponent.builder().mainModule(new MainModule()).build().inject(this);
    }

    @Override
    public void initView() {
        mTabListStr = new String[]{getString(R.string.tab_face_analysis), getString(R.string.tab_hair_analysis), getString(R.string.tab_facial_features)};
        // Must run before imageUrl and analyseItem are read below; until then both fields are
        // null.
        ARouter.getInstance().inject(this);
        mTopBar.setTitle(getString(R.string.title_facial_features));
        // Tabs are added in the order of mTabListStr, so positions 0, 1 and 2 match the position
        // checks in the listener.
        for (int i = 0; i < mTabListStr.length; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(mTabListStr[i]));
        }
        // With no image URL nothing is drawn, and faceBitmap stays null.
        if (!TextUtils.isEmpty(imageUrl)) {
            faceBitmap = DrawFaceUtil.drawFaceStyleLine(imageUrl, analyseItem);
            imgCirclePhoto.setImageBitmap(faceBitmap);
        }
        mTabLayout.setOnTabSelectedListener(tabSelectedListener);
        // The first tab's plain name is shown here; addEvent replaces it with the face title when
        // one exists.
        mTabTitle.setText(mTabListStr[0]);
    }

    XTabLayout.OnTabSelectedListener tabSelectedListener = new XTabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(XTabLayout.Tab tab) {
            // The tab name is set first and stays when the section is missing or has an empty
            // title; in that case the text and the image keep whatever the previous tab showed.
            mTabTitle.setText(mTabListStr[tab.getPosition()]);
            if (tab.getPosition() == 0) {
                if (analyseItem.getFace() != null && !TextUtils.isEmpty(analyseItem.getFace().getTitle())) {
                    mTabTitle.setText(analyseItem.getFace().getTitle());
                    mTvAnalysis.setText(analyseItem.getFace().getContent());
                    imgCirclePhoto.setImageBitmap(faceBitmap);
                }
            } else if (tab.getPosition() == 1) {
                if (analyseItem.getHairline() != null && !TextUtils.isEmpty(analyseItem.getHairline().getTitle())) {
                    mTabTitle.setText(analyseItem.getHairline().getTitle());
                    mTvAnalysis.setText(analyseItem.getHairline().getContent());
                    // Drawn on first selection and then cached: switching tabs 0, 1, 0, 1 draws
                    // the hairline bitmap only once.
                    if (hairlineBitmap == null) {
                        hairlineBitmap = DrawFaceUtil.drawHairStyleLine(imageUrl, analyseItem);
                    }
                    imgCirclePhoto.setImageBitmap(hairlineBitmap);
                }
            } else if (tab.getPosition() == 2) {
                if (analyseItem.getWuguan() != null && !TextUtils.isEmpty(analyseItem.getWuguan().getTitle())) {
                    mTabTitle.setText(analyseItem.getWuguan().getTitle());
                    mTvAnalysis.setText(analyseItem.getWuguan().getContent());
                    if (wuguanBitmap == null) {
                        wuguanBitmap = DrawFaceUtil.drawWuguanStyleLine(imageUrl, analyseItem);
                    }
                    imgCirclePhoto.setImageBitmap(wuguanBitmap);
                }
            }
        }

        @Override
        public void onTabUnselected(XTabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(XTabLayout.Tab tab) {

        }
    };

    @Override
    public void addEvent() {
        // Lets long analysis text scroll inside the text view.
        mTvAnalysis.setMovementMethod(new ScrollingMovementMethod());
        LogUtils.d("HairStyleAnalyseActivity", "" + analyseItem.getFace());
        // Same check as tab 0 in the listener; the face image itself was already set in initView.
        if (analyseItem.getFace() != null && !TextUtils.isEmpty(analyseItem.getFace().getTitle())) {
            mTabTitle.setText(analyseItem.getFace().getTitle());
            mTvAnalysis.setText(analyseItem.getFace().getContent());
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_hair_style_analyse;
    }

    @OnClick(R.id.btn_change_hair)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_change_hair:
                // Passes on the same image URL and analysis item under the keys this activity
                // reads, "imageUrl" and "iAnalyseItem".
                ARouter.getInstance().build("/main/hairStyle/change").withString("imageUrl", imageUrl)
                        .withSerializable("iAnalyseItem", this.analyseItem)
                        .navigation();
                break;
        }
    }

    protected HairStyleAnalysePresenter.ImageResultUI getImageResultUI() {
        return this;
    }

    /**
     * Overlay bitmaps, one per tab: the face one is drawn in initView, the other two on first tab
     * selection.
     */
    private Bitmap faceBitmap;
    private Bitmap hairlineBitmap;
    private Bitmap wuguanBitmap;
    private String[] mTabListStr;

    @BindView(R.id.tab_layout)
    XTabLayout mTabLayout;

    @BindView(R.id.img_circle_photo)
    ImageView imgCirclePhoto;

    /**
     * Filled from the intent extra of this name when initView calls ARouter's inject.
     */
    @Autowired(name = "iAnalyseItem")
    HairStyleIAnalyseItem analyseItem;

    @Autowired(name = "imageUrl")
    String imageUrl;

    @BindView(R.id.btn_change_hair)
    AppCompatButton mBtnChangeHair;

    @BindView(R.id.tv_analysis)
    AppCompatTextView mTvAnalysis;

    @BindView(R.id.tv_tab_title)
    AppCompatTextView mTabTitle;

}
