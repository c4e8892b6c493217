/*
 * View contract the presenters talk to: progress-dialog control plus a liveness check.
 */
package com.obrerex.hair.base.mvp;

public interface IBaseUI {

    void showProgressDialog(String title, String message);

    void dismissProgressDialog();

    boolean isAlive();
}
