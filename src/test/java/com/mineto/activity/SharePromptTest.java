package com.mineto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.widget.ImageView;

import de.lanradex.simplenews.ui.MainActivity;

import link.browser.ConfigActivity;
import link.browser.R;
import link.browser.TestEnv;
import link.browser.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The screens count resumes and, at maxTimes with a network, offer to share the app. */
@RunWith(RobolectricTestRunner.class)
public class SharePromptTest {

    private SharedPreferences userInfo;

    @Before
    public void setUp() throws Exception {
        TestEnv.resetSingletons();
        TestEnv.introDone();
        TestEnv.online("on_line_para_fb_click_link", "http://127.0.0.1:9/fb");
        TestEnv.online("on_line_para_wx_click_link", "http://127.0.0.1:9/wx");
        userInfo = TestEnv.app().getSharedPreferences("user_info", 0);
        userInfo.edit().putInt("times", 3).commit();
    }

    private static String sharedText(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void fourthResumeOffersToShareWithTheFbLinkOutsideChina() {
        ConfigActivity config = Robolectric.buildActivity(ConfigActivity.class).setup().get();
        assertEquals(4, userInfo.getInt("times", 0));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals(R.drawable.main_icon,
                shadowOf(((ImageView) prompt.findViewById(R.id.dialogICon)).getDrawable()).getCreatedFromResId());

        prompt.findViewById(R.id.dialog_confirm).performClick();
        assertEquals("http://127.0.0.1:9/fb", sharedText(config));
        assertFalse(prompt.isShowing());
        assertEquals(5, userInfo.getInt("times", 0));

        ShadowDialog.reset();
        Robolectric.buildActivity(ConfigActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void mainScreenSharesTheWxLinkInChina() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        assertEquals("http://127.0.0.1:9/wx", sharedText(main));
        assertEquals(5, userInfo.getInt("times", 0));
    }

    @Test
    public void noNetworkNoPromptAndTheCountStaysAtMax() {
        ConnectivityManager cm = TestEnv.app().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(null);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(4, userInfo.getInt("times", 0));
    }

    @Test
    public void webActivityNeverPrompts() {
        Robolectric.buildActivity(WebActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1:9/a"))).setup();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(3, userInfo.getInt("times", 0));
    }

    @Test
    public void notificationFlagsAreReportedOnceAndCleared() {
        userInfo.edit().putBoolean("eventid_noti", true).putBoolean("eventid_noti_enter", true).commit();
        Robolectric.buildActivity(ConfigActivity.class).setup();
        assertFalse(userInfo.getBoolean("eventid_noti", true));
        assertFalse(userInfo.getBoolean("eventid_noti_enter", true));
        int reports = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MobclickAgent")) {
            reports += item.msg.startsWith("onEvent eventid_noti") ? 1 : 0;
        }
        assertEquals(2, reports);
    }
}
