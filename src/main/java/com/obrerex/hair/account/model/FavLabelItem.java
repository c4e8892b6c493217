/*
 * One category label of a favourite, holding only its name.
 */
package com.obrerex.hair.account.model;

/**
 * 收藏详情里的一个分类标签.
 */
public class FavLabelItem {

    private String name;

    public String getName() {
        return name;
    }
}
