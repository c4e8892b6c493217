// Stand-in for the Weibo SDK: a share message made of optional text and image parts.
package com.sina.weibo.sdk.api;

/**
 * What WbShareHandler.shareMessage posts.
 */
public class WeiboMultiMessage {

    public TextObject textObject;
    public ImageObject imageObject;
}
