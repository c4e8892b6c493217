/*
 * Callbacks reporting the start, progress, success or error of a task.
 */
package com.obrerex.hair.main.listener;

public interface UpdateProgressListener {

    public void start();

    public void update(int progress);

    public void success();

    public void error();
}
