package de.lanradex.logging;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * This class is a wrapper around the {@link android.util.Log} class and also offers the
 * functionality to show a {@link android.widget.Toast} instead of logging the message.
 */
public class Logger {

    /**
     * The singleton instance
     */
    private static Logger instance;
    /**
     * The prefix for log tags
     */
    private static String logPrefix = "prefix";
    /**
     * The length of the prefix
     */
    private static int logPrefixLength = Logger.logPrefix.length();
    /**
     * This context will be used to start toasts
     */
    private Context context;
    /**
     * The toast shown last
     */
    private Toast toast;
    /**
     * Defines where the output goes
     */
    private OutputMode mode = OutputMode.LOG;
    /**
     * If true: cancel previous toasts
     */
    private boolean cancelPrevious = true;
    /**
     * The default length of toasts
     */
    private int defaultDuration = Toast.LENGTH_LONG;
    /**
     * Creates the logger with the given context
     *
     * @param context The context used to show toasts
     */
    private Logger(Context context) {
        // The context is held for the logger's whole life, because every toast is created from it.
        this.context = context;
    }

    /**
     * Sets up the logger with a reference to the context.
     *
     * @param context The context to use
     * @param prefix  Currently unused
     */
    public static void init(Context context, String prefix) {
        // Each call replaces the singleton. The previous instance's last toast, mode and settings
        // are dropped, and the prefix argument has no effect.
        Logger.instance = new Logger(context);
    }

    /**
     * Show a simple message as toast, regardless of any internal configuration
     *
     * @param message The message to show
     */

    public static void debugMessage(String message) {
        // init must run before any static method here; until then instance is null. Null duration
        // and cancelNow fall back to the instance settings in showToast.
        Logger.instance.showToast(null, null, null, message);
    }

    /**
     * Log a debug message.
     *
     * @param tag     Used to identify the source of a log message.  It usually identifies
     *                the class or activity where the log call occurs.
     * @param message The message you would like logged.
     */
    public static void debug(String tag, String message) {
        Logger.instance.log(tag, message, null, Log.DEBUG);
    }

    /**
     * Log a debug message.
     *
     * @param tag       Used to identify the source of a log message.  It usually identifies
     *                  the class or activity where the log call occurs.
     * @param message   The message you would like logged.
     * @param throwable The object to send to the Logger as Object
     */
    public static void debugWithThrowable(String tag, String message, Throwable throwable) {
        Logger.instance.log(tag, message, throwable, Log.DEBUG);
    }

    /**
     * If the logger is configured to show log messages, it returns true
     *
     * @return true if the logger has logging enabled
     */
    private boolean isLogEnabled() {
        // TOAST is the only mode for which this returns false; that sends log calls to a toast
        // instead.
        return (this.mode == OutputMode.LOG || this.mode == OutputMode.BOTH);
    }

    /**
     * Log a error message.
     *
     * @param tag     Used to identify the source of a log message.  It usually identifies
     *                the class or activity where the log call occurs.
     * @param message The message you would like logged.
     */
    public static void error(String tag, String message) {
        Logger.instance.log(tag, message, null, Log.ERROR);
    }

    /**
     * Show a toast message
     *
     * @param cancelNow   If true cancel the previous toast
     * @param duration    Wether to show the toast for a short or long duration, use length_[short|long] from {@link android.widget.Toast}
     * @param resourceId  The id of the string to show
     * @param messageText The message to show
     */
    public void showToast(Boolean cancelNow, Integer duration, Integer resourceId, String messageText) {
        // A null duration falls back to defaultDuration, which is Toast.LENGTH_LONG.
        duration = (duration != null) ? duration : this.defaultDuration;

        // cancelNow is unboxed only when cancelPrevious is false. With the default of true, a null
        // cancelNow is never read.
        if ((this.cancelPrevious || cancelNow) && this.toast != null) {
            this.toast.cancel();
        }

        // With a resource id the toast is built from that string; a messageText given as well
        // replaces it.
        if (resourceId != null) {
            this.toast = Toast.makeText(this.context, resourceId, duration);
            if (messageText != null) {
                this.toast.setText(messageText);
            }
        } else {
            this.toast = Toast.makeText(this.context, messageText, duration);
        }

        this.toast.show();
    }

    /**
     * Method for the Logger facade to call {@link android.util.Log}.
     *
     * @param tag        Used to identify the source of a log message.  It usually identifies
     *                   the class or activity where the log call occurs.
     * @param message    The message you would like logged.
     * @param thrown     An exception to log as {@link java.lang.Throwable}
     * @param logPriority Number representing the priority of the log event
     */
    public void log(String tag, String message, Throwable thrown, int logPriority) {
        // In TOAST mode the priority and throwable are ignored and the toast reads "tag: message",
        // e.g. tag "Net" and message "timeout" show "Net: timeout".
        if (!isLogEnabled()) {
            showToast(null, null, null, tag + ": " + message);

            // logging completely disabled
            return;
        }

        // Log.isLoggable checks the per-tag level, which defaults to INFO. DEBUG and VERBOSE calls
        // are dropped unless that tag's level is lowered.
        if (!Log.isLoggable(tag, logPriority)) {
            // logging disabled for that particular tag
            return;
        }

        // Only these five priorities produce output; any other value, such as Log.ASSERT, is
        // dropped without notice.
        switch (logPriority) {
            case Log.VERBOSE:
                if (thrown != null) {
                    Log.v(tag, message, thrown);
                } else {
                    Log.v(tag, message);
                }
                break;

            case Log.DEBUG:
                if (thrown != null) {
                    Log.d(tag, message, thrown);
                } else {
                    Log.d(tag, message);
                }
                break;

            case Log.INFO:
                if (thrown != null) {
                    Log.i(tag, message, thrown);
                } else {
                    Log.i(tag, message);
                }
                break;

            case Log.WARN:
                if (thrown != null) {
                    Log.w(tag, message, thrown);
                } else {
                    Log.w(tag, message);
                }
                break;

            case Log.ERROR:
                if (thrown != null) {
                    Log.e(tag, message, thrown);
                } else {
                    Log.e(tag, message);
                }
                break;
        }
    }

}
