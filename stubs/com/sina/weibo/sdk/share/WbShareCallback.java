// Stand-in for the Weibo SDK: receives the outcome of a Weibo share.
package com.sina.weibo.sdk.share;

/**
 * Exactly one method is called per share.
 */
public interface WbShareCallback {

    void onWbShareSuccess();

    void onWbShareCancel();

    void onWbShareFail();
}
