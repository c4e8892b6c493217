/*
 * Detail screen for a hair style or a hair color, chosen by flag. A value of "1" shows the style
 * title with the tag layout; "2" shows the color title with the tag layout hidden. initView
 * injects the intent extras. addEvent installs an empty tag adapter and asks the presenter for
 * details by the item's uuid, and updateSuccess then fills in the image, experience count, title
 * and category tags. Favourite toggling goes through the presenter, and favState and the icon
 * change only in the presenter callbacks. Share and immediate-use open other routes.
 */
package com.obrerex.hair.hair.ui.activity;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obrerex.hair.R;
import com.obrerex.hair.account.model.FavLabelItem;
import com.obrerex.hair.account.model.FavoritItem;
import com.obrerex.hair.account.model.HairImageItem;
import com.obrerex.hair.base.mvp.IBaseUI;
import com.obrerex.hair.base.util.ImageLoaderUtil;
import com.obrerex.hair.base.widget.RoundImageView;
import com.obrerex.hair.hair.presenter.HairStyleDetailPresenter;
import com.obrerex.hair.injector.commpents.DaggerMainComponent;
import com.obrerex.hair.injector.module.MainModule;
import com.obrerex.hair.main.ui.activity.YKBaseActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/main/hairStyle/detail")
public class HairStyleDetailActivity extends YKBaseActivity implements HairStyleDetailPresenter.HairStyleDetailUI {
    /**
     * Supplied by ARouter injection. Its uuid drives the detail request, and its image URL is the
     * share fallback until details load.
     */
    @Autowired(name = "hairStyleItem")
    HairImageItem hairStyleItem;


    @BindView(R.id.iv_photo)
    RoundImageView mImagePhoto;
    @BindView(R.id.tv_label)
    AppCompatTextView mTvLabel;
    @BindView(R.id.tv_amount)
    AppCompatTextView mTvAmount;
    @BindView(R.id.btn_fav)
    ImageView mBtnFavr;
    @BindView(R.id.btn_share)
    ImageView mBtnShared;
    @BindView(R.id.tfl_layout)
    TagFlowLayout mFlowLayout;
    @BindView(R.id.btn_immediate_use)
    AppCompatButton mbtnImediate;

    /**
     * Empty backing list for the placeholder tag adapter set in addEvent.
     */
    private List<String> mLabelStr;
    /**
     * Null until updateSuccess receives a non-null item; cancelFav and shareAction check it before
     * use.
     */
    private FavoritItem mFavoritItem;
    /**
     * Starts at 1, so the first tap on the favourite button requests a cancel.
     */
    int favState = 1;//1已收藏，0未收藏

    /**
     * Any value other than "1" or "2" leaves the title and tag layout as the layout file defines
     * them, and makes the immediate-use button do nothing.
     */
    @Autowired(name = "flag")
    String flag = "";

    @Override
    protected IBaseUI getBaseUI() {
        return getDetailUI();
    }

    @Override
    public void initInjector() {
        DaggerMainComponent.builder()
                .mainModule(new MainModule())
                .build()
                .inject(this);
    }

    @Override
    public void initView() {
        // Injection must come before the flag checks below.
        ARouter.getInstance().inject(this);
        if (flag.equals("1")) {
            mTopBar.setTitle("发型详情");
            mFlowLayout.setVisibility(View.VISIBLE);
            mTvLabel.setText("标签");
            // The style view shows a fixed label at 15sp. The color view uses 25sp, and
            // updateSuccess later sets its label to the item's title.
            mTvLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        } else if (flag.equals("2")) {
            mTopBar.setTitle("发色详情");
            mFlowLayout.setVisibility(View.INVISIBLE);
            mTvLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
        }
    }

    @Override
    public void addEvent() {
        mLabelStr = new ArrayList<>();
        // A placeholder adapter gives the tag layout an adapter before the details arrive;
        // updateSuccess replaces it only when categories exist.
        mFlowLayout.setAdapter(new TagAdapter<String>(mLabelStr) {
            @Override
            public View getView(FlowLayout parent, int position, String item) {
                // Each tag is inflated from layout_flow_label without attaching it to mFlowLayout,
                // so the returned view can be added by the adapter's caller.
                TextView tv = (TextView) LayoutInflater.from(HairStyleDetailActivity.this).inflate(
                        R.layout.layout_flow_label, mFlowLayout, false);
                tv.setText(item);
                return tv;
            }
        });

        ((HairStyleDetailPresenter) getPresenter()).loadFavDetail(hairStyleItem.getUuid());
    }

    @OnClick({R.id.btn_fav, R.id.btn_immediate_use, R.id.btn_share})
    public void onViewClicked(View pView) {
        switch (pView.getId()) {
            case R.id.btn_immediate_use:
                // Style items open the hair-style entry route, and color items open the hair-color
                // entry route.
                if ("1".equals(flag)) {
                    ARouter.getInstance()
                            .build("/main/hairStyle/index2")
                            .navigation(this);
                } else if ("2".equals(flag)) {
                    ARouter.getInstance()
                            .build("/main/hairColor/index2")
                            .navigation(this);
                }

                break;
            case R.id.btn_fav:
                // The request is picked from the current favState, and the state itself flips only
                // when the presenter confirms.
                if (favState == 1) {
                    cancelFav();
                } else if (favState == 0) {
                    addFave();
                }
                break;
            case R.id.btn_share:
                shareAction();
                break;
            default:
                break;
        }
    }


    @Override
    public void updateSuccess(FavoritItem pItem) {
        if (pItem != null) {
            mFavoritItem = pItem;
            ImageLoaderUtil.loadImageView(this, mFavoritItem.getImageUrl(), mImagePhoto, null);
            // Inserts the experience count into the txt_user_person_amount format string.
            String lsAmountStr = String.format(getString(R.string.txt_user_person_amount), pItem.getExperience());
            mTvAmount.setText(lsAmountStr);
            // Only color details copy their title into the label; style details keep the fixed
            // label text.
            if (flag.equals("2")) {
                mTvLabel.setText(pItem.getTitle());
            }
        }

        // Tags are replaced only when the item has at least one category; otherwise the
        // placeholder adapter stays.
        if (pItem != null && pItem.getCategories() != null && pItem.getCategories().size() > 0) {
            mFlowLayout.setAdapter(new TagAdapter<FavLabelItem>(pItem.getCategories()) {
                @Override
                public View getView(FlowLayout parent, int position, FavLabelItem item) {
                    TextView tv = (TextView) LayoutInflater.from(HairStyleDetailActivity.this).inflate(
                            R.layout.layout_flow_label, mFlowLayout, false);
                    tv.setText(item.getName());
                    return tv;
                }
            });
        }
    }


    private void shareAction() {
        // Before details load, the share screen gets the injected item's image and an experience
        // value of 0.
        ARouter.getInstance().build("/main/share/index")
                .withString("imageUrl", mFavoritItem != null ? mFavoritItem.getImageUrl() : hairStyleItem.getImageUrl())
                .withInt("experience", mFavoritItem != null ? mFavoritItem.getExperience() : 0)
                .withString("flag", flag)
                .navigation(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_hair_style_detail;
    }

    protected HairStyleDetailPresenter.HairStyleDetailUI getDetailUI() {
        return this;
    }

    /**
     * 取消收藏
     */
    private void cancelFav() {
        // Without loaded details there is no favourite uuid, so the tap does nothing.
        if (mFavoritItem != null) {
            ((HairStyleDetailPresenter) getPresenter()).cancelFav(mFavoritItem.getUuid());
        }
    }

    /**
     * favState becomes 1 only in addFavOK, as cancelling sets 0 only in cancelFavOK.
     */
    private void addFave() {
        ((HairStyleDetailPresenter) getPresenter()).addFav(mFavoritItem.getUuid());
    }

    /**
     * Called by the presenter after a successful cancel; the next tap on the button requests an
     * add.
     */
    @Override
    public void cancelFavOK() {
        favState = 0;
        mBtnFavr.setImageResource(R.mipmap.ic_fav);
    }

    /**
     * Called after a successful add; the next tap on the button requests a cancel.
     */
    @Override
    public void addFavOK() {
        favState = 1;
        mBtnFavr.setImageResource(R.mipmap.ic_fav_yes);
    }

}
