package it.gmariotti.changelibs.library.adapter;

/**
 * Header item for {@link ChangeLogAdapter}
 *
 */
public class ChangeLogRowHeader extends ChangeLogRow {

    /**
     * setHeader(true) makes ChangeLogAdapter give this item view type 1, the header layout.
     */
    public ChangeLogRowHeader() {
        setHeader(true);
        setBulletedList(false);
        setChangeText(null);
    }

    @Override
    public String toString() {
        StringBuilder txt = new StringBuilder();
        txt.append("header=").append(header).append(",");
        txt.append("versionName=").append(versionName).append(",");
        txt.append("changeDate=").append(changeDate);
        return txt.toString();
    }
}
