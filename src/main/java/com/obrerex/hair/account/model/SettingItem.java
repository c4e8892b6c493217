package com.obrerex.hair.account.model;

/**
 * 设置项: a menu row (label, icon, arrow flag) with a value text shown on the right.
 */
public class SettingItem extends UserIndexIItem {

    /**
     * 右侧内容, e.g. the cache size; empty until set
     */
    private String content;

    public SettingItem(String label, int resId, int arrow) {
        super(label, resId, arrow);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
