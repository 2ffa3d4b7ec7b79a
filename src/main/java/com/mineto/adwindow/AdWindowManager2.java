package com.mineto.adwindow;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;

import com.umeng.analytics.MobclickAgent;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * A utility class to manage floating views such as float windows and the ad window.
 *
 */
public class AdWindowManager2 {

    /**
     * Each window field is set when the window is created and cleared only by its remove method.
     * hasSmallWindow and hasAdWindow read only these fields.
     */
    public static FloatWindowView smallWindow;
    public static FloatWindowView adWindow;
    /**
     * Created once and reused. The touch listener writes x and y into this same object, so a
     * re-shown small window keeps its last dragged position.
     */
    public static LayoutParams smallWindowParams;
    public static LayoutParams adWindowParams;

    /**
     * A bitmap shared between service thread and ui thread.
     */
    public static Bitmap adBitmap;

    /**
     * Handler that receives a message when the ad bitmap has been loaded.
     */
    public static Handler handler;

    /**
     * Cached from the first context passed to getWindowManager. Later contexts do not replace it.
     */
    static WindowManager windowManager;

    /**
     * The last context passed to getWindowManager.
     */
    static Context appContext;

    /**
     * Returns null when the URL, connection or decoding fails, and prints the exception instead of
     * throwing it. This is blocking network I/O, so it is run from a worker thread, as
     * BitmapLoader does.
     */
    public static Bitmap getHttpBitmap(String url) {
        URL myFileUrl = null;
        Bitmap bitmap = null;
        try {
            myFileUrl = new URL(url);
            Log.d("getHttpBitmap", "getHttpBitmap url " + url);
            HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
             is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * Handler() binds to the calling thread's Looper, and the bitmap message is handled there.
     * createAdWindow does nothing until this has run.
     */
    public static void initHandler() {

        handler = new AdBitmapHandler();
    }

    /**
     * Create small/icon float window.
     *
     * @param context Used to get WindowManager.
     */
    public static void showSmallWindow(Context context) {

        WindowManager windowManager = getWindowManager(context);
        int screenHeight = windowManager.getDefaultDisplay().getHeight();
        // Does nothing if the small window already exists.
        if (smallWindow == null) {
            smallWindow = new FloatWindowView(context, R.layout.float_window_small);
            if (smallWindowParams == null) {
                smallWindowParams = new LayoutParams();
                smallWindowParams.type = LayoutParams.TYPE_PHONE;
                smallWindowParams.format = PixelFormat.RGBA_8888;
                // Not focusable and not touch-modal, so touches outside the window and key input
                // still reach the app below.
                smallWindowParams.flags = LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | LayoutParams.FLAG_NOT_FOCUSABLE;
                smallWindowParams.gravity = Gravity.LEFT | Gravity.TOP;
                smallWindowParams.width = smallWindow.width;
                smallWindowParams.height = smallWindow.height;
                smallWindowParams.x = 0;
                // Starts at the left edge, one third down the screen. On a 1920-pixel-high
                // display, y = 640.
                smallWindowParams.y = screenHeight / 3;
            }
            smallWindow.setParams(smallWindowParams);
            windowManager.addView(smallWindow, smallWindowParams);
            smallWindow.setOnTouchListener(new FloatTouchListener());
        }
    }

    /**
     * Create the ad window.
     *
     * @param context Used to get WindowManager.
     */

    public static void createAdWindow(final Context context) {
        MobclickAgent.updateOnlineConfig(context);

        Log.d("createAdWindow", "createAdWindow");
        WindowManager windowManager = getWindowManager(context);
        int screenWidth = windowManager.getDefaultDisplay().getWidth();
        int screenHeight = windowManager.getDefaultDisplay().getHeight();
        Log.d("createAdWindow", "getWidth" + screenWidth);
        Log.d("createAdWindow", "getHeight" + screenHeight);
        final String adUrl = AdConfig.getImageLink(context);

        // Shows at most one ad window, only after initHandler, and only with a non-empty image
        // link. Otherwise the call just refreshes online config and logs.
        if (adWindow == null && handler != null && adUrl.length() > 0) {
            Log.d("windowView adWindow", "adWindow null ");
            adWindow = new FloatWindowView(context, R.layout.float_window_ad);
            if (adWindowParams == null) {
                Log.d("windowView adWindowParams", "adWindowParams null ");
                adWindowParams = new LayoutParams();
                adWindowParams.type = LayoutParams.TYPE_PHONE;
                adWindowParams.format = PixelFormat.RGBA_8888;
                adWindowParams.flags = LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | LayoutParams.FLAG_NOT_FOCUSABLE;
                adWindowParams.gravity = Gravity.TOP;
                adWindowParams.width = LayoutParams.WRAP_CONTENT;
                adWindowParams.height = LayoutParams.WRAP_CONTENT;
            }
            adWindow.setParams(adWindowParams);
            adWindow.setIconSize(AdConfig.adWidth, AdConfig.adHeight);
            //set bitmap with a worker thread. when it's finished, a message will be sent.
            Thread worker = new Thread(new BitmapLoader(adUrl));
            // The window is attached right away with no image. AdBitmapHandler sets the bitmap
            // when the worker's message arrives.
            worker.start();
            windowManager.addView(adWindow, adWindowParams);
            Log.d("windowView localWindowManager addView ", "localWindowManager addView ");
            adWindow.setOnTouchListener(new AdClickListener(context));
        }
    }

    public static boolean hasSmallWindow() {
        return smallWindow != null;
    }

    public static String getForegroundApp(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for only the top task and treats its first element as the foreground activity.
        List taskList = activityManager.getRunningTasks(1);
        ActivityManager.RunningTaskInfo rti = (ActivityManager.RunningTaskInfo) taskList.get(0);
        String foregroundApp = rti.topActivity.getPackageName();
        // Two packages are mapped to short labels. WindowCheckTask looks for "weixin" in the
        // result.
        if (foregroundApp != null && foregroundApp.equalsIgnoreCase("com.tencent.mm")) {
            foregroundApp = "weixin";
        } else if (foregroundApp != null && foregroundApp.equalsIgnoreCase("com.tencent.mobileqq")) {
            foregroundApp = "qq";
        }

        return foregroundApp;
    }

    public static boolean hasAdWindow() {
        return adWindow != null;
    }

    public static boolean isAppForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List taskList = activityManager.getRunningTasks(1);
        ActivityManager.RunningTaskInfo rti = (ActivityManager.RunningTaskInfo) taskList.get(0);
        String foregroundApp = rti.topActivity.getPackageName();
        // Compares the top task's package with this app's own package, ignoring case.
        return foregroundApp != null && foregroundApp.equalsIgnoreCase(context.getPackageName());
    }

    /**
     * Destroy small float window.
     *
     * @param context Used to get WindowManager.
     */
    public static void removeSmallWindow(Context context) {

        if (smallWindow != null) {
            WindowManager windowManager = getWindowManager(context);
            windowManager.removeView(smallWindow);
            smallWindow = null;
        }
    }

    /**
     * Destroy the ad window.
     *
     * @param context Used to get WindowManager.
     */
    public static void removeAdWindow(Context context) {
        if (adWindow != null) {
            WindowManager windowManager = getWindowManager(context);
            windowManager.removeView(adWindow);
            adWindow = null;
            Log.d("removeAdWindow", "removeAdWindow");
        }
    }

    /**
     * Get the current WindowManager or create one.
     */
    private static WindowManager getWindowManager(Context context) {
        // Every call replaces appContext. The touch listeners later use it for removal, toasts and
        // preferences.
        appContext = context;
        if (windowManager == null) {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }
        return windowManager;
    }



}
