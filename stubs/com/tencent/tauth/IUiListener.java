// Stand-in for the QQ SDK: receives the outcome of a QQ share.
package com.tencent.tauth;

/**
 * Exactly one method is called per share.
 */
public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
