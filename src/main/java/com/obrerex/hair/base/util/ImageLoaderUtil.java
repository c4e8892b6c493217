package com.obrerex.hair.base.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obrerex.hair.base.R;

/**
 * Loads urls or local paths into image views with Glide. Glide's disk cache lives in
 * cacheDir/GlideCacheFolder, the folder the settings screen measures and clears.
 */
public class ImageLoaderUtil {

    private static final String DISK_CACHE_FOLDER = "GlideCacheFolder";
    private static final long DISK_CACHE_SIZE = 250L * 1024 * 1024;
    private static boolean sInitialized;

    /**
     * Called with the decoded bitmap once it has been set on the view. Not called on failure.
     */
    public interface ImageLoaderListener {
        void onImageLoaderListener(Bitmap bitmap);
    }

    public static void loadImageView(Context context, String url, ImageView imageView) {
        loadImageView(context, url, imageView, null);
    }

    public static void loadImageView(Context context, String url, ImageView imageView,
                                     @Nullable final ImageLoaderListener listener) {
        load(context, url, imageView, null, listener);
    }

    /**
     * Crops the image to a circle, e.g. for avatars.
     */
    public static void loadImageViewToCircle(Context context, String url, ImageView imageView) {
        load(context, url, imageView, RequestOptions.circleCropTransform(), null);
    }

    /**
     * Center-crops the image and rounds its corners by 4dp.
     */
    public static void loadImageViewToRound(Context context, String url, ImageView imageView) {
        RequestOptions options = new RequestOptions().transforms(new CenterCrop(),
                new RoundedCorners(PixelUtils.dp2px(context, 4)));
        load(context, url, imageView, options, null);
    }

    private static void load(Context context, String url, ImageView imageView, RequestOptions options,
                             final ImageLoaderListener listener) {
        if (context == null || imageView == null) {
            return;
        }
        // Glide refuses loads for a destroyed activity.
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return;
        }
        ensureInit(context);
        RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap().load(url);
        if (options != null) {
            builder = builder.apply(options);
        }
        builder.into(new BitmapImageViewTarget(imageView) {
            @Override
            public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                super.onResourceReady(resource, transition);
                if (listener != null) {
                    listener.onImageLoaderListener(resource);
                }
            }
        });
    }

    private static synchronized void ensureInit(Context context) {
        if (!sInitialized) {
            sInitialized = true;
            // Glide keeps its request in a tag of its own, so views may carry tags of the app's.
            ViewTarget.setTagId(R.id.glide_tag);
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            Glide.init(app, new GlideBuilder().setDiskCache(
                    new InternalCacheDiskCacheFactory(app, DISK_CACHE_FOLDER, DISK_CACHE_SIZE)));
        }
    }
}
