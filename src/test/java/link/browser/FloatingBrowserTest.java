/*
 * Drives the floating browser under Robolectric. A VIEW intent to WebActivity starts
 * FloatWindowService, which adds one hidden BigWindowView per link to appconfig.instanceMap and
 * shows the small window that WindowHelper returns. WebView client callbacks on each big window
 * update its menu item in the small window, the small window's progress image, icon and badges,
 * and the counts in appconfig.progressInfo. Tests reuse one service controller across opens,
 * record windows in the order they appeared, and run the main looper so posted work is applied
 * before they assert. They also cover dragging, the ray menu, the URL bar, the drop-down actions,
 * closing and the back key.
 */
package link.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.ProgressBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** A link opens in a floating big window collected by the small window. */
@RunWith(RobolectricTestRunner.class)
public class FloatingBrowserTest {

    /**
     * A local address; the WebView is a Robolectric shadow, so loads are only recorded.
     */
    private static final String PAGE = "http://127.0.0.1:9/a";

    /**
     * Created on the first open and reused, so every window belongs to the same service instance.
     */
    private ServiceController<FloatWindowService> service;
    /**
     * Big windows in the order they appeared, filled by open.
     */
    private final List<BigWindowView> windows = new ArrayList<BigWindowView>();

    @Before
    public void setUp() throws Exception {
        // Clears state held in static fields so windows and counters from earlier tests do not
        // carry over.
        TestEnv.resetSingletons();
        TestEnv.introDone();
    }

    private static void idle() {
        // Runs every task queued on the main looper, so posted UI updates take effect before the
        // next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap on a link: WebActivity hands it to the service, which opens a big window. */
    private BigWindowView open(String url) {
        // setup runs WebActivity on the link intent. The service intent it started is then taken
        // from the application's queue.
        Robolectric.buildActivity(WebActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(url))).setup();
        Intent start = nextStarted(FloatWindowService.class, true);
        if (service == null) {
            service = Robolectric.buildService(FloatWindowService.class, start).create();
        }
        // The start id is the number of known windows plus one, so each command gets a new id.
        service.withIntent(start).startCommand(0, windows.size() + 1);
        idle();
        // instanceMap may iterate in any order, so a new window is found by its absence from the
        // list. When the service refuses a window, nothing is added and the last window is
        // returned again.
        for (Object view : appconfig.instanceMap.values()) {
            if (!windows.contains(view)) {
                windows.add((BigWindowView) view);
            }
        }
        return windows.get(windows.size() - 1);
    }

    private static ShadowWebView web(BigWindowView window) {
        return shadowOf(window.webView);
    }

    private static void pageStarted(BigWindowView window) {
        web(window).getWebViewClient().onPageStarted(window.webView, PAGE, null);
        idle();
    }

    private static FloatWindowSmallView small() {
        return WindowHelper.getSmallView();
    }

    private static ImageView smallImage(int id) {
        return (ImageView) small().findViewById(id);
    }

    private static ImageView itemImage(BigWindowView window, int id) {
        // Menu items are looked up by the big window's hashCode.
        return (ImageView) small().rayMenu.getItem(window.hashCode()).findViewById(id);
    }

    /**
     * The event is created at the raw screen point, then its local location is shifted to (10,10).
     * The raw coordinates are unchanged, so drag code reading raw positions sees the screen point
     * while the local point stays inside the view.
     */
    private static void touch(View view, int action, float rawX, float rawY) {
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, rawX, rawY, 0);
        event.offsetLocation(-rawX + 10, -rawY + 10);
        view.dispatchTouchEvent(event);
    }

    /** A finger on the middle of the view where it stands in the small window. */
    private static void tapInSmallWindow(View view) {
        // The tap goes to the small window's root at the item's centre, so normal hit testing must
        // route it to the item.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            small().dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action,
                    at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0));
        }
        idle();
    }

    /** The next activity or service started for cls, passing over the others. */
    private static Intent nextStarted(Class<?> cls, boolean service) {
        // Skips intents started for other classes; returns null once the queue is empty.
        Intent intent;
        do {
            intent = service ? shadowOf(TestEnv.app()).getNextStartedService()
                    : shadowOf(TestEnv.app()).getNextStartedActivity();
        } while (intent != null && !intent.getComponent().getClassName().equals(cls.getName()));
        return intent;
    }

    @Test
    public void linkOpensABigWindowAndTheSmallWindow() {
        BigWindowView first = open(PAGE);

        // Opening a window must put the service in the foreground, with the app_slogon string as
        // the notification ticker.
        assertNotNull(shadowOf(service.get()).getLastForegroundNotification());
        assertEquals(service.get().getText(R.string.app_slogon),
                shadowOf(service.get()).getLastForegroundNotification().tickerText);
        assertTrue(small().isAttachedToWindow());
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) small().getLayoutParams();
        WindowManager wm = (WindowManager) TestEnv.app().getSystemService(WindowManager.class);
        // The small window starts at the left edge, halfway down the display.
        assertEquals(0, params.x);
        assertEquals(wm.getDefaultDisplay().getHeight() / 2, params.y);
        assertSame(first, appconfig.instanceMap.get(first.hashCode()));
        // The new big window is attached and already loading its URL, but stays GONE until the
        // user opens it.
        assertEquals(View.GONE, first.getVisibility());
        assertTrue(first.isAttachedToWindow());
        assertEquals(PAGE, web(first).getLastLoadedUrl());
        // currentId follows the number of open windows: 1 here, 2 after the second open.
        assertEquals(1, appconfig.getCurrentId());

        BigWindowView second = open("http://127.0.0.1:9/b");
        assertNotSame(first, second);
        assertEquals(2, appconfig.instanceMap.size());
        assertEquals("http://127.0.0.1:9/b", web(second).getLastLoadedUrl());
        assertEquals(2, appconfig.getCurrentId());
    }

    @Test
    public void testExtraOpensTheSuccessPage() {
        // With the "test" extra, WebActivity must start the service with the success page URL
        // instead of the tapped link, then finish itself.
        TestEnv.online("success", "http://127.0.0.1:9/success.htm");
        WebActivity web = Robolectric.buildActivity(WebActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(PAGE)).putExtra("test", true)).setup().get();
        Intent start = shadowOf(web).getNextStartedService();
        assertEquals(FloatWindowService.class.getName(), start.getComponent().getClassName());
        assertEquals("http://127.0.0.1:9/success.htm", start.getStringExtra("url"));
        assertTrue(web.isFinishing());
    }

    @Test
    public void pageEventsReachTheWindowItsItemAndTheBadges() {
        BigWindowView first = open(PAGE);
        // The page-start callback adds the window's menu item, marks it attached and counts one
        // loading page with its progress image showing.
        pageStarted(first);
        assertEquals(1, small().getItemCount());
        assertTrue(first.attached);
        assertEquals(1, appconfig.progressInfo.getLoadingNum());
        assertEquals(View.VISIBLE, itemImage(first, R.id.item_progress).getVisibility());
        assertEquals(View.INVISIBLE, small().badgeViewB.getVisibility());
        PageChromeClient chrome = (PageChromeClient) web(first).getWebChromeClient();
        chrome.onProgressChanged(first.webView, 47);
        // With bubble 48, the expected height at 47% is 48 - 48*9/20 = 48 - 21 = 27 px for both
        // the small window's image and the item's image.
        int bubble = 48;
        assertEquals(bubble - bubble * 9 / 20,
                ((BitmapDrawable) smallImage(R.id.only_child).getDrawable()).getBitmap().getHeight());
        assertEquals(bubble - bubble * 9 / 20,
                ((BitmapDrawable) itemImage(first, R.id.item_progress).getDrawable()).getBitmap().getHeight());
        Bitmap icon = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        web(first).setFavicon(icon);
        // The received icon must appear both on the item and on the small window while it has a
        // single child.
        chrome.onReceivedIcon(first.webView, icon);
        assertSame(icon, ((BitmapDrawable) itemImage(first, R.id.item_icon).getDrawable()).getBitmap());
        assertSame(icon, ((BitmapDrawable) smallImage(R.id.only_child_icon).getDrawable()).getBitmap());

        BigWindowView second = open("http://127.0.0.1:9/b");
        pageStarted(second);
        assertEquals(2, small().getItemCount());
        // With two items, the small window's single-child progress and icon images are cleared,
        // and the badges switch from A to B.
        assertNull(((BitmapDrawable) smallImage(R.id.only_child).getDrawable()).getBitmap());
        assertNull(((BitmapDrawable) smallImage(R.id.only_child_icon).getDrawable()).getBitmap());
        assertEquals(View.INVISIBLE, small().badgeViewA.getVisibility());
        assertEquals(View.VISIBLE, small().badgeViewB.getVisibility());

        chrome = (PageChromeClient) web(second).getWebChromeClient();
        ProgressBar bar = (ProgressBar) second.findViewById(R.id.progress);
        // The item image is the same bitmap at 10% as at the start, is replaced at 47%, and stays
        // the same at 49%, while the progress bar follows every value.
        Bitmap start = ((BitmapDrawable) itemImage(second, R.id.item_progress).getDrawable()).getBitmap();
        chrome.onProgressChanged(second.webView, 10);
        assertEquals(10, bar.getProgress());
        assertSame(start, ((BitmapDrawable) itemImage(second, R.id.item_progress).getDrawable()).getBitmap());
        chrome.onProgressChanged(second.webView, 47);
        Bitmap step = ((BitmapDrawable) itemImage(second, R.id.item_progress).getDrawable()).getBitmap();
        assertEquals(bubble - bubble * 9 / 20, step.getHeight());
        chrome.onProgressChanged(second.webView, 49);
        assertSame(step, ((BitmapDrawable) itemImage(second, R.id.item_progress).getDrawable()).getBitmap());
        // At 100% the progress bar is gone and the item's progress image is hidden.
        chrome.onProgressChanged(second.webView, 100);
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals(View.INVISIBLE, itemImage(second, R.id.item_progress).getVisibility());
        // The received title replaces the URL bar's text.
        chrome.onReceivedTitle(second.webView, "Page B");
        assertEquals("Page B", second.urlEdit.getText().toString());

        // A repeated finish counts once: the first window still loads, one page is finished, and
        // badge A shows.
        web(second).getWebViewClient().onPageFinished(second.webView, PAGE);
        web(second).getWebViewClient().onPageFinished(second.webView, PAGE);
        assertEquals(1, appconfig.progressInfo.getLoadingNum());
        assertEquals(1, appconfig.progressInfo.getFinishedNum());
        assertEquals(View.VISIBLE, small().badgeViewA.getVisibility());
    }

    @Test
    public void smallWindowDragsOpensItsOnlyWindowAndShowsTheMenuForMore() {
        BigWindowView first = open(PAGE);
        pageStarted(first);
        View icon = small().mainIcon;
        int statusBar = small().getStatusBarHeight();
        // A drag from (100,200) to (300,400) with the touch point at local (10,10) sets x = 300 -
        // 10 = 290 and y = 400 - statusBar - 10. Dragging must not open the window.
        touch(icon, MotionEvent.ACTION_DOWN, 100, 200);
        touch(icon, MotionEvent.ACTION_MOVE, 300, 400);
        touch(icon, MotionEvent.ACTION_UP, 300, 400);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) small().getLayoutParams();
        assertEquals(290, params.x);
        assertEquals(400 - statusBar - 10, params.y);
        assertEquals(View.GONE, first.getVisibility());

        // A tap without movement, with only one window, opens that window directly and hides the
        // small window.
        touch(icon, MotionEvent.ACTION_DOWN, 300, 400);
        touch(icon, MotionEvent.ACTION_UP, 300, 400);
        assertEquals(View.VISIBLE, first.getVisibility());
        assertEquals(View.INVISIBLE, small().getVisibility());
        assertEquals(first.hashCode(), appconfig.openedHash);

        // Collapsing makes the big window INVISIBLE rather than GONE and shows the small window
        // again.
        first.findViewById(R.id.collapse).performClick();
        assertEquals(View.INVISIBLE, first.getVisibility());
        assertEquals(View.VISIBLE, small().getVisibility());

        BigWindowView second = open("http://127.0.0.1:9/b");
        pageStarted(second);
        // With two windows, the same tap opens the ray menu instead. Items start GONE and become
        // visible after 100 ms of looper time.
        touch(icon, MotionEvent.ACTION_DOWN, 300, 400);
        touch(icon, MotionEvent.ACTION_UP, 300, 400);
        assertEquals(View.GONE, icon.getVisibility());
        assertEquals(View.VISIBLE, small().rayMenu.getVisibility());
        View secondItem = small().rayMenu.getItem(second.hashCode());
        assertEquals(View.GONE, secondItem.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, secondItem.getVisibility());
        assertTrue(small().menuOpen);

        // Picking an item opens its window, closes the menu and restores the main icon and badge
        // A.
        tapInSmallWindow(secondItem);
        assertEquals(View.VISIBLE, second.getVisibility());
        assertEquals(second.hashCode(), appconfig.openedHash);
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertEquals(View.VISIBLE, small().badgeViewA.getVisibility());
        assertEquals(View.GONE, small().rayMenu.getVisibility());
    }

    @Test
    public void nineWindowsStandWholeInTheMenuAndATenthIsRefusedWithTips() {
        // Ten opens: the tenth is refused, so open returns the ninth window again. The menu holds
        // nine items, and ConfigActivity is started with the tips extra.
        for (int i = 0; i < 10; i++) {
            pageStarted(open("http://127.0.0.1:9/" + i));
        }
        assertEquals(9, small().getItemCount());
        assertTrue(nextStarted(ConfigActivity.class, false).getBooleanExtra("tips", false));

        touch(small().mainIcon, MotionEvent.ACTION_DOWN, 300, 400);
        touch(small().mainIcon, MotionEvent.ACTION_UP, 300, 400);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The ninth item must lie fully inside the small window, or the centred tap would miss it.
        BigWindowView ninth = windows.get(8);
        tapInSmallWindow(small().rayMenu.getItem(ninth.hashCode()));
        assertEquals(View.VISIBLE, ninth.getVisibility());
        assertEquals(ninth.hashCode(), appconfig.openedHash);
    }

    @Test
    public void urlBarLoadsTheTypedAddress() {
        BigWindowView window = open(PAGE);
        window.setTitle("Page A");
        View.OnFocusChangeListener focus = window.urlEdit.getOnFocusChangeListener();
        // Focusing the URL bar empties it for typing, and losing focus puts the title back.
        focus.onFocusChange(window.urlEdit, true);
        assertEquals("", window.urlEdit.getText().toString());
        focus.onFocusChange(window.urlEdit, false);
        assertEquals("Page A", window.urlEdit.getText().toString());

        window.urlEdit.setText("127.0.0.1:9/typed");
        window.urlEdit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("http://127.0.0.1:9/typed", web(window).getLastLoadedUrl());
        window.urlEdit.setText("https://127.0.0.1:9/next");
        window.urlEdit.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        assertEquals("https://127.0.0.1:9/next", web(window).getLastLoadedUrl());
        assertEquals("https://127.0.0.1:9/next", window.currentUrl);

        String link = "http://127.0.0.1:9/link";
        // Links followed inside the page are loaded by the window itself, with true returned, and
        // become its current URL.
        assertTrue(web(window).getWebViewClient().shouldOverrideUrlLoading(window.webView, link));
        assertEquals(link, web(window).getLastLoadedUrl());
        assertEquals(link, window.currentUrl);
    }

    @Test
    public void dropDownRunsBackRefreshShareAndConfigure() {
        BigWindowView window = open(PAGE);
        // The window first loads a typed address and gets a title, so the share text has both.
        window.urlEdit.setText("127.0.0.1:9/typed");
        window.urlEdit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        window.setTitle("Page A");
        web(window).setCanGoBack(true);
        View expand = window.findViewById(R.id.expand);
        ViewGroup[] rows = new ViewGroup[4];
        // Each pass reopens the drop-down and clicks one row, and the click must dismiss the menu.
        // Rows 0 and 1 go back and reload.
        for (int i = 0; i < 4; i++) {
            expand.performClick();
            assertTrue(window.dropDownMenu.isShowing());
            ViewGroup list = (ViewGroup) window.dropDownMenu.getContentView();
            rows[i] = (ViewGroup) list.getChildAt(i);
            rows[i].performClick();
            assertFalse(window.dropDownMenu.isShowing());
        }
        assertEquals(1, web(window).getGoBackInvocations());
        assertEquals(1, web(window).getReloadInvocations());
        // The third row starts ConfigActivity without the share extra, and the fourth starts it
        // with fb_share and a text built from title, URL and a fixed suffix. The window is then
        // hidden.
        assertFalse(nextStarted(ConfigActivity.class, false).hasExtra("fb_share"));
        Intent share = nextStarted(ConfigActivity.class, false);
        assertTrue(share.getBooleanExtra("fb_share", false));
        assertEquals("Page A http://127.0.0.1:9/typed -From LinkBrowser!", share.getStringExtra("share_str"));
        assertEquals(View.INVISIBLE, window.getVisibility());
    }

    @Test
    public void closingAWindowLeavesTheOtherAndClosingTheLastStopsForeground() {
        BigWindowView first = open(PAGE);
        pageStarted(first);
        Bitmap icon = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // Setting first's favicon directly lets the test see it return to the small window once
        // first is the only window left.
        first.favicon = icon;
        BigWindowView second = open("http://127.0.0.1:9/b");
        pageStarted(second);
        web(second).getWebViewClient().onPageFinished(second.webView, PAGE);

        // Closing the finished second window loads data into its WebView, detaches it, and removes
        // it from the map and the menu. The finished count drops to 0 and currentId drops to 1.
        second.findViewById(R.id.menu).performClick();
        idle();
        assertNotNull(web(second).getLastLoadData());
        assertFalse(second.isAttachedToWindow());
        assertNull(appconfig.instanceMap.get(second.hashCode()));
        assertNull(small().rayMenu.getItem(second.hashCode()));
        assertEquals(1, small().getItemCount());
        assertEquals(0, appconfig.progressInfo.getFinishedNum());
        assertEquals(1, appconfig.progressInfo.getLoadingNum());
        assertEquals(1, appconfig.getCurrentId());
        assertSame(icon, ((BitmapDrawable) smallImage(R.id.only_child_icon).getDrawable()).getBitmap());

        // Closing the last window removes the small window, zeroes the loading count and sends the
        // service a stopForeground intent. The test delivers that intent to confirm the service
        // leaves the foreground.
        first.findViewById(R.id.menu).performClick();
        assertNull(WindowHelper.getSmallView());
        assertEquals(0, appconfig.progressInfo.getLoadingNum());
        Intent stop = nextStarted(FloatWindowService.class, true);
        assertTrue(stop.getBooleanExtra("stopForeground", false));
        service.withIntent(stop).startCommand(0, 9);
        assertTrue(shadowOf(service.get()).isForegroundStopped());
    }

    @Test
    public void backKeyGoesBackElseClosesEverything() {
        BigWindowView window = open(PAGE);
        FloatWindowSmallView smallWindow = small();
        View root = window.getRootView();
        web(window).setCanGoBack(true);
        // When the WebView can go back, a back key press goes back once and the window stays.
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(1, web(window).getGoBackInvocations());
        assertTrue(window.isAttachedToWindow());

        web(window).setCanGoBack(false);
        // When it cannot go back, the key down alone closes the big and small windows and stops
        // the service.
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        assertFalse(window.isAttachedToWindow());
        assertFalse(smallWindow.isAttachedToWindow());
        assertNull(WindowHelper.getSmallView());
        assertEquals(FloatWindowService.class.getName(),
                shadowOf(TestEnv.app()).getNextStoppedService().getComponent().getClassName());
    }
}
