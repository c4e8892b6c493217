/*
 * Keeps the hair style categories in memory, split by sex into a male list and a female list, plus
 * a separate list of categories the user picked. loadCategroy first fills the sex lists from local
 * storage. It then asks the server and, on a non-empty reply, refills them and stores the whole
 * reply under "categroy_list" for the next local load. getHairStyleList and getSelectHairStyleList
 * hand out the live lists, not copies, so callers see later refills.
 */
package com.obrerex.hair.hair.manager;

import com.obrerex.hair.app.YKApplication;
import com.obrerex.hair.base.http.observer.BaseObserver;
import com.obrerex.hair.base.rx.RxSchedulersHelper;
import com.obrerex.hair.base.util.LogUtils;
import com.obrerex.hair.base.util.SPUtil;
import com.obrerex.hair.hair.model.HairCategory;
import com.obrerex.hair.retrofit.YKRetrofitService;

import java.util.ArrayList;
import java.util.List;

/**
 * 理发风格
 */
public class HairCategroyManager {
    private static HairCategroyManager _instance;

    /**
     * Creates the single instance on the first call; the lock is only taken while the instance is
     * still null.
     */
    public static HairCategroyManager getInstance() {
        if (_instance == null) {
            synchronized (HairCategroyManager.class) {
                if (_instance == null) {
                    _instance = new HairCategroyManager();
                }
            }
        }
        return _instance;
    }

    private HairCategroyManager() {
    }

    private List<HairCategory> maleHairStyleList = new ArrayList<>(); //男性发型分类
    private List<HairCategory> femaleHairStyleList = new ArrayList<>(); //女性发型分类
    /**
     * Filled by saveHairCategroy and replaced wholesale by loadLocalSelectCategory.
     */
    private List<HairCategory> selectHairStyleList = new ArrayList<>(); // 用户手动选择的分类

    public void loadCategroy() {
        loadLocalStrogeCategory();


        BaseObserver<List<HairCategory>> observer = new BaseObserver<List<HairCategory>>(YKApplication.getInstance()) {
            @Override
            public void onSuccess(List<HairCategory> hairCategories) {
                // A null or empty reply changes nothing, so the lists keep what local storage gave
                // them.
                if (hairCategories != null && hairCategories.size() > 0) {
                    maleHairStyleList.clear();
                    femaleHairStyleList.clear();
                    for (HairCategory hairCategory : hairCategories) {
                        // Sex 2 is kept out of the male list and sex 1 out of the female list, so
                        // any other value, such as 0, lands in both.
                        if (hairCategory.getSex() != 2) {
                            maleHairStyleList.add(hairCategory);
                        }
                        if (hairCategory.getSex() != 1) {
                            femaleHairStyleList.add(hairCategory);
                        }
                    }
                    SPUtil.setDataList(YKApplication.getInstance(), "categroy_list", hairCategories);
                }
            }

            // A failed request leaves the lists as local storage filled them.
            @Override
            public void onFailure(int code, String msg) {

            }
        };

        YKRetrofitService.loadHairCategroy().compose(RxSchedulersHelper.io_main()).subscribe(observer);
    }

    public List<HairCategory> getHairStyleList(int sex) {
        if (sex == 1) {
            LogUtils.d("maleHairStyleList", maleHairStyleList.size() + "");
            return maleHairStyleList;
        } else if (sex == 2) {
            LogUtils.d("femaleHairStyleList", femaleHairStyleList.size() + "");
            return femaleHairStyleList;
        } else {
            // Any sex other than 1 or 2 returns null, not an empty list.
            return null;
        }
    }

    public List<HairCategory> getSelectHairStyleList() {
        return selectHairStyleList;
    }


    /**
     * Uses the same sex split as the network path and replaces the current lists.
     */
    public void loadLocalStrogeCategory() {
        List<HairCategory> hairCategoryList = SPUtil.getDataList(YKApplication.getInstance(), "categroy_list", HairCategory.class);
        if (hairCategoryList != null && hairCategoryList.size() > 0) {
            maleHairStyleList.clear();
            femaleHairStyleList.clear();
            for (HairCategory hairCategory : hairCategoryList) {
                if (hairCategory.getSex() != 2) {
                    maleHairStyleList.add(hairCategory);
                }
                if (hairCategory.getSex() != 1) {
                    femaleHairStyleList.add(hairCategory);
                }
            }
        }
    }

    /**
     * A null or empty argument is ignored, so this cannot clear a saved selection.
     */
    public void saveHairCategroy(List<HairCategory> hairCategoryList) {
        if (hairCategoryList != null && hairCategoryList.size() > 0) {
            selectHairStyleList.clear();
            selectHairStyleList.addAll(hairCategoryList);
            //保持到本地，
            SPUtil.setDataList(YKApplication.getInstance(), "user_select_category", hairCategoryList);
        }
    }

    public void loadLocalSelectCategory() {
        // Assigns a new list rather than refilling the old one, so a list obtained earlier from
        // getSelectHairStyleList no longer follows the selection.
        selectHairStyleList = SPUtil.getDataList(YKApplication.getInstance(), "user_select_category", HairCategory.class);
    }


}
