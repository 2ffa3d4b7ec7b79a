/*
 * Saves the checkbox's checked state as the shared AppState config-shown flag each time the box is
 * toggled.
 */
package link.browser;

import android.widget.CompoundButton;

class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener{
		
		final  ConfirmDialog dialog;

	CheckedChangeListener(ConfirmDialog dialog) {
		this.dialog = dialog;
		}

			@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				de.lanradex.simplenews.utilities.AppState.getInstance().setConfigShown(isChecked);
		}
	}
