package link.browser;

import android.view.View;

	 /**
	  * Calls isNetworkConnected on click. Its result is not read here.
	  */
	 class ConfigButtonListener implements android.view.View.OnClickListener{
		final ConfigActivity activity;

		 ConfigButtonListener(ConfigActivity configActivity) {
			activity = configActivity;
		}

			@Override
			public void onClick(View v) {
				activity.isNetworkConnected();
				
			}
			
		}
