/*
 * Serializable holder for a set of face analysis texts: a title and content, a beauty value, and
 * one string per facial feature such as face, eye, eyebrow, nose, mouth, jaw and hairline. Every
 * field is a String that starts null. Each setter stores its argument as given, with no checks or
 * conversion.
 */
package com.obrerex.hair.hair.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * renaming a field changes it and stops older serialized copies from being read back.
 */
public class AnalyseContent implements Serializable {
    private String cheek_shape;
    private String content;
    private String eye_distance;
    private String eye_shape;
    private String eyebrow_concentration;
    private String eyebrow_concentration_distribution;
    private String eyebrow_distance;
    private String eyebrow_shape;
    private String face_shape;
    private String hairline;
    private String jaw_shape;
    private String lip_peak;
    private String mouth_thickness;
    private String nose_shape;
    private String title;
    private String x;

    /**
     * Public no-argument constructor; all fields stay null until their setters run.
     */
    public AnalyseContent() {
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getX() {
        return this.x;
    }

    public void setX(String x) {
        this.x = x;
    }

    /**
     * Accessors keep the field's underscore spelling, as in getCheek_shape, so any code that maps
     * them by name must use that form.
     */
    public String getCheek_shape() {
        return this.cheek_shape;
    }

    public void setCheek_shape(String cheek_shape) {
        this.cheek_shape = cheek_shape;
    }

    public String getEye_distance() {
        return this.eye_distance;
    }

    public void setEye_distance(String eye_distance) {
        this.eye_distance = eye_distance;
    }

    public String getEye_shape() {
        return this.eye_shape;
    }

    public void setEye_shape(String eye_shape) {
        this.eye_shape = eye_shape;
    }

    public String getEyebrow_concentration() {
        return this.eyebrow_concentration;
    }

    public void setEyebrow_concentration(String eyebrow_concentration) {
        this.eyebrow_concentration = eyebrow_concentration;
    }

    public String getEyebrow_concentration_distribution() {
        return this.eyebrow_concentration_distribution;
    }

    public void setEyebrow_concentration_distribution(String eyebrow_concentration_distribution) {
        this.eyebrow_concentration_distribution = eyebrow_concentration_distribution;
    }

    public String getEyebrow_distance() {
        return this.eyebrow_distance;
    }

    public void setEyebrow_distance(String eyebrow_distance) {
        this.eyebrow_distance = eyebrow_distance;
    }

    public String getEyebrow_shape() {
        return this.eyebrow_shape;
    }

    public void setEyebrow_shape(String eyebrow_shape) {
        this.eyebrow_shape = eyebrow_shape;
    }

    public String getFace_shape() {
        return this.face_shape;
    }

    public void setFace_shape(String face_shape) {
        this.face_shape = face_shape;
    }

    public String getJaw_shape() {
        return this.jaw_shape;
    }

    public void setJaw_shape(String jaw_shape) {
        this.jaw_shape = jaw_shape;
    }

    public String getLip_peak() {
        return this.lip_peak;
    }

    public void setLip_peak(String lip_peak) {
        this.lip_peak = lip_peak;
    }

    public String getMouth_thickness() {
        return this.mouth_thickness;
    }

    public void setMouth_thickness(String mouth_thickness) {
        this.mouth_thickness = mouth_thickness;
    }

    public String getNose_shape() {
        return this.nose_shape;
    }

    public void setNose_shape(String nose_shape) {
        this.nose_shape = nose_shape;
    }

    /**
     * Declared apart from the other fields but serialized like them, since Java serialization
     * matches fields by name, not by position.
     */
    private String beauty;

    public String getBeauty() {
        return beauty;
    }

    public void setBeauty(String beauty) {
        this.beauty = beauty;
    }

    public String getHairline() {
        return hairline;
    }

    public void setHairline(String hairline) {
        this.hairline = hairline;
    }
}
