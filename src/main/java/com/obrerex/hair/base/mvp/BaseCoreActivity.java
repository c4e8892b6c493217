package com.obrerex.hair.base.mvp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

/**
 * Root of every screen: declares the page hooks the layers above call and tells whether the screen
 * is alive, true from creation until it finishes or is destroyed.
 */
public abstract class BaseCoreActivity extends AppCompatActivity {

    private boolean alive;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alive = true;
    }

    public abstract int getLayout();

    public abstract void initView();

    public abstract void addEvent();

    public boolean isAlive() {
        return alive && !isFinishing();
    }

    @Override
    public void finish() {
        alive = false;
        super.finish();
    }

    @Override
    protected void onDestroy() {
        alive = false;
        super.onDestroy();
    }
}
