/*
 * Closes the dialog it is attached to when one of its buttons is clicked, whatever the value of
 * which.
 */
package link.browser;

import android.content.DialogInterface;

	 class DialogOkListener implements DialogInterface.OnClickListener {
		final ConfigActivity activity;

		DialogOkListener(ConfigActivity configActivity) {
			activity = configActivity;
		}
 
			@Override
			public void onClick(DialogInterface dialog, int which) {

				dialog.dismiss();

			}
		}
