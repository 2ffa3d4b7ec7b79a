package com.mineto.adwindow;

import android.util.Log;

class BitmapLoader implements Runnable {
    private final String adUrl;

    BitmapLoader(String adUrl) {
        this.adUrl = adUrl;
    }

    @Override
    public void run() {
        // Written on this worker thread and read on the handler's thread. It is null if the
        // download failed.
        AdWindowManager2.adBitmap = AdWindowManager2.getHttpBitmap(adUrl);

        if (AdWindowManager2.handler == null) {
            Log.e("MyWindowManager", "createAdWindow( may be the service is being a ghost");
        } else {
            AdWindowManager2.handler.sendEmptyMessage(0);
        }
    }
}
