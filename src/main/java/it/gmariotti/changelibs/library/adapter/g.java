package it.gmariotti.changelibs.library.adapter;

/**
 * Header item for {@link b}
 *
 */
public class g extends f {

    /**
     * a(true) makes b give this item view type 1, the header layout.
     */
    public g() {
        a(true);
        b(false);
        d(null);
    }

    @Override
    public String toString() {
        StringBuilder txt = new StringBuilder();
        txt.append("header=").append(a).append(",");
        txt.append("versionName=").append(b).append(",");
        txt.append("changeDate=").append(c);
        return txt.toString();
    }
}
