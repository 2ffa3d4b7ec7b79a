/*
 * Share confirmation dialog for ShareActivity: onCreate inflates share_confirm_dialog_layout,
 * hooks the confirm button to ShareActivityDialogClickListener and sets the icon. The listener
 * calls shareApp through the owner reference; showShareDialog passes the same activity as owner
 * and context.
 */
package com.mineto.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import com.mineto.adwindow.R;

class ShareActivityDialog extends Dialog {

    final ShareActivity owner;

    private Button confirmButton;

    private ImageView dialogIcon;
    Context context;

    public ShareActivityDialog(final ShareActivity owner, Context context, int theme) {
        super(context, theme);
        this.owner = owner;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.share_confirm_dialog_layout);
        confirmButton = (Button) findViewById(R.id.dialog_confirm);
        confirmButton.setOnClickListener(new ShareActivityDialogClickListener(this));
        dialogIcon = (ImageView)findViewById(R.id.dialogICon);
        // Icon resource supplied by the owner's getDialogIconResId.
        dialogIcon.setImageResource(owner.getDialogIconResId());
    }
}
