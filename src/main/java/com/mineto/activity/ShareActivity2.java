/*
 * Gives subclasses the same first-run redirect, ad slot and share prompt as ShareActivity, on an
 * ActionBarActivity base and with ShareActivity2Dialog. onCreate hands over to getLaunchIntent
 * until StarterFragment has set "started" in the "log" preferences; otherwise it starts analytics,
 * updates and UpdateWindowService and places an ad. Each onResume counts launches in "user_info".
 * At maxTimes, with a network up, it shows the dialog, whose confirm button calls shareApp to push
 * the count past maxTimes.
 */
package com.mineto.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.widget.LinearLayout;

import com.mineto.adwindow.AdConfig;
import com.mineto.adwindow.AdWindowManager;
import com.mineto.adwindow.R;
import com.mineto.adwindow.UpdateWindowService;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

public class ShareActivity2 extends ActionBarActivity {

    ShareActivity2Dialog dialog;

    /**
     * Resume count that triggers the prompt; shareApp stores maxTimes + 1 so the prompt stops.
     */
    protected int maxTimes = 4;
    protected boolean promptEnabled = true;
    private int launchTimes;

    public static boolean reservedFlag1 = false;
    public static boolean reservedFlag2 = false;
    public static boolean reservedFlag3 = false;
    public static boolean reservedFlag4 = false;
    public static boolean reservedFlag5 = false;
    public static boolean reservedFlag6 = true;
    public static boolean reservedFlag7 = true;
    public static boolean reservedFlag8 = false;
    public static boolean reservedFlag9 = false;

    private LinearLayout adContainer;

    /**
     * Trace with maxTimes 4: resumes one to four store 1, 2, 3, 4, and the fourth prompts if
     * online. Because 4 is not below maxTimes, the count then stays put, and every later online
     * resume prompts again until shareApp stores 5.
     */
    private void updateTimesAndPrompt() {

        SharedPreferences pre = getSharedPreferences("user_info", MODE_PRIVATE);
        launchTimes = 0;

        if (pre.contains("times")) {
            launchTimes = pre.getInt("times", 0);
        }

        if (launchTimes < maxTimes) {
            launchTimes++;
            pre.edit().putInt("times", launchTimes).commit();
        }

        if (launchTimes == maxTimes) {
            if (isNetworkConnected()) {
                launchTimes++;
                showShareDialog();
            }
        }
    }

    /**
     * No active network gives a null NetworkInfo, which is treated as offline.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            Log.d("service getNetworkState", "getNetworkState true");
            return true;
        }
        Log.d("service getNetworkState", "getNetworkState false");
        return false;
    }

    /**
     * The dialog is created on the first prompt and reused after; a failure in show is logged and
     * swallowed.
     */
    private void showShareDialog() {
        if (dialog == null) {
            dialog = new ShareActivity2Dialog(this, this,
                    R.style.notitle_dialog);
        }
        try {
            dialog.show();
        } catch (Exception e) {
            Log.d("ConfigActivity", "e " + e.toString());
        }
    }



    /**
     * The share text depends on the device country: any value containing "CN" uses getWxClickLink,
     * others use getFbClickLink, so zh_CN differs from en_US. If the locale can't be read, "CN" is
     * kept.
     */
    public void shareApp() {
        MobclickAgent.onEvent(this, "eventid_shares");
        Intent intent = new Intent(Intent.ACTION_SEND);
        String country = "CN";
        try {
            Configuration configuration = getResources().getConfiguration();
            country = configuration.locale.getCountry();
        } catch (Exception e) {

        }
        if (country.contains("CN")) {
            intent.putExtra(Intent.EXTRA_TEXT, AdConfig.getWxClickLink(this));
        } else {
            intent.putExtra(Intent.EXTRA_TEXT, AdConfig.getFbClickLink(this));
        }
        intent.setType("text/plain");
        startActivity(Intent.createChooser(intent, getString(R.string.share_string)
                + getTitle()));
        // Stored right after the chooser starts, even if the user cancels it, so the prompt never
        // returns.
        SharedPreferences pre = getSharedPreferences("user_info", MODE_PRIVATE);
        pre.edit().putInt("times", maxTimes + 1).commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SharedPreferences preferences = this.getSharedPreferences("log", MODE_PRIVATE);
        Log.d("ShareActivity", "preferences.getBoolean" + preferences.getBoolean("started", false));
        // super.onCreate must run even when the activity is about to finish.
        super.onCreate(savedInstanceState);
        // Until the intro has run, a non-null getLaunchIntent takes over in a new task, this
        // activity finishes, and the return skips all setup below; the default null skips the
        // redirect.
        if (!preferences.getBoolean("started", false)) {
            Intent intent = getLaunchIntent();
            if (intent != null) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
                return;
            }

        }

        MobclickAgent.updateOnlineConfig(this);
        UmengUpdateAgent.update(this);
        UpdateWindowService.start(this);
        Log.d("ShareActivity", "getAdContainerId()" + getAdContainerId());
        // The ad is placed only when the subclass's container id finds a view.
        adContainer = (LinearLayout)findViewById(getAdContainerId());
        if (adContainer != null){
            AdWindowManager.getInstance(this).showAd(adContainer);
        }
    }

    protected Intent getLaunchIntent() {
        return null;
    }

    protected Intent getResumeIntent() {
        return null;
    }

    protected int getAdContainerId() {
        return 0;
    }

    protected int getDialogIconResId() {
        return 0;
    };

    @Override
    protected void onDestroy() {
        AdWindowManager.getInstance(this).removeAdView();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        Log.d("ShareActivity", "onResume");
        SharedPreferences pre = getSharedPreferences("user_info", MODE_PRIVATE);
        // Runs before updateTimesAndPrompt first writes "times", so with the prompt enabled only
        // the first resume can reach getResumeIntent, and only when isMiuiLauncher is true.
        if (!pre.contains("times")){
            if (UpdateWindowService.isMiuiLauncher(this)) {
                Intent intent = getResumeIntent();
                if (intent != null) {
                    startActivity(intent);
                }
            }
        }
        // Pending event flags are reported once and cleared to keep later resumes from repeating
        // them.
        if (pre.getBoolean("eventid_noti", false)) {
            MobclickAgent.onEvent(this, "eventid_noti");
            pre.edit().putBoolean("eventid_noti", false).commit();
        }
        if (pre.getBoolean("eventid_noti_enter", false)) {
            MobclickAgent.onEvent(this, "eventid_noti_enter");
            pre.edit().putBoolean("eventid_noti_enter", false).commit();
        }

        if (promptEnabled) {
            updateTimesAndPrompt();
        }
        MobclickAgent.onResume(this);
        super.onResume();
    }
    

}
