/*
 * Downloads the ad image off the main thread, stores it in manager.bitmap, then sends an empty
 * message so AdHandler applies it. A failed download still sends the message, with the bitmap set
 * to null.
 */
package com.mineto.adwindow;

import android.util.Log;

class BitmapLoaderTask implements Runnable {
	private final String imageUrl;
	final AdWindowManager manager;

	BitmapLoaderTask(AdWindowManager manager, String imageUrl) {
		this.manager = manager;
		this.imageUrl = imageUrl;
	}

	@Override
	public void run() {
		manager.bitmap = AdWindowManager.loadBitmap(imageUrl);
		if (manager.handler == null) {
			Log.e("MyWindowManager", "createAdWindow( may be the service is being a ghost");
		} else {
			manager.handler.sendEmptyMessage(0);
		}
	}

}
