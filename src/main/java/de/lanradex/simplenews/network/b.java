package de.lanradex.simplenews.network;

import android.content.Context;

/**
 * Entry of the news network layer; it keeps the application context.
 */
public class b {

    private static Context a;

    public static void a(Context context) {
        a = context.getApplicationContext();
    }
}
