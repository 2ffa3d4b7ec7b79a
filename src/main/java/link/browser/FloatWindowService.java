/*
 * Opens each URL it is started with in a new floating window. A start carrying "url" shows the
 * small window, creates a BigWindowView numbered with appconfig's current id, stores it in
 * appconfig.instanceMap under its hashCode, adds it and loads the URL, then advances the id. The
 * service enters the foreground only while no small view exists, and a start carrying
 * "stopForeground" leaves it. onBind returns null, so it can't be bound.
 */
package link.browser;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

public class FloatWindowService extends Service {

	String tag = "Service";
	private Handler handler = new Handler();
	Notification foregroundNotification;
	public static boolean isRunning = false;
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		// Built once here and reused by each startForeground call; tapping it opens
		// ConfigActivity.
		foregroundNotification = new Notification(R.drawable.main_icon,
				getText(R.string.app_slogon), System.currentTimeMillis());
		Intent notificationIntent = new Intent(this, ConfigActivity.class);
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
				notificationIntent, 0);
		foregroundNotification.setLatestEventInfo(this,
				getText(R.string.app_slogon), getText(R.string.app_slogon),
				pendingIntent);
		FloatWindowService.isRunning = true;
		Log.d(tag , "sevices oncreate");
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		Log.d(tag , "sevices oncreate");
		super.onDestroy();
		this.stopForeground(true);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.d("FloatWindowService","onStartCommand" + intent);
		if (intent != null && intent.getStringExtra("url") != null) {
			int currentId = appconfig.getCurrentId();
			Log.d("FloatWindowService","getINSTANCE_OF_BIGWINDOWS" + currentId);
			// Foreground starts only when getSmallView() is null; later URLs add windows without
			// calling it again.
			if (WindowHelper.getSmallView() == null){
				this.startForeground(1, foregroundNotification);
			}
			WindowHelper.showSmallWindow(this);
			BigWindowView view = new BigWindowView(getApplicationContext(),currentId);
			appconfig.instanceMap.put(view.hashCode(), view);
			WindowHelper.addBigWindow(this, view);
			WindowHelper.loadUrlInstance(intent.getStringExtra("url"), view);
			// The view keeps the id it was built with and the next one gets the next number:
			// current id 3 gives this view 3 and stores 4.
			currentId++;
			appconfig.setCurrentId(currentId);
		}else if (intent != null
				&& intent.hasExtra("stopForeground")) {
			intent.removeExtra("stopForeground");
			this.stopForeground(true);
		}
		return super.onStartCommand(intent, flags, startId);
	}

}
