/*
 * Puts the downloaded ad bitmap on the ad view, on the thread that owns this Handler. Every
 * message is handled the same way, and with no adView yet the bitmap stays only in the manager.
 */
package com.mineto.adwindow;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class AdHandler extends Handler {
	final AdWindowManager manager;

	AdHandler(AdWindowManager manager){
		this.manager = manager;
	}
	@Override
	public void handleMessage(Message message)
	{
		Log.d("bitmapFromHttp", "bitmapFromHttp initHandler ");
		if (manager.adView!= null) {
			Log.d("windowView adWindow initHandler", "adWindow null ");

			manager.adView.setIconBitmap(manager.bitmap);
		}
		Log.d("bitmapFromHttp initHandler ", "bitmapFromHttp initHandler handler = null  ");

	}
}
