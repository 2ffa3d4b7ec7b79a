package de.lanradex.logging;

/**
 * This Enum is used by the {@link de.lanradex.logging.Logger} to map the verbosity of logs to actions
 * taken.
 */
enum OutputMode {
    /**
     * Only a toast will be shown
     */
    TOAST,

    /**
     * Only a log message to LogCat
     */
    LOG,

    /**
     * Show both toast and logs
     */
    BOTH;
}
