/*
 * Dismisses the held ConfirmDialog when the view it is set on is clicked.
 */
package link.browser;

import android.view.View;

class DismissClickListener implements android.view.View.OnClickListener{
		final ConfirmDialog dialog;
	 DismissClickListener(ConfirmDialog dialog) {
		  this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			dialog.dismiss();
		 
		}
	
}
