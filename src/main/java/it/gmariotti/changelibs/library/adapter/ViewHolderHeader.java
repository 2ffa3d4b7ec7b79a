package it.gmariotti.changelibs.library.adapter;

import android.widget.TextView;

/**
 * View holder of a header: the version and the date.
 */
class ViewHolderHeader {
    final TextView version;
    final TextView date;

    ViewHolderHeader(TextView version, TextView date) {
        this.version = version;
        this.date = date;
    }
}
