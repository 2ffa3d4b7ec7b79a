package link.browser;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the config page as a link, with the "test" extra that WebActivity reads.
 */
class SecondaryButtonListener implements View.OnClickListener {
	final ConfigActivity activity;

	SecondaryButtonListener(ConfigActivity configActivity) {
		activity = configActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_VIEW,
				Uri.parse(ConfigActivity.getConfigUrlOf(activity, activity)));
		intent.putExtra("test", true);
		activity.startActivity(intent);
	}
}
