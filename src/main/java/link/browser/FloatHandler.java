/*
 * Main-thread handler for the small floating window: a message with what 2 carries a window hash
 * in its data bundle and adds a ray-menu item for it. Other message codes are ignored.
 */
package link.browser;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ImageView;

public class FloatHandler extends Handler {

	final FloatWindowSmallView smallView;

	public FloatHandler(FloatWindowSmallView smallView) {

		this.smallView = smallView;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 2:
			Bundle bundle = msg.getData();
			final int hashcode = bundle.getInt("hashcode");
			Log.d("FloatWindowsSmallview", "getmessage : hashcode:"
					+ hashcode);
			// Skips a hash that was the last one added or already has an item, since progressMap
			// holds an entry for every added hash; a repeated message for the same window adds
			// nothing.
			if (hashcode != appconfig.lastShownHash && !smallView.progressMap.containsKey(hashcode)) {
				// Clears the single-item overlay images before the menu grows, as those overlays
				// are only set while the menu holds one item.
				if (smallView.rayMenu.getItemCount() >= 1) {
					((ImageView) smallView.findViewById(R.id.only_child))
							.setImageBitmap(null);
					((ImageView) smallView.findViewById(R.id.only_child_icon))
							.setImageBitmap(null);
				}
				smallView.addItem(hashcode);
				appconfig.lastShownHash = hashcode;
				Log.d("FloatWindowsSmallview", "addwebview item :" + hashcode);

			}
			break;

		default:
			break;

		}
	}

}
