package link.browser;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the chosen browser's app details, where its defaults are cleared; "other" opens the
 * applications list. The dialog then closes.
 */
class GridItemClickListener implements AdapterView.OnItemClickListener {
	final ItemGridDialog dialog;

	GridItemClickListener(ItemGridDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String packageName = (String) dialog.activity.browserPackages.get(position);
		Intent intent;
		if (packageName.equals("other")) {
			intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
		} else {
			intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
					Uri.fromParts("package", packageName, null));
		}
		dialog.activity.startActivity(intent);
		dialog.dismiss();
	}
}
