package com.obrerex.hair.album.model;

/**
 * One picture of the phone's album: its file path and whether the user has marked it.
 */
public class IAIbum {

    private String filePath;
    private boolean selected;

    public IAIbum(String filePath, boolean selected) {
        this.filePath = filePath;
        this.selected = selected;
    }

    public String getFilePath() {
        return filePath;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
