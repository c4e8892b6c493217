/*
 * Abstract base for hair-change screens that adds a public mChangeResultItem field for holding a
 * change result.
 */
package com.obrerex.hair.main.ui.activity;

import com.obrerex.hair.base.mvp.BasePresenter;
import com.obrerex.hair.base.mvp.IBaseUI;
import com.obrerex.hair.hair.model.ChangeResultItem;

public abstract class HairChangeActivity<P extends BasePresenter<V>, V extends IBaseUI> extends YKBaseActivity<P, V> implements IBaseUI {
    public ChangeResultItem mChangeResultItem;
}
