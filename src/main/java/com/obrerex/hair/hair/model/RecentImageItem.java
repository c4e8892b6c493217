/*
 * Keeps a source image URL together with the raw JSON of its hair style analysis, and parses that
 * JSON on demand.
 */
package com.obrerex.hair.hair.model;

import android.text.TextUtils;

import com.obrerex.hair.base.util.JsonUtils;

import java.io.Serializable;

public class RecentImageItem implements Serializable {
    private String id;
    public String imageUrl; //原图地址
    public String jsonObject; //发型分析结果 json

    public RecentImageItem(String imageUrl, String jsonObject) {
        this.imageUrl = imageUrl;
        this.jsonObject = jsonObject;
    }

    /**
     * Parses anew on each call, so changes to a returned object are not kept, and returns null for
     * a null or empty string.
     */
    public HairStyleIAnalyseItem getHairStyleIAnalyseItem() {
        if (!TextUtils.isEmpty(jsonObject)) {
            return JsonUtils.fromJson(jsonObject, HairStyleIAnalyseItem.class);
        }
        return null;
    }
}
