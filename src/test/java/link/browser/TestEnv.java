package link.browser;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.mineto.adwindow.AdConfig;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** Test helpers: preferences the app reads, and the app's singletons cleared between tests. */
public final class TestEnv {

    private TestEnv() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Marks the intro as done, as its last page does. */
    public static void introDone() {
        app().getSharedPreferences("log", 0).edit().putBoolean("started", true).commit();
    }

    /** Sets an online parameter in the stand-in's "online_config" preferences. */
    public static void online(String key, String value) {
        app().getSharedPreferences("online_config", 0).edit().putString(key, value).commit();
    }

    /** Installs a package that is not a system app. */
    public static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(app().getPackageManager()).installPackage(info);
    }

    /** Singletons outlive a test under Robolectric; each test starts without them. */
    public static void resetSingletons() throws Exception {
        set("com.mineto.adwindow.AdWindowManager", "instance", null);
        for (String name : new String[] {"smallWindow", "adWindow", "smallWindowParams",
                "adWindowParams", "adBitmap", "handler", "windowManager", "appContext"}) {
            set("com.mineto.adwindow.AdWindowManager2", name, null);
        }
        for (String name : new String[] {"smallView", "smallParams", "windowManager", "bigParams"}) {
            set("link.browser.WindowHelper", name, null);
        }
        set("com.mineto.adwindow.UpdateWindowService", "lastAdTime", -1L);
        set("com.mineto.adwindow.UpdateWindowService", "adInfo", null);
        AdConfig.smallWindowEnabled = false;
        AdConfig.adPeriod = 99999;
        AdConfig.adId = 0;
        AdConfig.notifyId = 0;
        AdConfig.notifyContent = "";
        AdConfig.notifyIconName = "packname";
        AdConfig.location = "";
        appconfig.setCurrentId(0);
        appconfig.lastShownHash = 0;
        appconfig.openedHash = 0;
    }

    private static void set(String className, String field, Object value) throws Exception {
        Field f = Class.forName(className).getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }
}
