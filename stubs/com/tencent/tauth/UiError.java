// Stand-in for the QQ SDK: the error handed to IUiListener.onError.
package com.tencent.tauth;

/**
 * Error code and message of a failed QQ call.
 */
public class UiError {

    public int errorCode;
    public String errorMessage;

    public UiError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
