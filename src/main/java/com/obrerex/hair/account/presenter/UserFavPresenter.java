/*
 * Switches the favourites page between its hair-style and hair-colour fragments inside
 * R.id.fl_content. Both public methods go through setCurrentFragment, which keeps each fragment
 * once added and toggles visibility instead of replacing it. Switching back therefore shows the
 * earlier instance.
 */
package com.obrerex.hair.account.presenter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.obrerex.hair.R;
import com.obrerex.hair.account.ui.fragment.HairColorFavFragment;
import com.obrerex.hair.account.ui.fragment.HairStyleFavFragment;
import com.obrerex.hair.base.mvp.BasePresenter;
import com.obrerex.hair.base.mvp.IBaseUI;

import java.util.List;

import javax.inject.Inject;

/**
 * 个人收藏
 */
public class UserFavPresenter extends BasePresenter<UserFavPresenter.UserFavUI> {

	/** UI接口(供页面实现) */
	public interface UserFavUI extends IBaseUI {
		
	}

	// =========================================================================
	// 构造和初始化
	// =========================================================================
	
	/**
	 * 构造函数
	 */
	@Inject
	public UserFavPresenter () {
	}
	
	// =========================================================================
	// 用户事件监听
	// =========================================================================
	
	/**
	 * Fragment设置
	 */
	public void goHairStyleFragment() {
		setCurrentFragment(HairStyleFavFragment.class, null);
	}

	/**
	 * Fragment设置
	 */
	public void goHairColorFragment() {
		setCurrentFragment(HairColorFavFragment.class, null);
	}
	
	/**
	 * Fragment设置
	 */
	private void setCurrentFragment(Class fragmentClass, Bundle bundle) {
		
		FragmentManager fm = getActivity().getSupportFragmentManager();
		Fragment newFragment = null;
		// The simple class name serves as the fragment tag, so this method adds each fragment
		// class at most once and later finds it by that tag.
		String tagName = fragmentClass.getSimpleName();
		
		newFragment = fm.findFragmentByTag(tagName);
		
		// 隐藏已经添加的页面
		List<Fragment> fragments = fm.getFragments();
		FragmentTransaction ft = fm.beginTransaction();
		// Every fragment the manager holds is hidden, the target included, and the target is then
		// shown or added in the same transaction.
		if (fragments != null) {
			for (Fragment f : fragments) {
				ft.hide(f);
			}
		}
		
		// 选中
		if (newFragment == null) {
			
			// 添加新页面
			newFragment = Fragment.instantiate(getActivity(), fragmentClass.getName(), bundle);
			// commitAllowingStateLoss lets the switch commit even after the activity has saved its
			// state, at the cost of losing this change if that state is restored.
			ft.add(R.id.fl_content, newFragment, tagName).commitAllowingStateLoss();

		} else {
			
			// 显示已添加页面
			ft.show(newFragment).commitAllowingStateLoss();
			
		}
	
	}

}
