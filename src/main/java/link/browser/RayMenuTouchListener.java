/*
 * Folds an open ray menu back into the main icon when the menu reports a touch; a touch while it
 * is closed does nothing.
 */
package link.browser;

import android.util.Log;
import android.view.View;

class RayMenuTouchListener implements com.capricorn.RayMenuListener {
	
	final FloatWindowSmallView smallView;
    RayMenuTouchListener(FloatWindowSmallView smallView) {
		this.smallView = smallView;
	}

	@Override
	public void onRayMenuTouch() {
		Log.d("FloatWindowSmallView","onRayMenuTouch");
		if (smallView.menuOpen) {
			smallView.menuOpen = false;
			smallView.mainIcon.setVisibility(View.VISIBLE);
			smallView.badgeViewA.setVisibility(View.VISIBLE);
			// Badge B returns under the same rule setBadges uses: a non-zero second count with a
			// total above one.
			if(smallView.secondBadge > 0 && (smallView.firstBadge+smallView.secondBadge) > 1){
				smallView.badgeViewB.setVisibility(View.VISIBLE);
			}
			smallView.rayMenu.setVisibility(View.GONE);
		}
	}
}
