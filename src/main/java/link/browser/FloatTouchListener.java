/*
 * Turns touches on the small window's main icon into dragging and tapping. Down records the touch
 * point inside the view and on screen, move repositions the window through updatePosition, and up
 * decides whether the gesture was a tap. A tap opens the only window directly, or with several
 * windows swaps the icon for the ray menu.
 */
package link.browser;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;


class FloatTouchListener implements View.OnTouchListener {


	
	FloatTouchListener(FloatWindowSmallView floatWindowSmallView) {
		smallView = floatWindowSmallView;
	}

	final FloatWindowSmallView smallView;

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean handled = false;
		
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// offsetX/offsetY are the finger's position inside the view; updatePosition subtracts
			// them so the same point of the window stays under the finger. Raw Y is reduced by the
			// status bar height to match window coordinates.
			smallView.offsetX = event.getX();
			smallView.offsetY = event.getY();
			smallView.downRawX = smallView.rawX = event.getRawX();
			smallView.downRawY = smallView.rawY = event.getRawY() - smallView.getStatusBarHeight();
			handled = true;
			break;
		case MotionEvent.ACTION_MOVE:
			
			smallView.rawX = event.getRawX();
			smallView.rawY = event.getRawY() - smallView.getStatusBarHeight();
			smallView.updatePosition();
			handled = true;
			break;
		case MotionEvent.ACTION_UP:
			Log.d("FloatWindowSmallView", "MotionEvent.ACTION_UP");
			// A tap is an up within 9.1 pixels of the down point on both axes, e.g. down at
			// (100,200) and up at (108,195) counts, up at (110,200) only ends a drag.
			if (Math.abs(smallView.downRawX - smallView.rawX) < 9.1 && Math.abs(smallView.downRawY - smallView.rawY) < 9.1
					&& smallView.mainIcon.getVisibility() == View.VISIBLE) {
			 if (smallView.rayMenu.getItemCount() == 1) {
				// With one item, its window is shown, its hash stored as openedHash and the small
				// window hidden.
				int firstItemHash = smallView.rayMenu.getFirstItemHash();
				ItemInfo info = (ItemInfo) smallView.itemHolders.get(firstItemHash);				
				Log.d("FloatWindowsSmallview","打开item");
				appconfig.openedHash = firstItemHash;
				WindowHelper.setItemVisibility(View.VISIBLE,(BigWindowView) appconfig.instanceMap.get(firstItemHash));
				smallView.setVisibility(View.INVISIBLE);
				info.markOpened();
			}

			else if (smallView.rayMenu.getItemCount() > 1) {
				smallView.mainIcon.setVisibility(View.GONE);
				smallView.badgeViewA.setVisibility(View.GONE);
				smallView.badgeViewB.setVisibility(View.GONE);
				smallView.rayMenu.setVisibility(View.VISIBLE);
				// The menu is shown collapsed, then expanded 100 ms later by expandRunnable;
				// removing pending callbacks first keeps a quick second tap from queuing two
				// expansions.
				smallView.rayMenu.collapse();
				smallView.handler.removeCallbacks(smallView.expandRunnable);
				smallView.handler.postDelayed(smallView.expandRunnable, 100);
			}
			}
			handled = true;
			break;
	
		}
		return handled;
	}
}
