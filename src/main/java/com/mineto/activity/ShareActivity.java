/*
 * Base activity that gives subclasses a first-run redirect, an ad slot and a share prompt.
 * onCreate hands over to getLaunchIntent until StarterFragment has set "started" in the "log"
 * preferences. Otherwise it starts analytics, update checks and UpdateWindowService, then places
 * an ad. Each onResume bumps a count in the "user_info" preferences. Once the count reaches
 * maxTimes with a network up, ShareActivityDialog appears, and its confirm button calls shareApp,
 * which pushes the count past maxTimes so the prompt ends.
 */
package com.mineto.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;

import com.mineto.adwindow.AdConfig;
import com.mineto.adwindow.AdWindowManager;
import com.mineto.adwindow.R;
import com.mineto.adwindow.UpdateWindowService;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

public class ShareActivity extends Activity {

    ShareActivityDialog dialog;

    /**
     * Resume count at which the prompt appears; shareApp stores maxTimes + 1 to turn it off.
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
     * With maxTimes 4, resumes one to four store 1 to 4, and the fourth shows the dialog if
     * online. The count then stays at 4, so each later online resume offers the dialog again. This
     * goes on until shareApp stores 5, which fits neither branch.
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
     * A null NetworkInfo, meaning no active network, counts as offline.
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
     * Built once and reused; an exception from show is only logged, so onResume carries on.
     */
    private void showShareDialog() {
        if (dialog == null) {
            dialog = new ShareActivityDialog(this, this,
                    R.style.notitle_dialog);
        }
        try {
            dialog.show();
        } catch (Exception e) {
            Log.d("ConfigActivity", "e " + e.toString());
        }
    }



    /**
     * A country containing "CN" gets the getWxClickLink text and any other gets the getFbClickLink
     * text; locale zh_CN gives "CN", en_US gives "US". If reading the locale throws, the "CN"
     * default stands.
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
        // Written as soon as the chooser opens, whatever the user picks there, which ends the
        // prompt for good.
        SharedPreferences pre = getSharedPreferences("user_info", MODE_PRIVATE);
        pre.edit().putInt("times", maxTimes + 1).commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SharedPreferences preferences = this.getSharedPreferences("log", MODE_PRIVATE);
        Log.d("ShareActivity", "preferences.getBoolean" + preferences.getBoolean("started", false));
        // Android requires super.onCreate even when the activity finishes at once.
        super.onCreate(savedInstanceState);
        // Before the intro has run, a non-null getLaunchIntent replaces this activity in a new
        // task, and the return skips the setup below; the default null lets it continue.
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
        // The ad appears only if getAdContainerId resolves to a view here.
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
        // Checked before updateTimesAndPrompt writes "times", so with the prompt enabled this can
        // pass only on the first resume; then, if isMiuiLauncher is true, a supplied
        // getResumeIntent is started.
        if (!pre.contains("times")){
            if (UpdateWindowService.isMiuiLauncher(this)) {
                Intent intent = getResumeIntent();
                if (intent != null) {
                    startActivity(intent);
                }
            }
        }
        // Each pending event flag is reported once and then cleared, so later resumes skip it.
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
