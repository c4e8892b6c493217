/*
 * Serializable holder for an image's height and width; the constructor takes height before width.
 */
package com.obrerex.hair.wigdet;

import java.io.Serializable;

public class ImageScale implements Serializable{
    public int imageHeight;
    public int imageWidth;

    public ImageScale(int imageHeight,int imageWidth){
        this.imageHeight = imageHeight;
        this.imageWidth = imageWidth;
    }
}
