/*
 * Performs the same two-bar color mixing as HairColorDIY2Fragment, but for a
 * HairStyleChangeActivity host and with a shorter request path. The bars and the preview circle
 * behave the same way. The change button sends the static mImageId and the circle's hex color to
 * the presenter without checking the balance first. On success, updateHairSwapOK keeps only the
 * image URL in the host's mSwapImageUrl, loads it into the host's photo view and posts the new
 * balance on EventBus.
 */
package com.obrerex.hair.hair.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.obrerex.hair.R;
import com.obrerex.hair.base.mvp.BaseFragment;
import com.obrerex.hair.base.mvp.IBaseUI;
import com.obrerex.hair.base.util.ColorUtil;
import com.obrerex.hair.base.util.ImageLoaderUtil;
import com.obrerex.hair.base.widget.CircleView;
import com.obrerex.hair.base.widget.seek.YKSeekBar;
import com.obrerex.hair.base.widget.seek.YKSeekBar2;
import com.obrerex.hair.hair.helper.DIYColorHelper;
import com.obrerex.hair.hair.model.ChangeResultItem;
import com.obrerex.hair.hair.presenter.HairColorDIYPresenter;
import com.obrerex.hair.injector.commpents.DaggerMainComponent;
import com.obrerex.hair.injector.module.MainModule;
import com.obrerex.hair.main.ui.activity.HairStyleChangeActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 展示自定发色的fg
 */
public class HairColorDIYFragment extends BaseFragment implements HairColorDIYPresenter.HairColorDIYUI {

    @BindView(R.id.tv_rgb)
    TextView mTvRgb;

    @BindView(R.id.iv_hair_circle)
    CircleView mCircleView;
    @BindView(R.id.btn_charge)
    AppCompatTextView mBtnChange;

    @BindView(R.id.k_sb)
    YKSeekBar ykSeekBar;
    @BindView(R.id.k_sb_2)
    YKSeekBar2 ykSeekBar2;
    /**
     * Host activity, cast in initListeners; any other host makes the cast throw
     * ClassCastException.
     */
    HairStyleChangeActivity styleChangeActivity;


    //发色原图的ID
    public static String mImageId;


    @Override
    protected IBaseUI getUI() {
        return getHairColorUI();
    }

    @Override
    protected void initInjector() {
        // Builds a new component and injects the presenter through
        // HairColorDIYFragment_MembersInjector.
        DaggerMainComponent.builder().mainModule(new MainModule()).build().inject(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_hair_color_diy, container, false);
    }

    @Override
    protected void initListeners() {
        styleChangeActivity = (HairStyleChangeActivity) getActivity();

        // Moving the color bar recolors the second bar and recomputes the circle and its label
        // from the new color and the second bar's current point.
        ykSeekBar.setmSeekProgressLisenter((color) -> {
            ykSeekBar2.setCurrentColor(YKSeekBar2.toHexEncoding(color));

            int color2 = DIYColorHelper.covent(ColorUtil.int2Rgb(color), ykSeekBar2.getmProgressPoint());
            // The alpha digits are point*255 truncated to an int, in lowercase hex. For example,
            // point 0.25 gives 63.75, then 63, written "3f", inserted after each '#'.
            String textString = ColorUtil.int2Hex2(color).replace("#", "#" + String.format("%02x", (int) (ykSeekBar2.getmProgressPoint() * 255)));
            mCircleView.setColorValue(color2, textString);
        });
        // Starts at the middle of the color bar and fills the second bar and the circle directly,
        // so the circle shows a color on first display.
        ykSeekBar.setColorSelected(ykSeekBar.getColor(0.5f));
        ykSeekBar2.setCurrentColor(YKSeekBar.toHexEncoding(ykSeekBar.getColor(0.5f)));

        int color2 = DIYColorHelper.covent(ColorUtil.int2Rgb(ykSeekBar.getColor(0.5f)), ykSeekBar2.getmProgressPoint());
        String textString = ColorUtil.int2Hex2(ykSeekBar.getColorSelected()).replace("#", "#" + String.format("%02x", (int) (ykSeekBar2.getmProgressPoint() * 255)));
        mCircleView.setColorValue(color2, textString);
        // Moving the second bar keeps the selected color and only recomputes the circle for the
        // new point.
        ykSeekBar2.setmSeekProgressLisenter((point) -> {
            int color3 = DIYColorHelper.covent(ColorUtil.int2Rgb(ykSeekBar.getColorSelected()), point);
            String textString2 = ColorUtil.int2Hex2(ykSeekBar.getColorSelected()).replace("#", "#" + String.format("%02x", (int) (point * 255)));
            mCircleView.setColorValue(color3, textString2);
        });


        // mImageId is static, so it is shared by every instance; whatever value it holds at the
        // press is sent, null included.
        mBtnChange.setOnClickListener(view -> {
            ((HairColorDIYPresenter) getPresenter()).hairColorChange(mImageId, mCircleView.getColorHex());
        });
    }

    @Override
    public void updateHairSwapOK(ChangeResultItem changeResult) {
        // A null result, or one without an image URL, leaves the host unchanged.
        if (changeResult != null && !TextUtils.isEmpty(changeResult.getImageUrl())) {
            // Only the URL is kept on the host, whereas HairColorDIY2Fragment keeps the whole
            // result item.
            styleChangeActivity.mSwapImageUrl = changeResult.getImageUrl();
            ImageLoaderUtil.loadImageView(styleChangeActivity, changeResult.getImageUrl(), styleChangeActivity.mIvUserPhoto, new ImageLoaderUtil.ImageLoaderListener() {
                @Override
                public void onImageLoaderListener(Bitmap bitmap) {
                    dismissProgressDialog();
                }
            });
            //同步余额
            EventBus.getDefault().post(changeResult.getIntegral());
        }
    }

    /**
     * getUI returns whatever this method returns; here the fragment itself receives the
     * presenter's callbacks.
     */
    protected HairColorDIYPresenter.HairColorDIYUI getHairColorUI() {
        return this;
    }

}
