/*
 * Forwards count changes to the badges: the finished count becomes the first badge and the loading
 * count the second.
 */
package link.browser;

import android.util.Log;

class ItemNumListener implements NumChangeListener {
   final FloatWindowSmallView smallView;
		ItemNumListener(FloatWindowSmallView smallView) {
		this.smallView = smallView;
		}

		@Override
		public void onNumChanged(ProgressInfo info) {
			Log.d("FloatWindowsSmallview","onnumchange loadingnum:"+info.getLoadingNum());
			Log.d("FloatWindowsSmallview","onnumchange finshnum:"+info.getFinishedNum());
			smallView.setBadges(info.getFinishedNum(),info.getLoadingNum());
			
		}
	}
