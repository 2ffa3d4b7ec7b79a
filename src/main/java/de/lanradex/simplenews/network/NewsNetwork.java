package de.lanradex.simplenews.network;

import android.content.Context;

/**
 * Entry of the news network layer; it keeps the application context.
 */
public class NewsNetwork {

    private static Context context;

    public static void initialize(Context context) {
        NewsNetwork.context = context.getApplicationContext();
    }
}
