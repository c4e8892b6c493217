// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library).
package com.chad.library.adapter.base.entity;

/**
 * Base of section list items; carries the item's value in t.
 */
public abstract class SectionMultiEntity<T> {

    public T t;

    public SectionMultiEntity(T t) {
        this.t = t;
    }
}
