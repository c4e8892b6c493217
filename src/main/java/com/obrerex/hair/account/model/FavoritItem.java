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
    private List<FavLabelItem> categories;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getExperience() {
        return experience;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    public List<FavLabelItem> getCategories() {
        return categories;
    }
}
