/*
 * Reacts to a touch on the ad view built by AdWindowManager. It writes the shared last-ad time to
 * the static UpdateWindowService.lastAdTime and to the "Ad_Time" preference, so both periodic
 * checks restart their wait.
 */
package com.mineto.adwindow;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

/**
 * Any touch event opens the click link if one is set, restarts the ad period and removes the ad
 * window.
 */
class AdTouchListener implements View.OnTouchListener {
	private final Context context;
	final AdWindowManager manager;

	AdTouchListener(AdWindowManager manager, Context context) {
		this.manager = manager;
		this.context = context;
	}

	@Override
	public boolean onTouch(View view,
			MotionEvent event) {
		MobclickAgent.onEvent(manager.context, "click_ad_event");
		 UpdateWindowService.lastAdTime = System.currentTimeMillis();
		 SharedPreferences mysp = manager.context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
		 // commit() writes synchronously, so the new time survives a process restart before the
		 // next check.
		 mysp.edit().putLong("Ad_Time", UpdateWindowService.lastAdTime).commit();
		 
			Intent i=new Intent(Intent.ACTION_VIEW);
			// Starting an activity from a non-Activity context, such as the application context
			// that createAdView passes in, requires FLAG_ACTIVITY_NEW_TASK.
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			i.setData(Uri.parse(AdConfig.getClickLink(context).trim()));
			// An empty link parses to an empty data string, so no activity is started.
			if (i.getDataString().length() != 0) {
				context.startActivity(i);
			}
			
		        AdWindowManager2.removeAdWindow(manager.context);
		        MobclickAgent.onEvent(manager.context, "eventid_AD_Win_Enter");
		return false;
	}
}
