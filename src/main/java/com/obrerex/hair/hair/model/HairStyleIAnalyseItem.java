package com.obrerex.hair.hair.model;

import java.io.Serializable;
import java.util.List;

/**
 * Face analysis of one uploaded photo, parsed from the "data" object of the analysis response and
 * passed between screens as the "iAnalyseItem" extra. Landmarks are [x, y] pairs in the photo's
 * pixel coordinates, at least 81 of them: 0-16 the jaw contour, 17-67 brows, nose, eyes and mouth,
 * 68-80 the forehead, hairline and pupils.
 */
public class HairStyleIAnalyseItem implements Serializable {

    private String imageId; //服务端原图ID
    private int sex; //1 男 2 女
    private int age;
    private float[] location; //人脸矩形 x, y, width, height
    private List<int[]> landmarks; //人脸关键点
    private AnalyseContent face; //脸型分析
    private AnalyseContent hairline; //发际线分析
    private AnalyseContent wuguan; //五官分析

    public String getImageId() {
        return imageId;
    }

    public int getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public float[] getLocation() {
        return location;
    }

    public List<int[]> getLandmarks() {
        return landmarks;
    }

    public AnalyseContent getFace() {
        return face;
    }

    public AnalyseContent getHairline() {
        return hairline;
    }

    public AnalyseContent getWuguan() {
        return wuguan;
    }
}
