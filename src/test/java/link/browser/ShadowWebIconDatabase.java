/*
 * A Robolectric shadow replaces WebIconDatabase.getInstance with an anonymous subclass whose
 * methods all return without doing anything, so code that opens or queries the icon database can
 * run on the test host.
 */
package link.browser;

import android.content.ContentResolver;
import android.webkit.WebIconDatabase;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host has no WebView provider; this gives BigWindowView an icon database that does nothing.
 */
@Implements(WebIconDatabase.class)
public class ShadowWebIconDatabase {

    @Implementation
    protected static WebIconDatabase getInstance() {
        // A new instance is made on each call; none of them holds state, so separate instances
        // behave the same.
        return new WebIconDatabase() {
            public void open(String path) { }
            public void close() { }
            public void removeAllIcons() { }
            public void requestIconForPageUrl(String url, IconListener listener) { }
            public void bulkRequestIconForPageUrl(ContentResolver cr, String where, IconListener listener) { }
            public void retainIconForPageUrl(String url) { }
            public void releaseIconForPageUrl(String url) { }
        };
    }
}
