/*
 * Confirm handler: calls the owner's shareApp, which shares the link and ends future prompts, then
 * dismisses the dialog.
 */
package com.mineto.activity;

import android.view.View;

class ShareActivityDialogClickListener implements View.OnClickListener {
    
    final ShareActivityDialog dialog;

    ShareActivityDialogClickListener(ShareActivityDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.owner.shareApp();
        dialog.dismiss();
    }
    
}
