package com.mineto.adwindow;

import java.util.TimerTask;

/**
 * A task scheduled to check foreground app and show/hide the small float window at a constant rate.
 *
 */
class WindowCheckTask extends TimerTask {
    final UpdateWindowService service;

    WindowCheckTask(UpdateWindowService service) {
        this.service = service;
    }

    private void checkForegroundApp() {
        if (AdConfig.smallWindowEnabled) {
            // Runs on the timer thread and posts window changes to the service handler. The
            // foreground app is queried once for each check.
            if (AdWindowManager2.getForegroundApp(service).contains("weixin") && !AdWindowManager2.hasSmallWindow()) {
                service.handler.post(new ShowSmallWindowTask(this));
            }

            if (!AdWindowManager2.getForegroundApp(service).contains("weixin") && AdWindowManager2.hasSmallWindow()) {
                service.handler.post(new HideSmallWindowTask(this));
            }
        }
    }

    @Override
    public void run() {
        checkForegroundApp();
    }
}
