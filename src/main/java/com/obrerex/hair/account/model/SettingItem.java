package com.obrerex.hair.account.model;

/**
 * 设置项: label, icon, arrow flag (1 shows the arrow) and a value text shown on the right.
 */
public class SettingItem {

    private String label;
    private int resId;
    private int arrow;
    /**
     * 右侧内容, e.g. the cache size; empty until set
     */
    private String content;

    public SettingItem(String label, int resId, int arrow) {
        this.label = label;
        this.resId = resId;
        this.arrow = arrow;
    }

    public String getLabel() {
        return label;
    }

    public int getResId() {
        return resId;
    }

    public int getArrow() {
        return arrow;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
