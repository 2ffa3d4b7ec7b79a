package it.gmariotti.changelibs.library.adapter;

import android.widget.TextView;

/**
 * View holder of a row: the change text and the bullet.
 */
class d {
    final TextView a;
    final TextView b;

    d(TextView text, TextView bullet) {
        this.a = text;
        this.b = bullet;
    }
}
