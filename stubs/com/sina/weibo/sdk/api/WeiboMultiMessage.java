// Stand-in for the Weibo SDK: a share message with its image part.
package com.sina.weibo.sdk.api;

/**
 * What WbShareHandler.shareMessage posts.
 */
public class WeiboMultiMessage {

    public ImageObject imageObject;
}
