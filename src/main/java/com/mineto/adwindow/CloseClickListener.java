package com.mineto.adwindow;

import android.content.Context;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

class CloseClickListener implements View.OnClickListener {
    final FloatWindowView window;
    private final Context context;

    CloseClickListener(FloatWindowView window, Context context) {
        super();
        this.window = window;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // Stamps the ad time just as a click does. It then removes both this ad window and the ad
        // view held by AdWindowManager.
        MobclickAgent.onEvent(context, "cancel_ad_event");
        UpdateWindowService.lastAdTime = System.currentTimeMillis();
        context.getSharedPreferences("user_info", Context.MODE_PRIVATE).edit()
                .putLong("Ad_Time", UpdateWindowService.lastAdTime).commit();
        AdWindowManager2.removeAdWindow(context);
        AdWindowManager.getInstance(context).removeAdView();
    }
}
