/*
 * Finishes the ConfigActivity as soon as the dialog it is attached to is dismissed, however that
 * happens.
 */
package link.browser;

import android.content.DialogInterface;

	 class FinishOnDismissListener implements DialogInterface.OnDismissListener {
		final ConfigActivity activity;

		FinishOnDismissListener(ConfigActivity configActivity) {
			activity = configActivity;
		}

		 
		@Override
		public void onDismiss(DialogInterface dialog) {
			activity.finish();
		}
	}
