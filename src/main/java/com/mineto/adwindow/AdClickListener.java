package com.mineto.adwindow;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

class AdClickListener implements View.OnTouchListener {
    private final Context context;

    AdClickListener(Context context) {
        this.context = context;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Runs for any touch action, not only a release. It logs, stamps and persists the ad time,
        // opens the click link if one is set, then removes the window.
        MobclickAgent.onEvent(AdWindowManager2.appContext, "click_ad_event");
        UpdateWindowService.lastAdTime = System.currentTimeMillis();
        AdWindowManager2.appContext.getSharedPreferences("user_info", Context.MODE_PRIVATE).edit()
                .putLong("Ad_Time", UpdateWindowService.lastAdTime).commit();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(AdConfig
                .getClickLink(context).trim()));
        if (intent.getDataString().length() != 0) {
            context.startActivity(intent);
        }

        AdWindowManager2.removeAdWindow(AdWindowManager2.appContext);
        return false;
    }
}
