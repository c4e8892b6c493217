/*
 * Read-only data for a favourite's detail: its image, title, how many people tried it and its
 * category labels, exposed through getters only.
 */
package com.obrerex.hair.account.model;

import java.util.List;

/**
 * 收藏详情: the favourite's image, title, experience count and category labels.
 */
public class FavoritItem {

    private String uuid;
    private String imageUrl;
    private String title;
    private int experience;//体验人数
    /**
     * This may be null when the reply has no categories, since nothing here initializes it.
     */
    private List<FavLabelItem> categories;

    public String getUuid() {
        return uuid;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public int getExperience() {
        return experience;
    }

    public List<FavLabelItem> getCategories() {
        return categories;
    }
}
