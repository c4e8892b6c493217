/*
 * Strip of up to three recent-image thumbnails and a close button, inflated from
 * layout_recent_image into this LinearLayout. Both setters first disable and hide all three slots,
 * then fill as many as the list holds. Each filled slot gets its item as the view tag, and the
 * container is widened to 80, 140 or 205 dp. onClick drops rapid repeat taps, sends thumbnail
 * clicks to the registered listener with the clicked view, and hides the strip on close.
 */
package com.obrerex.hair.wigdet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obrerex.hair.R;
import com.obrerex.hair.base.util.ImageLoaderUtil;
import com.obrerex.hair.base.util.NoDoubleClickUtils;
import com.obrerex.hair.base.util.PixelUtils;
import com.obrerex.hair.hair.model.RecentImageItem;

import java.util.List;

public class RecentUseImageLayout extends LinearLayout implements View.OnClickListener{

    private View mRootView;
    private Context mContext;

    /**
     * Container around the thumbnails; the setters resize its width to 80, 140 or 205 dp for one,
     * two or three images.
     */
    private RelativeLayout layout_index_1;
    private ImageView mIvRecentUser1;
    private ImageView mIvRecentUser2;
    private ImageView mIvRecentUser3;
    private ImageView mIvClose;
    private OnRecentClickListener mOnRecentClickListener;

    /**
     * Only the two- and three-argument constructors inflate the layout and look up the child
     * views, so the setters and click handling depend on one of them being used.
     */
    public RecentUseImageLayout(Context context) {
        super(context);
    }

    public RecentUseImageLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public RecentUseImageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;
        // Passing this as root attaches the inflated children to this layout, and the call then
        // returns this, so mRootView is the layout itself.
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.layout_recent_image,this);
        layout_index_1 = mRootView.findViewById(R.id.layout_index_1);
        mIvRecentUser1 = mRootView.findViewById(R.id.iv_recent_image_1);
        mIvRecentUser2 = mRootView.findViewById(R.id.iv_recent_image_2);
        mIvRecentUser3 = mRootView.findViewById(R.id.iv_recent_image_3);
        mIvClose = mRootView.findViewById(R.id.iv_close);

        // This class handles all four clicks and tells them apart by view id in onClick.
        mIvRecentUser1.setOnClickListener(this);
        mIvRecentUser2.setOnClickListener(this);
        mIvRecentUser3.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
    }

    /**
     * Shows RecentImageItem thumbnails. Each call first disables and hides all three slots, so
     * images from an earlier call never linger.
     */
    public void setRecentUsedImage(List<RecentImageItem> imageItems){

        mIvRecentUser1.setEnabled(false);
        mIvRecentUser2.setEnabled(false);
        mIvRecentUser3.setEnabled(false);

        mIvRecentUser1.setVisibility(GONE);
        mIvRecentUser2.setVisibility(GONE);
        mIvRecentUser3.setVisibility(GONE);

        // A list longer than three makes the strip visible but matches none of the branches below,
        // so every slot stays hidden and disabled.
        if(imageItems != null && imageItems.size() > 0){
            setVisibility(VISIBLE);
            if(imageItems.size() == 1){
                ImageLoaderUtil.loadImageView(mContext,imageItems.get(0).imageUrl,mIvRecentUser1,null);
                mIvRecentUser1.setEnabled(true);
                // The item itself is stored as the tag, so the click listener can read it back
                // from the view.
                mIvRecentUser1.setTag(imageItems.get(0));
                mIvRecentUser1.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = layout_index_1.getLayoutParams();
                layoutParams.width = PixelUtils.dp2px(mContext,80);
                layout_index_1.setLayoutParams(layoutParams);
            }
            if(imageItems.size() == 2){
                ImageLoaderUtil.loadImageView(mContext,imageItems.get(0).imageUrl,mIvRecentUser1,null);
                ImageLoaderUtil.loadImageView(mContext,imageItems.get(1).imageUrl,mIvRecentUser2,null);
                mIvRecentUser1.setEnabled(true);
                mIvRecentUser2.setEnabled(true);
                mIvRecentUser1.setTag(imageItems.get(0));
                mIvRecentUser2.setTag(imageItems.get(1));
                mIvRecentUser1.setVisibility(View.VISIBLE);
                mIvRecentUser2.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = layout_index_1.getLayoutParams();
                // Two thumbnails need a 140 dp container, up from 80 dp for one.
                layoutParams.width = PixelUtils.dp2px(mContext,140);
                layout_index_1.setLayoutParams(layoutParams);
            }
            if(imageItems.size() == 3){
                ImageLoaderUtil.loadImageView(mContext,imageItems.get(0).imageUrl,mIvRecentUser1);
                ImageLoaderUtil.loadImageView(mContext,imageItems.get(1).imageUrl,mIvRecentUser2);
                ImageLoaderUtil.loadImageView(mContext,imageItems.get(2).imageUrl,mIvRecentUser3);
                mIvRecentUser1.setEnabled(true);
                mIvRecentUser2.setEnabled(true);
                mIvRecentUser3.setEnabled(true);
                mIvRecentUser1.setTag(imageItems.get(0));
                mIvRecentUser2.setTag(imageItems.get(1));
                mIvRecentUser3.setTag(imageItems.get(2));
                mIvRecentUser1.setVisibility(View.VISIBLE);
                mIvRecentUser2.setVisibility(View.VISIBLE);
                mIvRecentUser3.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = layout_index_1.getLayoutParams();
                // Three thumbnails need 205 dp.
                layoutParams.width = PixelUtils.dp2px(mContext,205);
                layout_index_1.setLayoutParams(layoutParams);
            }

        }else{
            // A null or empty list uses INVISIBLE, which keeps the strip's space in the parent,
            // unlike GONE.
            setVisibility(INVISIBLE);
        }
    }


    /**
     * Same slot logic as setRecentUsedImage, but for plain URL strings. Here the string itself
     * becomes each view's tag, so a listener reads a String after this setter and a
     * RecentImageItem after the other.
     */
    public void setRecentUsedColorImage(List<String> imageItems){

        mIvRecentUser1.setEnabled(false);
        mIvRecentUser2.setEnabled(false);
        mIvRecentUser3.setEnabled(false);

        mIvRecentUser1.setVisibility(GONE);
        mIvRecentUser2.setVisibility(GONE);
        mIvRecentUser3.setVisibility(GONE);

        if(imageItems != null && imageItems.size() > 0){
            setVisibility(VISIBLE);
            if(imageItems.size() == 1){
                ImageLoaderUtil.loadImageView(mContext,imageItems.get(0),mIvRecentUser1);
                mIvRecentUser1.setEnabled(true);
                mIvRecentUser1.setTag(imageItems.get(0));
                mIvRecentUser1.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = layout_index_1.getLayoutParams();
                layoutParams.width = PixelUtils.dp2px(mContext,80);
                layout_index_1.setLayoutParams(layoutParams);
            }
            if(imageItems.size() == 2){
                ImageLoaderUtil.loadImageView(mContext,imageItems.get(0),mIvRecentUser1);
                ImageLoaderUtil.loadImageView(mContext,imageItems.get(1),mIvRecentUser2);
                mIvRecentUser1.setEnabled(true);
                mIvRecentUser2.setEnabled(true);
                mIvRecentUser1.setTag(imageItems.get(0));
                mIvRecentUser2.setTag(imageItems.get(1));
                mIvRecentUser1.setVisibility(View.VISIBLE);
                mIvRecentUser2.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = layout_index_1.getLayoutParams();
                layoutParams.width = PixelUtils.dp2px(mContext,140);
                layout_index_1.setLayoutParams(layoutParams);
            }
            if(imageItems.size() == 3){
                ImageLoaderUtil.loadImageView(mContext,imageItems.get(0),mIvRecentUser1);
                ImageLoaderUtil.loadImageView(mContext,imageItems.get(1),mIvRecentUser2);
                ImageLoaderUtil.loadImageView(mContext,imageItems.get(2),mIvRecentUser3);
                mIvRecentUser1.setEnabled(true);
                mIvRecentUser2.setEnabled(true);
                mIvRecentUser3.setEnabled(true);
                mIvRecentUser1.setTag(imageItems.get(0));
                mIvRecentUser2.setTag(imageItems.get(1));
                mIvRecentUser3.setTag(imageItems.get(2));
                mIvRecentUser1.setVisibility(View.VISIBLE);
                mIvRecentUser2.setVisibility(View.VISIBLE);
                mIvRecentUser3.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = layout_index_1.getLayoutParams();
                layoutParams.width = PixelUtils.dp2px(mContext,205);
                layout_index_1.setLayoutParams(layoutParams);
            }

        }else{
            setVisibility(INVISIBLE);
        }
    }


    public void setOnRecentClickListener(OnRecentClickListener onRecentClickListener){
        mOnRecentClickListener = onRecentClickListener;
    }

    @Override
    public void onClick(View v) {
        // Repeat taps within the guard's window are dropped before any dispatch, close taps
        // included.
        if(NoDoubleClickUtils.isDoubleClick()){return;}

        // Disabled slots deliver no clicks, so only slots filled by the last setter reach the
        // listener.
        if(v.getId() == R.id.iv_recent_image_1 || v.getId() == R.id.iv_recent_image_2 || v.getId() == R.id.iv_recent_image_3){
            if(mOnRecentClickListener != null){
                mOnRecentClickListener.onRecenctItemClick(v);
            }
        }else if(v.getId() == R.id.iv_close){
            // Close only hides the strip; the next setter call with a non-empty list makes it
            // visible again.
            setVisibility(INVISIBLE);
        }
    }

    /**
     * Receives the clicked thumbnail view, whose tag holds the item or URL from the last setter
     * call.
     */
    public interface OnRecentClickListener{
        public void onRecenctItemClick(View view);
    }
}
