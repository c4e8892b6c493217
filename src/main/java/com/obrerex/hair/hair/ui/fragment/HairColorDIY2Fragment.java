/*
 * Lets the user mix a hair color from two bars and applies it to the photo held by the host
 * HairColorChangeActivity. The first bar picks a color and the second a point; DIYColorHelper
 * derives the final color from both, and the point also sets the alpha digits of the hex label,
 * and both feed the preview circle. The change button checks the user's integral balance, then
 * asks the presenter to recolor the host's current origin image with the circle's hex color. On
 * success, updateHairSwapOK stores the result on the host, loads it into the host's photo view and
 * posts the new balance on EventBus. initListeners needs the views already bound, since it reads
 * the bars and casts the host.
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
import com.obrerex.hair.account.manager.YUserManager;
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
import com.obrerex.hair.main.ui.activity.HairColorChangeActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 发色风格fg
 */
public class HairColorDIY2Fragment extends BaseFragment implements HairColorDIYPresenter.HairColorDIYUI {

    @BindView(R.id.tv_rgb)
    TextView mTvRgb;

    @BindView(R.id.iv_hair_circle)
    CircleView mCircleView;

    @BindView(R.id.k_sb)
    YKSeekBar ykSeekBar;
    @BindView(R.id.k_sb_2)
    YKSeekBar2 ykSeekBar2;
    @BindView(R.id.btn_change)
    AppCompatTextView btnChange;
    /**
     * Host activity, set in initListeners. The cast throws ClassCastException if this fragment is
     * placed in any other activity.
     */
    HairColorChangeActivity colorChangeActivity;
    /**
     * Origin image id sent to the presenter. It is read from the host's mChangeResultItem and
     * stays null while that item is null.
     */
    private String mOriginImageId;


    @Override
    protected IBaseUI getUI() {
        return getHairColorUI();
    }

    @Override
    protected void initInjector() {
        // Builds a new component and injects the presenter into this fragment through
        // HairColorDIY2Fragment_MembersInjector.
        DaggerMainComponent.builder().mainModule(new MainModule()).build().inject(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_hair_color_diy2, container, false);
    }

    @Override
    protected void initListeners() {
        colorChangeActivity = (HairColorChangeActivity) getActivity();
        if (colorChangeActivity.mChangeResultItem != null) {
            mOriginImageId = colorChangeActivity.mChangeResultItem.getOriginId();
        }
        // Moving the color bar repaints the second bar with the new color and recomputes the
        // circle from that color and the second bar's current point.
        ykSeekBar.setmSeekProgressLisenter(color -> {
            ykSeekBar2.setCurrentColor(YKSeekBar2.toHexEncoding(color));
            int color2 = DIYColorHelper.covent(ColorUtil.int2Rgb(color), ykSeekBar2.getmProgressPoint());
            // The two digits are point*255 truncated to an int and written in lowercase hex after
            // each '#'. For example, point 0.5 gives 127, written "7f", and point 1.0 gives "ff".
            String textString = ColorUtil.int2Hex2(color).replace("#", "#" + String.format("%02x", (int) (ykSeekBar2.getmProgressPoint() * 255)));
            mCircleView.setColorValue(color2, textString);
        });
        // Starts at the middle of the color bar and fills the second bar and the circle directly,
        // so the circle shows a color before the user touches either bar.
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

        btnChange.setOnClickListener(view -> {
            // An empty or non-positive balance opens the host's top-up prompt instead of sending a
            // request. A balance that is not an integer makes Integer.valueOf throw
            // NumberFormatException.
            if (TextUtils.isEmpty(YUserManager.getInstance().getMUserModel().getIntegral()) ||
                    Integer.valueOf(YUserManager.getInstance().getMUserModel().getIntegral()) <= 0) {
                colorChangeActivity.moneyTipAction();
            } else {
                // The id is read again at click time because updateHairSwapOK replaces the host's
                // mChangeResultItem. When there is no item, nothing is sent.
                if (colorChangeActivity.mChangeResultItem != null) {
                    mOriginImageId = colorChangeActivity.mChangeResultItem.getOriginId();
                    ((HairColorDIYPresenter) getPresenter()).hairColorChange(mOriginImageId, mCircleView.getColorHex());
                }
            }
        });
    }

    @Override
    public void updateHairSwapOK(ChangeResultItem changeResult) {
        // A null result, or one without an image URL, changes nothing on the host.
        if (changeResult != null && !TextUtils.isEmpty(changeResult.getImageUrl())) {
            colorChangeActivity.mChangeResultItem = changeResult;
            ImageLoaderUtil.loadImageView(colorChangeActivity, changeResult.getImageUrl(), colorChangeActivity.mIvUserPhoto, new ImageLoaderUtil.ImageLoaderListener() {
                @Override
                public void onImageLoaderListener(Bitmap bitmap) {
                    // The progress dialog is closed in the image loader's callback, after the new
                    // image has loaded.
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
