package it.gmariotti.changelibs.library.adapter;

import android.widget.TextView;

/**
 * View holder of a header: the version and the date.
 */
class c {
    final TextView a;
    final TextView b;

    c(TextView version, TextView date) {
        this.a = version;
        this.b = date;
    }
}
