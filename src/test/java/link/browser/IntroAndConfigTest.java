/*
 * Robolectric tests drive the guide, main and config activities through their lifecycles and check
 * which activity, service or dialog each one starts. Shared state is read through TestEnv's
 * preferences and the AppState singleton. setUp resets singletons and empties the news database
 * before each test, so nothing carries over from one test to the next. Most tests first mark the
 * intro as done, so the main screen does not hand off to the guide. The guide test leaves that
 * flag unset and checks that swiping through its pages sets it.
 */
package link.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.viewpagerindicator.CirclePageIndicator;

import de.lanradex.simplenews.common.Category;
import de.lanradex.simplenews.database.NewsDatabase;
import de.lanradex.simplenews.ui.MainActivity;
import de.lanradex.simplenews.utilities.AppState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The intro, the main screen with its config prompt, and the config screen. */
@RunWith(RobolectricTestRunner.class)
public class IntroAndConfigTest {

    @Before
    public void setUp() throws Exception {
        // The database is emptied so that rows inserted by one test, such as categories, do not
        // show up in the list counts another test asserts.
        TestEnv.resetSingletons();
        NewsDatabase.getInstance().clearAll();
    }

    /**
     * Runs the tasks due on the main looper, so that work the activities post, such as what
     * follows a page change or a dialog dismissal, takes effect before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void guideShowsFourPagesAndItsLastPageOpensMainAskingForConfig() {
        ActivityController<GuideActivity> controller = Robolectric.buildActivity(GuideActivity.class).setup();
        GuideActivity guide = controller.get();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.pager_avater);
        assertEquals(4, pager.getAdapter().getCount());
        assertTrue(guide.findViewById(R.id.indicator_va) instanceof CirclePageIndicator);
        // Before any swipe the started flag is still false; it turns true only after the pager has
        // been moved to the last page.
        assertFalse(TestEnv.app().getSharedPreferences("log", 0).getBoolean("started", false));

        // A rotation rebuilds the pages made so far from their saved state; swiping goes on.
        pager = (ViewPager) controller.recreate().get().findViewById(R.id.pager_avater);
        // Pages 1 to 3 are selected one at a time, each followed by idle, so the pager ends at
        // index 3, the last of the four pages.
        for (int page = 1; page <= 3; page++) {
            pager.setCurrentItem(page);
            idle();
        }
        assertTrue(TestEnv.app().getSharedPreferences("log", 0).getBoolean("started", false));

        // So does a rotation on the last page.
        guide = controller.recreate().get();
        idle();
        // The fragment at index 3 is the last page, and clicking its root view is what leaves the
        // guide.
        View lastPage = guide.getSupportFragmentManager().getFragments().get(3).getView();
        lastPage.performClick();
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Main must receive ask_config as true so that it shows the config prompt, and the guide
        // finishes itself.
        assertTrue(next.getBooleanExtra("ask_config", false));
        assertTrue(guide.isFinishing());

        // The started flag was set by the swipes, so a plain launch of main stays open and starts
        // nothing, unlike the first start in StartTest.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(main.isFinishing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void mainListsVisibleCategoriesAndAsksForConfig() {
        TestEnv.introDone();
        // Three categories are inserted with only Hidden marked invisible, so the list should hold
        // the other two in insertion order, World then Sport.
        for (String name : new String[] {"World", "Hidden", "Sport"}) {
            Category category = new Category();
            category.setName(name);
            category.setVisible(!name.equals("Hidden"));
            NewsDatabase.getInstance().insertCategory(category, true, true);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("ask_config", true)).setup().get();

        ListView list = (ListView) main.findViewById(R.id.category_list);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("World", list.getAdapter().getItem(0));
        assertEquals("Sport", list.getAdapter().getItem(1));

        // The ask_config extra makes main show a ConfirmDialog at setup; its ok button opens the
        // config screen and closes the prompt.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof ConfirmDialog && prompt.isShowing());
        prompt.findViewById(R.id.ok).performClick();
        assertEquals(ConfigActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(prompt.isShowing());
    }

    @Test
    public void promptLaterOnlyClosesAndItsCheckBoxSetsTheFlagBothWays() {
        TestEnv.introDone();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("ask_config", true)).setup().get();
        Dialog prompt = ShadowDialog.getLatestDialog();
        CheckBox check = (CheckBox) prompt.findViewById(R.id.check);
        // The check box writes the config-shown flag on each change rather than on close, so
        // toggling it true, false and back to true shows in AppState at once.
        check.setChecked(true);
        assertTrue(AppState.getInstance().isConfigShown());
        check.setChecked(false);
        assertFalse(AppState.getInstance().isConfigShown());
        check.setChecked(true);

        // Later closes the prompt without starting any activity, and the flag stays as the check
        // box left it.
        prompt.findViewById(R.id.later).performClick();
        assertFalse(prompt.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());

        // Clearing the recorded dialogs means a null latest dialog below proves the second launch
        // showed no prompt, because the flag was left true.
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("ask_config", true)).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void configScreenChoosesABrowserToClearAndTestsALink() {
        TestEnv.introDone();
        // The default online parameter supplies the link the test button opens, and one non-system
        // package is installed so the browser grid has it to target.
        TestEnv.online("default", "http://127.0.0.1:9/default.htm");
        TestEnv.install("com.android.chrome");
        ConfigActivity config = Robolectric.buildActivity(ConfigActivity.class).setup().get();
        // Opening the config screen by itself sets the config-shown flag.
        assertTrue(AppState.getInstance().isConfigShown());
        // With no matching package installed the label stays gone;
        // weiboLabelShowsWhenWeiboIsInstalled installs it and expects the label visible.
        assertEquals(View.GONE, config.findViewById(R.id.weibo_label).getVisibility());

        config.findViewById(R.id.primaryButton).performClick();
        Dialog grid = ShadowDialog.getLatestDialog();
        GridView cells = (GridView) grid.findViewById(R.id.gridview);
        // The grid holds four cells: position 1 opens the app details settings for the installed
        // package and closes the grid, and position 3 opens the app management settings.
        assertEquals(4, cells.getAdapter().getCount());
        cells.performItemClick(null, 1, 1);
        Intent details = shadowOf(config).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals(Uri.parse("package:com.android.chrome"), details.getData());
        assertFalse(grid.isShowing());

        config.findViewById(R.id.primaryButton).performClick();
        cells.performItemClick(null, 3, 3);
        assertEquals(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS,
                shadowOf(config).getNextStartedActivity().getAction());

        // The secondary button opens the default link with a view intent whose test extra is true.
        config.findViewById(R.id.secondaryButton).performClick();
        Intent test = shadowOf(config).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, test.getAction());
        assertEquals("http://127.0.0.1:9/default.htm", test.getDataString());
        assertTrue(test.getBooleanExtra("test", false));
    }

    @Test
    public void weiboLabelShowsWhenWeiboIsInstalled() {
        TestEnv.introDone();
        TestEnv.install("com.sina.weibo");
        ConfigActivity config = Robolectric.buildActivity(ConfigActivity.class).setup().get();
        assertEquals(View.VISIBLE, config.findViewById(R.id.weibo_label).getVisibility());
    }

    @Test
    public void tipsDialogFinishesTheScreenWhenDismissed() {
        TestEnv.introDone();
        // With tips and fb_share set but no share_str, the tips dialog is shown and no send intent
        // is started, and the screen stays open until the dialog's positive button is pressed.
        ConfigActivity config = Robolectric.buildActivity(ConfigActivity.class,
                new Intent().putExtra("tips", true).putExtra("fb_share", true)).setup().get();
        AlertDialog tips = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(config.getString(R.string.tips_title), shadowOf(tips).getTitle().toString());
        assertEquals(config.getText(R.string.dialog_message).toString(),
                shadowOf(tips).getMessage().toString());
        assertNull(shadowOf(config).getNextStartedActivity());
        assertFalse(config.isFinishing());

        tips.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The looper is idled so that the dismissal and the finish following it have run before
        // the checks.
        idle();
        assertFalse(tips.isShowing());
        assertTrue(config.isFinishing());
    }

    @Test
    public void shareExtraSendsTheTextAndFinishes() {
        TestEnv.introDone();
        ConfigActivity config = Robolectric.buildActivity(ConfigActivity.class, new Intent()
                .putExtra("fb_share", true).putExtra("share_str", "Title http://a -From LinkBrowser!"))
                .setup().get();
        // The share text goes through unchanged as EXTRA_TEXT of a plain-text send, and the screen
        // finishes at once.
        Intent send = shadowOf(config).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Title http://a -From LinkBrowser!", send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(config.isFinishing());
    }

    @Test
    public void viewedLinkGoesToTheFloatingBrowserBeforeTips() {
        TestEnv.introDone();
        ConfigActivity config = Robolectric.buildActivity(ConfigActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1:9/a")).putExtra("tips", true))
                .setup().get();
        // A view intent with a link hands the link to FloatWindowService under url and finishes,
        // so the tips extra shows no alert dialog.
        Intent service = shadowOf(config).getNextStartedService();
        assertEquals(FloatWindowService.class.getName(), service.getComponent().getClassName());
        assertEquals("http://127.0.0.1:9/a", service.getStringExtra("url"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(config.isFinishing());
    }

    @Test
    public void miuiLauncherGetsTheFloatingWindowTipOnTheFirstResume() {
        TestEnv.introDone();
        // The package manager is made to resolve the home intent to a launcher from the package
        // the config screen looks for, which is what triggers the tip.
        ResolveInfo home = new ResolveInfo();
        home.activityInfo = new ActivityInfo();
        home.activityInfo.packageName = "com.miui.home";
        home.activityInfo.name = "com.miui.home.launcher.Launcher";
        shadowOf(TestEnv.app().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), home);

        ConfigActivity config = Robolectric.buildActivity(ConfigActivity.class).setup().get();
        Intent tip = shadowOf(config).getNextStartedActivity();
        assertEquals(XiaoMiActivity.class.getName(), tip.getComponent().getClassName());
        // The started intent is passed on so the tip activity is built the way the config screen
        // asked.
        XiaoMiActivity xiaomi = Robolectric.buildActivity(XiaoMiActivity.class, tip).setup().get();
        assertEquals(xiaomi.getString(R.string.xiaomi_tips), findText(xiaomi));

        // A second config screen starts nothing, so the tip appears only on the first resume, and
        // the first screen's visit is remembered across activities.
        ConfigActivity again = Robolectric.buildActivity(ConfigActivity.class).setup().get();
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    /**
     * Reads the text of the first child of the content frame, which the tip activity fills with a
     * TextView.
     */
    private static String findText(XiaoMiActivity activity) {
        android.view.ViewGroup content = (android.view.ViewGroup) activity.findViewById(android.R.id.content);
        return ((TextView) content.getChildAt(0)).getText().toString();
    }
}
