/*
 * Checks that Logger writes to the Android log only at levels that are loggable for a tag, and
 * that debugMessage replaces its previous toast. Robolectric's ShadowLog and ShadowToast record
 * what Logger emits, and the assertions read those records back.
 */
package de.lanradex.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.util.Log;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The Logger that the app's start initialises. */
@RunWith(RobolectricTestRunner.class)
public class LoggerTest {

    /**
     * Joins the shadow log records for one tag into "type:msg;" pieces in logging order, so one
     * string comparison checks both level and text. For example, a single error "kept" gives
     * Log.ERROR followed by ":kept;".
     */
    private static String logged(String tag) {
        StringBuilder text = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            text.append(item.type).append(':').append(item.msg).append(';');
        }
        return text.toString();
    }

    @Test
    public void messagesGoToTheLogWhereTheirLevelIsLoggable() {
        // No loggable level has been set for this tag, and the expected string holds only the
        // error, so the debug call must not reach the log.
        Logger.debug("News", "dropped");
        Logger.error("News", "kept");
        assertEquals(Log.ERROR + ":kept;", logged("News"));

        // Lowering the tag's loggable level to DEBUG lets the debug variant through, and the
        // record must also carry the throwable that was passed in.
        ShadowLog.setLoggable("Verbose", Log.DEBUG);
        Logger.debugWithThrowable("Verbose", "with cause", new IllegalStateException());
        assertEquals(Log.DEBUG + ":with cause;", logged("Verbose"));
        assertTrue(ShadowLog.getLogsForTag("Verbose").get(0).throwable instanceof IllegalStateException);
    }

    @Test
    public void debugMessageShowsAToastAndCancelsThePreviousOne() {
        Logger.debugMessage("first");
        Toast first = ShadowToast.getLatestToast();
        Logger.debugMessage("second");
        assertEquals("second", ShadowToast.getTextOfLatestToast());
        // The earlier toast must be cancelled while the new one stays up.
        assertTrue(shadowOf(first).isCancelled());
        assertFalse(shadowOf(ShadowToast.getLatestToast()).isCancelled());
    }
}
