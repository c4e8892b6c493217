/*
 * Home screen that hides the base top bar, binds four tappable views and a camera button, and
 * sends each tap either to an ARouter path or to a numbered permission request on MainPresenter.
 * Dagger fills in the presenter through initInjector. During setup, addEvent asks the presenter
 * for permissions and then calls userSign. Back presses go through a two-press exit guard that
 * keeps the time of the last hinted press in mExitTime.
 */
package com.obrerex.hair.main.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obrerex.hair.R;
import com.obrerex.hair.base.mvp.IBaseUI;
import com.obrerex.hair.injector.commpents.DaggerMainComponent;
import com.obrerex.hair.injector.module.MainModule;
import com.obrerex.hair.main.presenter.MainPresenter;
import com.obrerex.hair.wigdet.YKToast;

/**
 * 功能：主页面
 */
public class MainActivity extends AppBaseActivity implements MainPresenter.MainUI {
    @BindView(R.id.iv_home)
    ImageView mIvHome;
    @BindView(R.id.iv_message)
    ImageView mIvMessage;
    @BindView(R.id.layout_top)
    RelativeLayout mLayoutTop;
    @BindView(R.id.linear_hairdressing)
    LinearLayout mLinearHairdressing;
    @BindView(R.id.linear_hairing)
    LinearLayout mLinearHairing;
    @BindView(R.id.btn_camera_size)
    AppCompatButton mBtnCameraSize;

    /**
     * Time in milliseconds of the last back press that showed the exit hint. Zero means there has
     * been none yet, so the first press always shows the hint.
     */
    private long mExitTime = 0;

    @Override
    protected IBaseUI getUI() {
        return getMainUI();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When an existing task is reordered to the front, this new instance is dropped so the one
        // already running is kept instead of a duplicate.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

    }

    @Override
    public void initInjector() {
        DaggerMainComponent.builder()
                .mainModule(new MainModule())
                .build()
                .inject(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        mTopBar.setVisibility(View.GONE);
    }

    @Override
    public void addEvent() {
        super.addEvent();

        ((MainPresenter) presenter).requestPermissions();

        // The camera button gets a plain listener here because its id is not in the @OnClick list
        // below.
        mBtnCameraSize.setOnClickListener(view -> openHairCheck());

        ((MainPresenter) getPresenter()).userSign();

    }

    @OnClick({R.id.iv_home, R.id.iv_message, R.id.linear_hairdressing, R.id.linear_hairing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_message:
                ARouter.getInstance().build("/main/user/message").navigation();
                break;
            case R.id.iv_home:
                ARouter.getInstance().build("/main/user/index").navigation();
                break;
            case R.id.linear_hairdressing:
                ((MainPresenter) getPresenter()).requestPermissionsExt(1);
                break;
            case R.id.linear_hairing:
                ((MainPresenter) getPresenter()).requestPermissionsExt(2);
                break;

            default:
                break;
        }
    }

    private void openHairCheck() {
        ARouter.getInstance().build("/main/hairCheck").navigation();
    }


    @Override
    public void onBackPressed() {
        _exit();
    }

    private void _exit() {
        // Example: a press at t=10000 with mExitTime 0 shows the hint and stores 10000. A second
        // press at 11500 is within 2000 ms and exits, while one at 12500 shows the hint again.
        if (System.currentTimeMillis() - mExitTime > 2000) {
            YKToast.defaultMakeText(this, getString(R.string.app_exit_again)).show();
            mExitTime = System.currentTimeMillis();
        } else {
            System.exit(0);
            finish();
        }
    }

    /**
     * Starts this screen from any activity with a plain explicit intent that carries no extras.
     */
    public static void startTargetActivity(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Returns this activity as the view interface that getUI hands to the base class.
     */
    protected MainPresenter.MainUI getMainUI() {
        return this;
    }
}
