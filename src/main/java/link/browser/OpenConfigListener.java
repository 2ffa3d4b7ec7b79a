/*
 * Opens ConfigActivity from the dialog's context, then dismisses the dialog; the context is used
 * before the dialog goes away.
 */
package link.browser;

import android.content.Intent;
import android.view.View;

class OpenConfigListener implements android.view.View.OnClickListener{

		final ConfirmDialog dialog;
	  OpenConfigListener(ConfirmDialog dialog) {
		  this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			dialog.context.startActivity(new Intent(dialog.context, ConfigActivity.class));
			dialog.dismiss();
		}
	
}
