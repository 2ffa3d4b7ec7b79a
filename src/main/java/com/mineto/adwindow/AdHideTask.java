package com.mineto.adwindow;

import android.content.Context;

class AdHideTask implements Runnable {
    final UpdateWindowService service;

    AdHideTask(UpdateWindowService service) {
        this.service = service;
    }

    @Override
    public void run() {
        // Hiding also stamps the ad time, under the same preference key as a click.
        UpdateWindowService.lastAdTime = System.currentTimeMillis();
        service.getSharedPreferences("user_info", Context.MODE_PRIVATE).edit()
                .putLong("Ad_Time", UpdateWindowService.lastAdTime).commit();

        AdWindowManager2.removeAdWindow(service.getApplicationContext());
    }
}
