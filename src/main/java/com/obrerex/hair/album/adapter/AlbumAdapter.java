/*
 * Binds each album item to a list row: the item's file path is loaded as a rounded image, and a
 * marker icon shows as checked or empty depending on the item's selected flag.
 */
package com.obrerex.hair.album.adapter;

import android.graphics.BitmapFactory;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obrerex.hair.R;
import com.obrerex.hair.album.model.IAIbum;
import com.obrerex.hair.base.util.ImageLoaderUtil;

import java.util.List;

public class AlbumAdapter extends BaseQuickAdapter {

    public AlbumAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        // The list is untyped, so every element must be an IAIbum or this cast throws
        // ClassCastException.
        bindAlbumItem(baseViewHolder, (IAIbum) o);
    }

    protected void bindAlbumItem(BaseViewHolder baseViewHolder, IAIbum iaIbum) {
        ImageView iv_album = baseViewHolder.getView(R.id.iv_album);
        ImageLoaderUtil.loadImageViewToRound(mContext, iaIbum.getFilePath(), iv_album);

        ImageView iv_album_right = baseViewHolder.getView(R.id.iv_album_right);
        // Both branches set an image because rows are recycled; setting only one would leave a
        // stale icon from an earlier item.
        if (iaIbum.isSelected()) {
            iv_album_right.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_circle_right));
        } else {
            iv_album_right.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_circle_no));
        }

    }

}
