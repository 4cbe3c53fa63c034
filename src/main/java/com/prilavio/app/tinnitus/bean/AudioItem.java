package com.prilavio.app.tinnitus.bean;

/**
 * One row of a pinned section list: type 1 is a section header, type 0 a selectable row.
 */
public class AudioItem {
    public int type;
    public String text;
    public boolean selected;
    /** The clip slot that the row plays. */
    public int listPosition;

    /**
     * selected starts false and listPosition 0 until the caller sets them.
     */
    public AudioItem(int type, String text) {
        this.type = type;
        this.text = text;
    }
}
