package com.mineto.adwindow;

import android.content.Context;

/**
 * A task that updates the app's config info.
 *
 */
class ServiceRefreshTask implements Runnable {
    private final Context context;
    ServiceRefreshTask(Context context) {
        this.context = context;
    }
    @Override
    public void run() {
        // Refreshes all config using the context given at construction.
        UpdateWindowService.updateAllConfig(context);
    }
}
