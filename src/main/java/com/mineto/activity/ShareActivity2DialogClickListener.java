/*
 * Confirm handler: runs the owner's shareApp, which opens the chooser and ends future prompts,
 * then closes the dialog.
 */
package com.mineto.activity;

import android.view.View;

class ShareActivity2DialogClickListener implements View.OnClickListener {
    
    final ShareActivity2Dialog dialog;

    ShareActivity2DialogClickListener(ShareActivity2Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.owner.shareApp();
        dialog.dismiss();
    }
    
}
