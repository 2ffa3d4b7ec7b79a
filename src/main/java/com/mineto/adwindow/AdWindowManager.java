/*
 * A singleton holding the application context that decides whether to place an ad view in a
 * container the caller supplies, builds that view and loads its image in the background. showAd
 * passes a chain of gates in order: the online fixed-window flag, location, the first-start
 * timestamp against the online cutoff, no existing AdWindowManager2 window, ad id and period,
 * network, and a non-null handler. createAdView builds the FloatWindowView once and starts
 * BitmapLoaderTask on a new thread, and AdHandler later sets the bitmap on the view. The last ad
 * time is shared with UpdateWindowService through its static lastAdTime and the "Ad_Time"
 * preference, so both paths count the same period.
 */
package com.mineto.adwindow;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.umeng.analytics.MobclickAgent;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

public class AdWindowManager {

	Context context;
	public Handler handler;
	
	/**
	 * Remembered by showAd so that removeAdView can clear it later.
	 */
	private ViewGroup container;
	/** 单例模式的设计 */
	private static AdWindowManager instance;

	/**
	 * Created at most once; later createAdView calls return the same view without loading the
	 * image again.
	 */
	public FloatWindowView adView;
	/**
	 * Written by the loader thread and read by AdHandler on the handler's thread.
	 */
	public Bitmap bitmap;
	public WindowManager.LayoutParams params;
	private AdWindowManager(Context context) {
		this.context = context;
		initHandler();
	}
	
	/**
	 * The country comes from the locale, with "CN" kept if that lookup throws, and the test is a
	 * substring match on country + "_unknown". For example, a US locale gives "US_unknown", which
	 * contains "US" and "_unknown" but not "CN".
	 */
	private boolean isCountryMatch(String string){
		String country="CN";
		try {
			Locale l = context.getResources().getConfiguration().locale;
			country=l.getCountry();
		} catch (Exception e) {
		}
		String myaddress="";
		String sim=null;
		if(sim!=null&&sim.length()!=0){
			myaddress=country+sim;
		}else {
			myaddress=country+"_unknown";
		}
		Log.d("FloatWindowService","myaddress "+myaddress);
		return myaddress.contains(string);
	}
	

	private boolean shouldShowAd() {
		// show when the online ad id is not older than the stored one and the ad period has passed
		SharedPreferences mysp = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
		int ad_id = AdConfig.getAdId(context);
		Log.d("FloatWindowService","checkShouldShowAd"+ad_id);
		int myadid = mysp.getInt("adid", 0);
		// Equal ids pass, so the same ad id can show again each time the period elapses.
		if(myadid <= ad_id){
		Log.d("FloatWindowService","checkShouldShowAd111");
			// Seeding "Ad_Time" with the current time on the first check makes the first ad wait a
			// full period, because getAdTime reads that preference while lastAdTime is still -1.
			if(!mysp.contains("Ad_Time")){
				mysp.edit().putLong("Ad_Time", System.currentTimeMillis()).commit();
				Log.d("FloatWindowService","checkShouldShowAd222");
			}

			// With adPeriod 30, the limit is 1,800,000 ms. If the last ad was 2,000,000 ms ago,
			// 2,000,000 > 1,800,000 and the ad may show.
			if(System.currentTimeMillis()-getAdTime()>(AdConfig.adPeriod*60000)){
				Log.d("FloatWindowService","checkShouldShowAd333");
					// The id is stored only when the ad is allowed through.
					mysp.edit().putInt("adid", ad_id).commit();
					return true;
			}
		}
		Log.d("FloatWindowService","checkShouldShowAd666");
		return false;
	}
	
	private boolean isLocationMatched(){
		String loc = AdConfig.getLocation(context);
		return loc.equals("all")?true:isCountryMatch(loc);
	}
	
	/**
	 * Returns true when no "timestamp" is stored or when it is earlier than the online cutoff. For
	 * example, a stored timestamp of 1000 with a cutoff of 2000 gives true, and 3000 gives false.
	 */
	private boolean isOnlineTimeExpired(){
		boolean out=true;
		SharedPreferences mysp = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
		if(mysp.contains("timestamp")){
			Long mytime= mysp.getLong("timestamp", 0);
			Long online_time_before = AdConfig.getOnlineTimeBefore(context);
			Log.d("FloatWindowService","mytime"+mytime+"online_time_before"+online_time_before);
			if(mytime>=online_time_before){
				out=false;
			}
		}
		return out;
	}
	
	/**
	 * The value -1 means not loaded yet. After the first load the static field is the source, and
	 * writers update both the field and the preference.
	 */
	private long getAdTime(){
		if (UpdateWindowService.lastAdTime < 0) {
			SharedPreferences mysp = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
			UpdateWindowService.lastAdTime=mysp.getLong("Ad_Time", 0);
		}
		return UpdateWindowService.lastAdTime;
	}
	
	/**
	 * Blocking network I/O, so it must run off the main thread. It returns null if anything throws
	 * or if the stream cannot be decoded.
	 */
	public static Bitmap loadBitmap(String url) {
		Bitmap bm;
		try {
			URL aURL = new URL(url);
			Log.d("getHttpBitmap", "getHttpBitmap url "+ url);
			HttpURLConnection conn;
			conn = (HttpURLConnection) aURL.openConnection();
			conn.setDoInput(true);
			conn.connect();
			InputStream is = conn.getInputStream();

			bm = BitmapFactory.decodeStream(is);
			is.close();

		} catch (Exception e) {
			bm = null;
			e.printStackTrace();
		}
		return bm;
	}

	/**
	 * Only the first caller's application context is kept. Contexts passed to later calls are
	 * ignored.
	 */
	public static AdWindowManager getInstance(Context context) {
		if (instance == null) {
			instance = new AdWindowManager(context.getApplicationContext());
		}
		return instance;
	}

	/**
	 * The default Handler constructor binds to the calling thread's Looper and throws if there is
	 * none, so the first getInstance call must come from a thread with a Looper, such as the main
	 * thread.
	 */
	public void initHandler() {
		handler = new AdHandler(this);

	}

	public void showAd(ViewGroup container) {
		// When the fixed-window flag is not "true", nothing is done.
		if (!AdConfig.isFixedAdWindow(context)) {

		}else if(isLocationMatched()){
			if(isOnlineTimeExpired()){
				if(!AdWindowManager2.hasAdWindow()&&shouldShowAd()){
					if(isNetworkConnected()){
						Log.d("service freshAdWindow()", "freshAdWindow");
						if (handler==null) {
							Log.e("MyWindowManager", "freshAdWindow() may be the service is being a ghost");
						}else{
							// The time is stamped before the view is built, so the period restarts
							// even when createAdView returns null.
							UpdateWindowService.lastAdTime = System.currentTimeMillis();
							SharedPreferences mysp = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
							mysp.edit().putLong("Ad_Time", UpdateWindowService.lastAdTime).commit();
							FloatWindowView ad = createAdView(context);
							// null means no view existed yet and either the image link was empty
							// or handler was null.
							if (ad != null) {
								container.addView(ad);
							}
							this.container = container;
							MobclickAgent.onEvent(context, "eventid_AD_Win");
						}
					}
				}
			}
		}
	}

	public FloatWindowView createAdView(Context context) {
		MobclickAgent.updateOnlineConfig( context);

		final String img_link = AdConfig.getImageLink(context);
		Log.d("createAdWindow", "createAdWindow " + img_link);
		if (adView == null && handler != null&& img_link.length()>0) {
			Log.d("windowView adWindow", "adWindow null ");
			adView = new FloatWindowView(context, R.layout.float_window_ad);
			if (params == null) {
				Log.d("windowView adWindowParams", "adWindowParams null ");
				params = new WindowManager.LayoutParams();
				params.type = WindowManager.LayoutParams.TYPE_PHONE;
				params.format = PixelFormat.RGBA_8888;
				// These flags keep key input with other windows and let touches outside the view
				// reach the windows behind it.
				params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
						| WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
				params.gravity = Gravity.TOP;
				params.width = WindowManager.LayoutParams.WRAP_CONTENT;
				params.height = WindowManager.LayoutParams.WRAP_CONTENT;
			}
			adView.setParams(params);

			int width = AdConfig.getAdWidth(this.context);
			int height = AdConfig.getAdHeight(this.context);
			// The size is applied only when both online values are non-zero, and the default 0
			// leaves the layout's own size.
			if (width != 0 && height != 0) {
				adView.setIconSize(width, height);
			}

			// The view is returned before the image arrives, and AdHandler fills it in once
			// BitmapLoaderTask sends its message.
			new Thread(new BitmapLoaderTask(this, img_link)).start();

			Log.d("windowView localWindowManager addView ", "localWindowManager addView ");
			
			adView.setOnTouchListener(new AdTouchListener(this,context));
		}

		return adView;
	}
	
	/**
	 * This clears every child of the container, not only the ad view, and lets the container go.
	 */
	public void removeAdView(){
		if (container!=null) {
			container.removeAllViews();
			container = null;
		}
	}

	public boolean isNetworkConnected() {
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when there is no default network.
		NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
		if (activeNetInfo != null && activeNetInfo.isConnected()) {
			Log.d("service getNetworkState", "getNetworkState true");
			return true;
		}
		Log.d("service getNetworkState", "getNetworkState false");
		return false;
	}
}
