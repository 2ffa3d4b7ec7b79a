package link.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import de.lanradex.simplenews.database.NewsDatabase;
import de.lanradex.simplenews.ui.MainActivity;
import de.lanradex.simplenews.utilities.AppState;

/** App start: the Application initialises its parts and the launcher hands a first run to the guide. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartInitialisesAndOpensTheGuide() {
        assertNotNull(NewsDatabase.getInstance());
        assertNotNull(AppState.getInstance());
        assertNotNull(appconfig.instanceMap);
        assertNotNull(appconfig.progressInfo);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals(GuideActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
