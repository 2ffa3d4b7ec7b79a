/*
 * One Robolectric test covers app start. After the Application has run, the database, AppState,
 * appconfig fields and logger are usable and the network helper holds a context. Then a launch of
 * main with no intro flag hands off to the guide and finishes.
 */
package link.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import de.lanradex.logging.Logger;
import de.lanradex.simplenews.database.NewsDatabase;
import de.lanradex.simplenews.ui.MainActivity;
import de.lanradex.simplenews.utilities.AppState;

/** App start: the Application initialises its parts and the launcher hands a first run to the guide. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartInitialisesAndOpensTheGuide() throws Exception {
        assertNotNull(NewsDatabase.getInstance());
        assertNotNull(AppState.getInstance());
        assertNotNull(appconfig.instanceMap);
        assertNotNull(appconfig.progressInfo);
        Logger.error("StartTest", "logger is up");
        // The context field is not public and is static, so it is read by reflection with a null
        // receiver; null would mean the network part was never given a context.
        Field network = de.lanradex.simplenews.network.NewsNetwork.class.getDeclaredField("context");
        network.setAccessible(true);
        assertNotNull(network.get(null));

        // No started flag is set here, so main treats this as a first run.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals(GuideActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
