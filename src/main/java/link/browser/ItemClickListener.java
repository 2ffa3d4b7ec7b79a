/*
 * Opens the browser window of one ray-menu item: position holds that item's hash, which is stored
 * as openedHash, used to look up the window in appconfig.instanceMap and its ItemInfo, and then
 * marked opened. Unlike a single-item tap, the small window stays visible.
 */
package link.browser;

import android.util.Log;
import android.view.View;

class ItemClickListener implements android.view.View.OnClickListener {
final FloatWindowSmallView smallView;
private final int position;
ItemClickListener(FloatWindowSmallView smallView,int position) {
	this.smallView = smallView;
	this.position = position;
}

@Override
public void onClick(View v) {
	ItemInfo info = (ItemInfo)smallView.itemHolders.get(position);				
	Log.d("FloatWindowsSmallview","打开item");
	appconfig.openedHash = position;
	WindowHelper.setItemVisibility(View.VISIBLE,(BigWindowView) appconfig.instanceMap.get(position));
	info.markOpened();
}
}
