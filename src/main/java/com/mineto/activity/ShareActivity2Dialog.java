/*
 * Share confirmation dialog for ShareActivity2: onCreate inflates share_confirm_dialog_layout,
 * hooks the confirm button to ShareActivity2DialogClickListener and sets the icon. The listener
 * calls shareApp on the owner reference; in showShareDialog the owner and the context are the same
 * activity.
 */
package com.mineto.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import com.mineto.adwindow.R;

class ShareActivity2Dialog extends Dialog {

    final ShareActivity2 owner;

    private Button confirmButton;

    private ImageView dialogIcon;
    Context context;

    public ShareActivity2Dialog(final ShareActivity2 owner, Context context, int theme) {
        super(context, theme);
        this.owner = owner;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.share_confirm_dialog_layout);
        confirmButton = (Button) findViewById(R.id.dialog_confirm);
        confirmButton.setOnClickListener(new ShareActivity2DialogClickListener(this));
        dialogIcon = (ImageView)findViewById(R.id.dialogICon);
        // The icon comes from the owner's getDialogIconResId hook.
        dialogIcon.setImageResource(owner.getDialogIconResId());
    }
}
