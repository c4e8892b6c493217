package com.obrerex.hair.hair.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Hairstyle category as served by the backend: a top level group with its child labels. selected,
 * orignSelected and groupId are screen state of the category picker and are not sent by the
 * server.
 */
public class HairCategory implements Serializable {

    private int id;
    private String name;
    private int sex; //1 男 2 女 其它 通用
    private List<HairCategory> children; //子分类
    private boolean selected; //用户当前是否选中
    private boolean orignSelected; //推荐分类中是否选中
    private int groupId; //所属一级分类的位置

    public HairCategory() {
    }

    public HairCategory(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSex() {
        return sex;
    }

    public List<HairCategory> getChildren() {
        return children;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isOrignSelected() {
        return orignSelected;
    }

    public void setOrignSelected(boolean orignSelected) {
        this.orignSelected = orignSelected;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    /**
     * A copy that can be changed without touching this one; the children are copied too.
     */
    public HairCategory copyObject() {
        HairCategory copy = new HairCategory(id, name);
        copy.sex = sex;
        copy.selected = selected;
        copy.orignSelected = orignSelected;
        copy.groupId = groupId;
        if (children != null) {
            copy.children = new ArrayList<>();
            for (HairCategory child : children) {
                copy.children.add(child.copyObject());
            }
        }
        return copy;
    }
}
