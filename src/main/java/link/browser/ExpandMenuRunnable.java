/*
 * Opens the ray menu and sets menuOpen, which RayMenuTouchListener checks to fold it back;
 * FloatTouchListener posts it after a delay.
 */
package link.browser;

class ExpandMenuRunnable implements Runnable {
	final FloatWindowSmallView smallView;

	ExpandMenuRunnable(FloatWindowSmallView smallView)
		{this.smallView = smallView;}

		@Override
		public void run() {
			smallView.rayMenu.expand();
			smallView.menuOpen = true;
		}
	}
