package com.mineto.adwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.sun.net.httpserver.HttpServer;

import link.browser.ConfigActivity;
import link.browser.TestEnv;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

/** The ad in a screen, the service's floating windows and notification, the market. */
@RunWith(RobolectricTestRunner.class)
public class AdWindowTest {

    private HttpServer server;
    private SharedPreferences userInfo;
    private ServiceController<UpdateWindowService> service;
    private NetworkInfo network;

    private static ConnectivityManager connectivity() {
        return TestEnv.app().getSystemService(ConnectivityManager.class);
    }

    @Before
    public void setUp() throws Exception {
        TestEnv.resetSingletons();
        TestEnv.introDone();
        byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/main_icon.png"));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ad.png", exchange -> {
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        server.start();
        TestEnv.online("url_image_link", "http://127.0.0.1:" + server.getAddress().getPort() + "/ad.png");
        TestEnv.online("url_click_link", "http://127.0.0.1:9/click");
        userInfo = TestEnv.app().getSharedPreferences("user_info", 0);
        userInfo.edit().putInt("times", 9).commit();
        network = connectivity().getActiveNetworkInfo();
    }

    @After
    public void tearDown() {
        if (service != null) {
            service.destroy();
        }
        server.stop(0);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; worker threads post to it. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The first screen posts the config refresh that reads the ad period; five seconds pass. */
    private static void refreshConfig() {
        UpdateWindowService.start(TestEnv.app());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    private void openAllAdGates() {
        TestEnv.online("on_line_para_fix_adwin", "true");
        TestEnv.online("ON_LINE_PARA_LOCATION", "US");
        TestEnv.online("ON_LINE_TIME_BEFORE", "" + (System.currentTimeMillis() + 60000));
        TestEnv.online("ON_LINE_PARA_AD_ID", "2");
        TestEnv.online("on_line_para_ad_period", "1");
        TestEnv.online("on_line_para_ad_width", "48");
        TestEnv.online("on_line_para_ad_height", "48");
        userInfo.edit().putLong("timestamp", System.currentTimeMillis()).putInt("adid", 1)
                .putLong("Ad_Time", 1).commit();
        UpdateWindowService.lastAdTime = -1;
        shadowOf(connectivity()).setActiveNetworkInfo(network);
        refreshConfig();
    }

    private static LinearLayout adContainer() {
        ConfigActivity config = Robolectric.buildActivity(ConfigActivity.class).setup().get();
        return (LinearLayout) config.findViewById(link.browser.R.id.linearLayout3);
    }

    private static void touch(View view, int action) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 5, 5, 0));
    }

    private static void setForeground(String packageName) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(packageName, packageName + ".Main");
        shadowOf(TestEnv.app().getSystemService(ActivityManager.class))
                .setTasks(Collections.singletonList(task));
    }

    /** The service, with this app in front, sees the screen go off and on again. */
    private void screenOffAndOnWithThisAppInFront() {
        UpdateWindowService.lastAdTime = -1;
        setForeground(TestEnv.app().getPackageName());
        service = Robolectric.buildService(UpdateWindowService.class).create();
        TestEnv.app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        TestEnv.app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        idle();
    }

    @Test
    public void screenShowsTheAdWhoseTouchOpensTheLinkAndCloseRemovesIt() throws Exception {
        openAllAdGates();
        LinearLayout container = adContainer();
        assertEquals(1, container.getChildCount());
        FloatWindowView ad = (FloatWindowView) container.getChildAt(0);
        long stamped = userInfo.getLong("Ad_Time", 0);
        assertTrue(stamped > 1);
        View close = ad.findViewById(R.id.buttonClose);
        await(() -> close.getVisibility() == View.VISIBLE);

        touch(ad, MotionEvent.ACTION_DOWN);
        Intent click = shadowOf(TestEnv.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, click.getAction());
        assertEquals("http://127.0.0.1:9/click", click.getDataString());
        assertTrue(userInfo.getLong("Ad_Time", 0) >= stamped);

        close.performClick();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void emptyImageLinkOpensTheScreenWithNoAd() {
        openAllAdGates();
        TestEnv.online("url_image_link", "");
        assertEquals(0, adContainer().getChildCount());
    }

    @Test
    public void anyShutGateMeansNoAd() {
        Runnable[] shutGates = {
            () -> TestEnv.online("on_line_para_fix_adwin", "false"),
            () -> TestEnv.online("ON_LINE_PARA_LOCATION", "CN"),
            () -> TestEnv.online("ON_LINE_TIME_BEFORE", "1"),
            () -> userInfo.edit().putInt("adid", 3).commit(),
            () -> userInfo.edit().putLong("Ad_Time", System.currentTimeMillis()).commit(),
            () -> shadowOf(connectivity()).setActiveNetworkInfo(null),
        };
        for (int gate = 0; gate < shutGates.length; gate++) {
            openAllAdGates();
            shutGates[gate].run();
            assertEquals("gate " + gate, 0, adContainer().getChildCount());
        }
    }

    @Test
    public void screenAdComesAgainForTheSameIdButTheServiceAdDoesNot() {
        openAllAdGates();
        userInfo.edit().putInt("adid", 2).commit();
        assertEquals(1, adContainer().getChildCount());

        userInfo.edit().putLong("Ad_Time", 1).commit();
        screenOffAndOnWithThisAppInFront();
        assertFalse(AdWindowManager2.hasAdWindow());
    }

    @Test
    public void adTouchWithNoClickLinkOpensNothing() {
        openAllAdGates();
        TestEnv.online("url_click_link", "");
        FloatWindowView screenAd = (FloatWindowView) adContainer().getChildAt(0);
        shadowOf(TestEnv.app()).checkActivities(true);
        touch(screenAd, MotionEvent.ACTION_DOWN);

        userInfo.edit().putInt("adid", 1).putLong("Ad_Time", 1).commit();
        screenOffAndOnWithThisAppInFront();
        touch(AdWindowManager2.adWindow, MotionEvent.ACTION_DOWN);
        assertFalse(AdWindowManager2.hasAdWindow());
        assertNull(shadowOf(TestEnv.app()).getNextStartedActivity());
    }

    @Test
    public void serviceShowsTheWeChatSmallWindowWhileWeChatIsInFront() throws Exception {
        TestEnv.online("on_line_para_small_win", "true");
        setForeground("com.tencent.mm");
        ConfigActivity config = Robolectric.buildActivity(ConfigActivity.class).setup().get();
        Intent start = shadowOf(config).getNextStartedService();
        assertEquals(UpdateWindowService.class.getName(), start.getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        service = Robolectric.buildService(UpdateWindowService.class, start).create().startCommand(0, 1);
        assertTrue(userInfo.contains("timestamp"));
        java.util.Timer timer = service.get().timer;
        service.startCommand(0, 2);
        assertSame(timer, service.get().timer);

        await(AdWindowManager2::hasSmallWindow);
        assertTrue(AdWindowManager2.smallWindow.isAttachedToWindow());
        setForeground("com.example.other");
        await(() -> !AdWindowManager2.hasSmallWindow());
        setForeground("com.tencent.mm");
        await(AdWindowManager2::hasSmallWindow);
        View small = AdWindowManager2.smallWindow;
        touch(small, MotionEvent.ACTION_DOWN);
        touch(small, MotionEvent.ACTION_UP);
        assertNull(AdWindowManager2.smallWindow);
    }

    @Test
    public void screenOnShowsTheFloatingAdAndTheNotification() throws Exception {
        openAllAdGates();
        TestEnv.online("ON_LINE_PARA_NOTIFY_ID", "1");
        TestEnv.online("ON_LINE_PARA_NOTIFY_CONTENT", "News;Today");
        TestEnv.install("com.mumayi.market.ui");
        setForeground(TestEnv.app().getPackageName());
        service = Robolectric.buildService(UpdateWindowService.class).create().startCommand(0, 1);

        TestEnv.app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle();
        assertNull(service.get().timer);
        assertEquals("com.mumayi.market.ui", UpdateWindowService.adInfo.packageName);
        TestEnv.app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        idle();
        assertNotNull(service.get().timer);
        assertEquals(2, userInfo.getInt("adid", 0));

        FloatWindowView ad = AdWindowManager2.adWindow;
        assertTrue(ad.isAttachedToWindow());
        await(() -> ad.findViewById(R.id.buttonClose).getVisibility() == View.VISIBLE);
        touch(ad, MotionEvent.ACTION_DOWN);
        assertEquals("http://127.0.0.1:9/click", shadowOf(TestEnv.app()).getNextStartedActivity().getDataString());
        assertFalse(AdWindowManager2.hasAdWindow());

        NotificationManager nm = TestEnv.app().getSystemService(NotificationManager.class);
        Notification notification = shadowOf(nm).getNotification(9);
        assertEquals("News", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("木蚂蚁Today", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(R.drawable.mumayi_no, notification.getSmallIcon().getResId());
        assertTrue(userInfo.getBoolean("eventid_noti", false));
        notification.contentIntent.send();
        idle();
        assertEquals("http://127.0.0.1:9/click", shadowOf(TestEnv.app()).getNextStartedActivity().getDataString());
        assertTrue(userInfo.getBoolean("eventid_noti_enter", false));
    }

    @Test
    public void notificationTextNeedsBothPartsOfTitleAndText() {
        TestEnv.online("ON_LINE_PARA_NOTIFY_ID", "1");
        TestEnv.online("ON_LINE_PARA_NOTIFY_CONTENT", "News;");
        UpdateWindowService.start(TestEnv.app());
        service = Robolectric.buildService(UpdateWindowService.class).create();
        TestEnv.app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        TestEnv.app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        idle();
        Notification notification = shadowOf(TestEnv.app().getSystemService(NotificationManager.class))
                .getNotification(9);
        assertEquals("News", notification.extras.getString(Notification.EXTRA_TITLE));
        assertNull(notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("Go", notification.extras.getString(Notification.EXTRA_INFO_TEXT));

        TestEnv.online("ON_LINE_PARA_NOTIFY_ID", "2");
        TestEnv.online("ON_LINE_PARA_NOTIFY_CONTENT", "no separator");
        TestEnv.app().getSystemService(NotificationManager.class).cancelAll();
        TestEnv.app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        TestEnv.app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        idle();
        assertNull(shadowOf(TestEnv.app().getSystemService(NotificationManager.class)).getNotification(9));
        assertEquals(2, userInfo.getInt("notifyid", 0));
    }

    @Test
    public void marketIsTheNamedOneElseTheFirstInstalledElseGooglePlay() {
        assertEquals("GooglePlay", MarketSelector.selectMarket(TestEnv.app()).label);
        TestEnv.install("com.wandoujia.phoenix2");
        TestEnv.install("com.baidu.appsearch");
        assertEquals("com.baidu.appsearch", MarketSelector.selectMarket(TestEnv.app()).packageName);
        TestEnv.online("ON_LINE_PARA_NOTIFY_ICONNAME", "com.wandoujia.phoenix2");
        assertEquals("com.wandoujia.phoenix2", MarketSelector.selectMarket(TestEnv.app()).packageName);
    }
}
