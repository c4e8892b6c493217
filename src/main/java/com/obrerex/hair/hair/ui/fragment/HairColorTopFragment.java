/*
 * Shows hair colors in a four-column grid inside a HairStyleChangeActivity and recolors the
 * activity's current photo with the tapped color. Colors load through the presenter in initData
 * and are appended in loadHairColorSuccess. A tap checks the user's integral balance, selects the
 * color and requests a change, and changeColorSuccess puts the new image on the activity's photo
 * view. Between initData and onDestroy the fragment listens on the default EventBus for an event
 * that clears the selection.
 */
package com.obrerex.hair.hair.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obrerex.hair.R;
import com.obrerex.hair.account.manager.YUserManager;
import com.obrerex.hair.base.mvp.BaseFragment;
import com.obrerex.hair.base.mvp.IBaseUI;
import com.obrerex.hair.base.util.ImageLoaderUtil;
import com.obrerex.hair.hair.adapter.HairColorTopAdapter;
import com.obrerex.hair.hair.model.ChangeResultItem;
import com.obrerex.hair.hair.model.HairColorItem;
import com.obrerex.hair.hair.presenter.HairColorTopPresenter;
import com.obrerex.hair.injector.commpents.DaggerMainComponent;
import com.obrerex.hair.injector.module.MainModule;
import com.obrerex.hair.main.ui.activity.HairStyleChangeActivity;
import com.obrerex.hair.main.ui.dialog.ChargeFragment;
import com.obrerex.hair.share.model.YBusEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HairColorTopFragment extends BaseFragment implements
        HairColorTopPresenter.HairColorTopUI {
  @BindView(R.id.rv_hair_color_top) RecyclerView mRecycleView;
  /**
   * Host activity, set in initData; it is read for the image id to recolor and given the new image
   * URL.
   */
  HairStyleChangeActivity activity;

  private List<HairColorItem> mDatas;
  private HairColorTopAdapter mHairColorTopAdapter;

  @Override protected IBaseUI getUI() {
    return getHairColorTopUI();
  }

  @Override protected void initInjector() {
    DaggerMainComponent.builder().mainModule(new MainModule()).build().inject(this);
  }

  @Override protected void initViews() {
    super.initViews();
    // The adapter displays mDatas and the click listener indexes it by position, so the two must
    // stay the same list.
    mDatas = new ArrayList<>();
    mHairColorTopAdapter = new HairColorTopAdapter(R.layout.layout_haircolor_top_item, mDatas);
    GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
    mRecycleView.setLayoutManager(gridLayoutManager);
    mRecycleView.setAdapter(mHairColorTopAdapter);
  }

  @Override protected void initData() {
    // Throws ClassCastException unless the host is a HairStyleChangeActivity.
    activity = (HairStyleChangeActivity) getActivity();
    ((HairColorTopPresenter) getPresenter()).loadHairColors();

    mHairColorTopAdapter.notifyDataSetChanged();
    mHairColorTopAdapter.setOnItemClickListener(itemClickListener);
    EventBus.getDefault().register(this);
  }

  @Override protected View createView(LayoutInflater inflater, ViewGroup container,
                                      Bundle savedInstanceState) {
    return LayoutInflater.from(getContext()).inflate(R.layout.fragment_hair_color_top, container,
            false);
  }

  @Override public void loadHairColorSuccess(List<HairColorItem> hairColorItems) {
    // Null or empty results change nothing; each non-empty result is appended after any colors
    // already shown.
    if (hairColorItems != null && hairColorItems.size() > 0) {
      List<HairColorItem> mds = new ArrayList<>();
      mds.addAll(hairColorItems);

      mHairColorTopAdapter.addData(mds);
      mHairColorTopAdapter.notifyDataSetChanged();
    }
  }

  @Override public void changeColorSuccess(ChangeResultItem changeResultItem) {
    if (changeResultItem != null && !TextUtils.isEmpty(changeResultItem.getImageUrl())) {
      // Stores the new image URL on the activity and resets its favourite button to the ic_fav
      // icon before loading the image; the progress dialog closes once loading reports back.
      activity.mSwapImageUrl = changeResultItem.getImageUrl();
      activity.mBtnFav.setImageResource(R.mipmap.ic_fav);
      ImageLoaderUtil.loadImageView(activity, changeResultItem.getImageUrl(),
              activity.mIvUserPhoto, new ImageLoaderUtil.ImageLoaderListener() {
                @Override public void onImageLoaderListener(Bitmap mBitmap) {
                  dismissProgressDialog();
                }
              });

      // Posts the integral value itself, so it reaches subscribers of that value's type.
      EventBus.getDefault().post(changeResultItem.getIntegral());
    }
  }

  BaseQuickAdapter.OnItemClickListener itemClickListener = new BaseQuickAdapter.OnItemClickListener() {
    @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
      // A missing or non-positive balance opens the charge dialog; a non-numeric one makes
      // Integer.valueOf throw NumberFormatException.
      if (TextUtils.isEmpty(YUserManager.getInstance().getMUserModel().getIntegral())
              || Integer.valueOf(YUserManager.getInstance().getMUserModel().getIntegral()) <= 0) {
        moneyTipAction();
      } else {
        HairColorItem hairColorItem = mDatas.get(position);

        //代表点击的是相同的，则不触发任何效果
        if (hairColorItem.isSelected()) {
          return;
        }

        ImageView ivThumb = view.findViewById(R.id.iv_thumb);
        RelativeLayout rl_mask = view.findViewById(R.id.iv_mask);
        // Always false here, since a selected item returned above; the loop then clears every
        // item, and the tapped one ends up selected with its mask shown.
        boolean selected = hairColorItem.isSelected();

        //循环去掉所有被选中的项
        for (int i = 0; i < mDatas.size(); i++) {
          // Only items that have been shown in a cell have a mask.
          if (mDatas.get(i).getIvThumb() != null) {
            mDatas.get(i).getIvThumb().setVisibility(View.GONE);
          }
          mDatas.get(i).setSelected(false);
        }
        //未选中时显示遮罩层
        if (!selected) {
          rl_mask.setVisibility(View.VISIBLE);
        } else {
          rl_mask.setVisibility(View.GONE);
        }
        //如果已经选择则，取消遮罩及其他选中项
        hairColorItem.setSelected(!selected);

        if (hairColorItem.isSelected()) {
          // Picks the image to recolor: the last change result if there is one, otherwise the
          // analysed image when its id is non-empty. With neither, the item stays selected but no
          // request is sent.
          if (activity.mChangeResultItem != null) {
            ((HairColorTopPresenter) getPresenter()).hairColorChange(null,
                    activity.mChangeResultItem.getImageId(),
                    hairColorItem.getId() + "");
          } else if (activity.hairStyleIAnalyseItem != null && !TextUtils.isEmpty(
                  activity.hairStyleIAnalyseItem.getImageId())) {
            ((HairColorTopPresenter) getPresenter()).hairColorChange(null,
                    activity.hairStyleIAnalyseItem.getImageId(),
                    hairColorItem.getId() + "");
          }
        }
      }
    }
  };

  @Override public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  private void moneyTipAction() {
    ChargeFragment fragment = new ChargeFragment();
    fragment.show(getChildFragmentManager(), ChargeFragment.class.getSimpleName());
  }

  @Subscribe public void clearSelectedColor(YBusEvent busEvent) {
    // Only type "100001" clears the selection. Every item is deselected and the grid redrawn, so
    // the next tap on any color sends a request again.
    if (busEvent != null && busEvent.eventType.equals("100001")) {
      List<HairColorItem> hairColorItems = mHairColorTopAdapter.getData();
      for (int i = 0; i < hairColorItems.size(); i++) {
        hairColorItems.get(i).setSelected(false);
      }

      mHairColorTopAdapter.notifyDataSetChanged();
    }
  }

  /**
   * Returned by getUI, so presenter callbacks land in this fragment.
   */
  protected HairColorTopPresenter.HairColorTopUI getHairColorTopUI() {
    return this;
  }
}
