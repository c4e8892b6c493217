/*
 * Shows the phone's album in a four-column grid and lets the user mark one picture. Confirming
 * sends its path to the hairstyle check route, or to the hair colour change route when the
 * position extra is "2", and then closes the screen. The presenter loads pictures asynchronously
 * and calls loadAlbumSuccess, which refills the list the adapter holds. Selection lives both in
 * the items' flags and in mSelectedAlbum, so both reset when the list is replaced.
 */
package com.obrerex.hair.album.ui;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obrerex.hair.R;
import com.obrerex.hair.album.adapter.AlbumAdapter;
import com.obrerex.hair.album.model.IAIbum;
import com.obrerex.hair.album.presenter.AlbumPresenter;
import com.obrerex.hair.injector.commpents.DaggerMainComponent;
import com.obrerex.hair.injector.module.MainModule;
import com.obrerex.hair.main.ui.activity.YKBaseActivity;
import com.obrerex.hair.wigdet.YKToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the album's pictures; the tapped one is marked, and confirming opens the photo check
 * (position "1", hairstyle flow) or the colour change (position "2") with its path.
 */
@Route(path = "/main/hairStyle/album")
public class AlbumActivity extends YKBaseActivity<AlbumPresenter, AlbumPresenter.AlbumUI> implements AlbumPresenter.AlbumUI {

    private RecyclerView mRecyclerView;
    private AlbumAdapter mAlbumAdapter;
    /**
     * The adapter shares this list by reference, so it is cleared and refilled in place rather
     * than reassigned.
     */
    private final List<IAIbum> mAlbumList = new ArrayList<>();
    /**
     * The currently marked picture; it is null before any tap and after each reload.
     */
    private IAIbum mSelectedAlbum;
    /**
     * The "position" extra: "1" from the hairstyle camera, "2" from the hair colour camera.
     */
    private String mPosition;

    @Override
    public void initInjector() {
        DaggerMainComponent.builder()
                .mainModule(new MainModule())
                .build()
                .inject(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_album;
    }

    @Override
    public void initView() {
        mTopBar.setTitle("相册");
        mPosition = getIntent().getStringExtra("position");
        mRecyclerView = findViewById(R.id.rv_album);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mAlbumAdapter = new AlbumAdapter(R.layout.layout_album_item, mAlbumList);
        mRecyclerView.setAdapter(mAlbumAdapter);
    }

    @Override
    public void addEvent() {
        // Single choice: tapping a picture moves the mark to it.
        mAlbumAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mSelectedAlbum != null) {
                mSelectedAlbum.setSelected(false);
            }
            // The adapter was built on this same list, so its position indexes mAlbumList
            // directly.
            mSelectedAlbum = mAlbumList.get(position);
            mSelectedAlbum.setSelected(true);
            // The whole grid is redrawn so both the old and the new mark update.
            mAlbumAdapter.notifyDataSetChanged();
        });
        findViewById(R.id.tv_confirm).setOnClickListener(v -> confirm());
        // Loading starts only after the listeners are in place, and results arrive later on the
        // main thread.
        getPresenter().loadAlbum();
    }

    private void confirm() {
        if (mSelectedAlbum == null || TextUtils.isEmpty(mSelectedAlbum.getFilePath())) {
            YKToast.defaultMakeText(this, "请选择一张照片").show();
            return;
        }
        // Any value other than "2", including a missing extra, takes the hairstyle check route.
        if ("2".equals(mPosition)) {
            ARouter.getInstance().build("/main/hairColor/change")
                    .withString("imageUrl", mSelectedAlbum.getFilePath())
                    .navigation();
        } else {
            ARouter.getInstance().build("/main/hairStyle/check")
                    .withString("imageUrl", mSelectedAlbum.getFilePath())
                    .navigation();
        }
        // Finishing here keeps the album out of the back stack once a picture is chosen.
        finish();
    }

    @Override
    public void loadAlbumSuccess(List<IAIbum> albumList) {
        // The old selection belongs to the replaced list, so it is dropped first; a null list
        // leaves the grid empty.
        mSelectedAlbum = null;
        mAlbumList.clear();
        if (albumList != null) {
            mAlbumList.addAll(albumList);
        }
        mAlbumAdapter.notifyDataSetChanged();
    }
}
