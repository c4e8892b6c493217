// Stand-in for the Weibo SDK: the image part of a Weibo share message.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

/**
 * Image to post, given as a bitmap.
 */
public class ImageObject {

    public Bitmap imageData;

    public void setImageObject(Bitmap bitmap) {
        this.imageData = bitmap;
    }
}
