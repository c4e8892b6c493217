/*
 * Registers an activity under the ARouter path "/hair_change/abc" that only sets activity_abc as
 * its content view.
 */
package com.obrerex.hair.hchange;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/hair_change/abc")
public class AbcActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abc);
    }
}
