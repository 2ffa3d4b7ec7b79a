package com.mineto.adwindow;

import android.content.Context;
import android.util.Log;

/**
 * A task that records the ad time and shows the ad window.
 *
 */
class AdRefreshTask implements Runnable {

    final UpdateWindowService service;

    AdRefreshTask(UpdateWindowService service) {
        this.service = service;
    }

    @Override
    public void run() {
        Log.d("service freshAdWindow()", "freshAdWindow");
        // Without a handler, neither the ad time nor the window is touched. Otherwise the time is
        // saved before createAdWindow, even if that call shows nothing.
        if (service.handler == null) {
            Log.e("MyWindowManager", "freshAdWindow() may be the service is being a ghost");
        } else {
            UpdateWindowService.lastAdTime = System.currentTimeMillis();
            service.getSharedPreferences("user_info", Context.MODE_PRIVATE).edit()
                    .putLong("Ad_Time", UpdateWindowService.lastAdTime).commit();
            AdWindowManager2.createAdWindow(service.getApplicationContext());
        }
    }
}
