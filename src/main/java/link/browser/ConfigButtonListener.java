/*
 * Forwards a view click to the ConfigActivity passed in at construction.
 */
package link.browser;

import android.view.View;

	 /**
	  * Shows the browser chooser on click.
	  */
	 class ConfigButtonListener implements android.view.View.OnClickListener{
		final ConfigActivity activity;

		 ConfigButtonListener(ConfigActivity configActivity) {
			activity = configActivity;
		}

			@Override
			public void onClick(View v) {
				activity.showBrowserChooser();
				
			}
			
		}
