package com.mineto.adwindow;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * If the ad window was removed before the bitmap arrived, the message is ignored.
 */
class AdBitmapHandler extends Handler {
    @Override
    public void handleMessage(Message msg) {
        Log.d("bitmapFromHttp", "bitmapFromHttp initHandler ");
        if (AdWindowManager2.adWindow != null) {
            Log.d("windowView adWindow initHandler", "adWindow null ");
            AdWindowManager2.adWindow.setIconBitmap(AdWindowManager2.adBitmap);
        }
        Log.d("bitmapFromHttp initHandler ", "bitmapFromHttp initHandler handler = null  ");
    }
}
