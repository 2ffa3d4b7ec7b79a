package it.gmariotti.changelibs.library.adapter;

/**
 * One item of the change log for {@link ChangeLogAdapter}: a header (version name, change date)
 * or a row (change text, with or without a bullet).
 */
public class ChangeLogRow {

    /** Header flag */
    protected boolean header;
    /** Version name */
    protected String versionName;
    /** Change date */
    protected String changeDate;
    /** Bullet flag */
    private boolean bulletedList;
    /** Change text */
    private String changeText;

    public boolean isHeader() {
        return header;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public boolean isBulletedList() {
        return bulletedList;
    }

    public void setBulletedList(boolean bulletedList) {
        this.bulletedList = bulletedList;
    }

    public String getChangeText() {
        return changeText;
    }

    public void setChangeText(String changeText) {
        this.changeText = changeText;
    }
}
