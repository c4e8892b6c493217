/*
 * Serializable bean of suggestion data: separate female and male hair category lists, plus a share
 * address, a QR share value and two tip strings, all reached only through getters and setters.
 */
package com.obrerex.hair.main.model;

import com.obrerex.hair.hair.model.HairCategory;

import java.io.Serializable;
import java.util.List;

public class YSuggestion implements Serializable {

    /**
     * Category lists are stored by reference as given. Serializing this object also needs the list
     * instances and their HairCategory elements to be serializable, or writing fails with
     * NotSerializableException.
     */
    private List<HairCategory> female;
    private List<HairCategory> male;
    private String shareUrl;
    private String QRShare;
    /**
     * The tip strings are plain text with no checks, and every field here stays null until it is
     * set.
     */
    private String fristHairStyleTips;
    private String fristHairColorTips;

    public List<HairCategory> getFemale() {
        return female;
    }

    public void setFemale(List<HairCategory> female) {
        this.female = female;
    }

    public List<HairCategory> getMale() {
        return male;
    }

    public void setMale(List<HairCategory> male) {
        this.male = male;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getQRShare() {
        return QRShare;
    }

    public void setQRShare(String QRShare) {
        this.QRShare = QRShare;
    }

    public String getFristHairStyleTips() {
        return fristHairStyleTips;
    }

    public void setFristHairStyleTips(String fristHairStyleTips) {
        this.fristHairStyleTips = fristHairStyleTips;
    }

    public String getFristHairColorTips() {
        return fristHairColorTips;
    }

    public void setFristHairColorTips(String fristHairColorTips) {
        this.fristHairColorTips = fristHairColorTips;
    }
}
