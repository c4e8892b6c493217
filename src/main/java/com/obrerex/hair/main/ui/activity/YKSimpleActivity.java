package com.obrerex.hair.main.ui.activity;

import com.obrerex.hair.base.simple.SimpleActivity;

/**
 * Base of the app's screens that need no presenter of their own.
 */
public abstract class YKSimpleActivity extends SimpleActivity {
}
