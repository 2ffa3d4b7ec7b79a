/*
 * Application subclass whose onCreate sets up the news network, database, logger and app state,
 * then creates the shared static state used by the floating windows.
 */
package link.browser;

import android.annotation.SuppressLint;
import android.app.Application;

import java.util.HashMap;
import java.util.Map;

/**
 * Android 应用主类
 */
public class appconfig extends Application {

	/**
	 * Hash to BigWindowView; callers cast its values, so it must hold only BigWindowView
	 * instances.
	 */
	public static Map instanceMap ;
	public static ProgressInfo progressInfo; 
	private static int pendingCount = 0;
	private static int currentId = 0;
	/**
	 * Hash of the window last opened from the small window.
	 */
	public static int openedHash = 0;
	/**
	 * Hash of the last window FloatHandler added an item for, used to skip a repeated message.
	 */
	public static int lastShownHash = 0;
	public static boolean enabled = false;
	
	public static int getCurrentId() {
		return currentId;
	}

	public static void setCurrentId(int mCurrentId) {
		currentId = mCurrentId;
	}

	@SuppressLint("UseSparseArrays")
	@Override
	public void onCreate() {
		super.onCreate();
		de.lanradex.simplenews.network.NewsNetwork.initialize(this);
		de.lanradex.simplenews.database.NewsDatabase.initialize(this);
		de.lanradex.logging.Logger.init(this, "simplenews");
		de.lanradex.simplenews.utilities.AppState.init(this);
		
		instanceMap = new HashMap();
		progressInfo = new ProgressInfo();
	}

 
	 
}
