// Stand-in for the Weibo SDK: the text part of a Weibo share message.
package com.sina.weibo.sdk.api;

/**
 * Text to post.
 */
public class TextObject {

    public String text;
}
