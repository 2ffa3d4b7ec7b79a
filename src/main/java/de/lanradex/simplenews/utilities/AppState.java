package de.lanradex.simplenews.utilities;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's lasting state, kept in the "app_state" SharedPreferences. init must run first, as the
 * Application does.
 */
public class AppState {

    private static AppState instance;

    private final SharedPreferences preferences;

    private AppState(Context context) {
        preferences = context.getSharedPreferences("app_state", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        instance = new AppState(context);
    }

    public static AppState getInstance() {
        return instance;
    }

    public void setConfigShown(boolean shown) {
        preferences.edit().putBoolean("config_shown", shown).commit();
    }

    public boolean isConfigShown() {
        return preferences.getBoolean("config_shown", false);
    }
}
