package it.gmariotti.changelibs.library.adapter;

import android.widget.TextView;

/**
 * View holder of a row: the change text and the bullet.
 */
class ViewHolderRow {
    final TextView text;
    final TextView bullet;

    ViewHolderRow(TextView text, TextView bullet) {
        this.text = text;
        this.bullet = bullet;
    }
}
