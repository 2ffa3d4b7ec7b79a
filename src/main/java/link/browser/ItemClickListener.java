package link.browser;

import android.util.Log;
import android.view.View;

/**
 * Opens the big window for its item. position is the item hash, used as the key into itemHolders
 * and appconfig.instanceMap. The small view stays visible.
 */
class ItemClickListener implements android.view.View.OnClickListener {
final FloatWindowSmallView smallView;
private final int position;
ItemClickListener(FloatWindowSmallView float_window_small_padUltraFrom,int position) {
	smallView = float_window_small_padUltraFrom;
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
