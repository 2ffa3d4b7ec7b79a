package com.mineto.adwindow;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import java.util.Timer;

/**
 * This is a broadcast receiver to detect the screen on/off event and notification clicks.
 *
 */
class ScreenStateReceiver extends BroadcastReceiver {
    final UpdateWindowService service;

    ScreenStateReceiver(UpdateWindowService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // On screen off: refresh config, pick the market again and stop the check timer, so
            // the timer runs only while the screen is on.
            if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                UpdateWindowService.updateAllConfig(context);
                UpdateWindowService.adInfo = MarketSelector.selectMarket(context);
                if (service.timer != null) {
                    Log.d("FloatWindowService", "timer.cancel()");
                    service.timer.cancel();
                    service.timer = null;
                }
            } else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
                // A repeated screen-on while a timer exists does nothing, which keeps one timer
                // per service.
                if (service.timer == null) {
                    Log.d("FloatWindowService", "timer.scheduleAtFixedRate(new RefreshTask(), 0L, tick)");

                    // With no handler yet, the service is started instead of showing an ad.
                    if (AdWindowManager2.handler == null) {
                        UpdateWindowService.start(context);
                    } else if (service.isLocationMatched() && service.isOnlineTimeExpired()) {
                        service.checkAndShowAd();
                        service.showNotification();
                    }

                    service.timer = new Timer();
                    // Zero delay, so the first check runs immediately.
                    service.timer.scheduleAtFixedRate(new WindowCheckTask(service), 0L, UpdateWindowService.refreshPeriod);
                }
            } else if ("noti.click".equals(intent.getAction())) {
                Intent intent2 = new Intent();
                intent2.setAction(Intent.ACTION_VIEW);
                intent2.setData(Uri.parse(service.clickLink.trim()));
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                service.startActivity(intent2);
                SharedPreferences userInfo = service.getSharedPreferences("user_info", Context.MODE_PRIVATE);
                userInfo.edit().putBoolean("eventid_noti_enter", true).commit();
            }
        } catch (Exception e) {
        }
    }
}
