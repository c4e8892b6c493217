package com.obrerex.hair.base.model;

import java.util.ArrayList;

/**
 * One page of a paged list reply: {"list": [...]}. The list may be null or empty past the last
 * page.
 */
public class YPage<T> {

    private ArrayList<T> list;

    public ArrayList<T> getList() {
        return list;
    }
}
