/*
 * Exercises NewsDatabase, a shared store of categories that hold feeds that hold entries, by
 * writing object trees and reading them back through its query methods. Each test starts from the
 * single instance emptied by clearAll, so rows from one test do not leak into the next. The
 * helpers build unsaved Category, Feed and Entry objects. The tests then check insert order,
 * visibility filters, refusal of duplicate entries, deletes that spare visited or favourite
 * entries, the top-five read and favourite lists, updates, and reopening a version-34 file that
 * lacks the visited and favourite columns.
 */
package de.lanradex.simplenews.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import de.lanradex.simplenews.common.Category;
import de.lanradex.simplenews.common.Entry;
import de.lanradex.simplenews.common.Feed;

import link.browser.TestEnv;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** News storage through NewsDatabase, as the app's start initialises it. */
@RunWith(RobolectricTestRunner.class)
public class NewsDatabaseTest {

    private NewsDatabase db;

    @Before
    public void setUp() {
        // getInstance returns the same object across tests, so clearAll is what gives each test an
        // empty store.
        db = NewsDatabase.getInstance();
        db.clearAll();
    }

    /**
     * A null visited or favourite leaves that flag unset. The description is derived from the
     * title, so two entries with the same title also match in description.
     */
    private static Entry entry(String title, Long visited, Long favorite) {
        Entry entry = new Entry();
        entry.setTitle(title);
        entry.setDescription("About " + title);
        entry.setVisible(true);
        entry.setVisited(visited);
        entry.setFavorite(favorite);
        return entry;
    }

    /**
     * Each feed gets a URL built from its title, and its entries keep the order in which they were
     * passed.
     */
    private static Feed feed(String title, boolean visible, Entry... entries) {
        Feed feed = new Feed();
        feed.setTitle(title);
        feed.setUrl("http://127.0.0.1:9/" + title);
        feed.setVisible(visible);
        List list = new ArrayList();
        for (Entry e : entries) {
            list.add(e);
        }
        feed.setEntries(list);
        return feed;
    }

    private static Category category(String name, boolean visible, Feed... feeds) {
        Category category = new Category();
        category.setName(name);
        category.setVisible(visible);
        List list = new ArrayList();
        for (Feed f : feeds) {
            list.add(f);
        }
        category.setFeeds(list);
        return category;
    }

    /**
     * Maps a mixed list to display names: entries and feeds by title, and any other item is cast
     * to Category and gives its name.
     */
    private static List<String> titles(List items) {
        List<String> titles = new ArrayList<String>();
        for (Object item : items) {
            titles.add(item instanceof Entry ? ((Entry) item).getTitle()
                    : item instanceof Feed ? ((Feed) item).getTitle() : ((Category) item).getName());
        }
        return titles;
    }

    @Test
    public void categoryWithFeedsAndEntriesReadsBack() {
        // Stores one visible category with a shown feed of two entries and a hidden feed of one,
        // then a second hidden category with no feeds.
        long news = db.insertCategory(category("News", true,
                feed("Shown", true, entry("a", null, null), entry("b", null, null)),
                feed("Hidden", false, entry("c", null, null))), false, false);
        db.insertCategory(category("Off", false), true, true);

        // With these flags both categories come back in insert order. The visible-only query
        // returns just "News", with both feeds, but only the shown feed has its entries loaded.
        assertEquals(List.of("News", "Off"), titles(db.getCategories(true, true, false)));
        List visible = db.getCategories(false, false, true);
        assertEquals(List.of("News"), titles(visible));
        List feeds = ((Category) visible.get(0)).getFeeds();
        assertEquals(List.of("Shown", "Hidden"), titles(feeds));
        assertEquals(2, ((Feed) feeds.get(0)).getEntries().size());
        assertNull(((Feed) feeds.get(1)).getEntries());

        Feed shown = (Feed) feeds.get(0);
        // Loading the feed with false returns its entries with the last inserted first (b before
        // a). With true, the entries stay null.
        assertEquals(List.of("b", "a"), titles(db.getFeed(shown.getId(), false).getEntries()));
        assertNull(db.getFeed(shown.getId(), true).getEntries());
        // The hidden feed's entry is not returned by getEntries for its ids.
        assertEquals(0, db.getEntries(news, ((Feed) feeds.get(1)).getId()).size());
        // A null category id returns feeds from every category, here both feeds of "News".
        assertEquals(2, db.getFeeds(null, true).size());

        // A second entry with the same title and description in the same feed is refused with -1,
        // and the stored count stays at two.
        assertEquals(-1, db.insertEntry(news, shown.getId(), entry("a", null, null)));
        assertEquals(2, db.getEntries(news, shown.getId()).size());
        // Clearing the description checks that the duplicate test still matches when that column
        // is null: the first insert is stored, the repeat gets -1.
        Entry bare = entry("bare", null, null);
        bare.setDescription(null);
        db.insertEntry(news, shown.getId(), bare);
        assertEquals(-1, db.insertEntry(news, shown.getId(), bare));
    }

    @Test
    public void deletesKeepVisitedAndFavoriteEntries() {
        // Three entries: one with no flags, one visited at 5, and one favourite at 3.
        long news = db.insertCategory(category("News", true, feed("F", true,
                entry("plain", null, null), entry("read", 5L, null), entry("liked", null, 3L))), false, false);
        long feedId = ((Feed) db.getFeeds(news, true).get(0)).getId();
        // The plain entry, read and saved back, keeps its unset flags.
        assertEquals(1, db.updateEntry((Entry) db.getEntries(news, feedId).get(2)));

        // Only the plain entry is deleted; the visited and favourite ones survive and still list
        // newest first.
        assertEquals(1, db.deleteEntries(news, feedId, null));
        assertEquals(List.of("liked", "read"), titles(db.getEntries(news, feedId)));
        // Deleting the feed removes its row, but its read and favourite entries remain: one in
        // each list.
        assertEquals(1, db.deleteFeeds(news, null, false));
        assertEquals(2, db.getReadEntries(news).size() + db.getFavoriteEntries(news).size());

        // clearAll also removes the entries that survived the feed delete, so the read list for
        // the old category id is empty.
        db.clearAll();
        assertEquals(0, db.getCategories(true, true, false).size());
        assertEquals(0, db.getReadEntries(news).size());
    }

    @Test
    public void readAndFavoriteEntriesAreTheFiveHighest() {
        // Entry ei gets visited i+1 and favourite 7-i, so e6 has the highest visited value and e0
        // the highest favourite value. Each list keeps the top five in descending order.
        Entry[] entries = new Entry[7];
        for (int i = 0; i < 7; i++) {
            entries[i] = entry("e" + i, (long) i + 1, (long) 7 - i);
        }
        long news = db.insertCategory(category("News", true, feed("F", true, entries)), false, false);
        assertEquals(List.of("e6", "e5", "e4", "e3", "e2"), titles(db.getReadEntries(news)));
        assertEquals(List.of("e0", "e1", "e2", "e3", "e4"), titles(db.getFavoriteEntries(news)));
    }

    @Test
    public void updatesChangeTheStoredRows() {
        Entry e = entry("old", null, null);
        long news = db.insertCategory(category("News", true, feed("F", true, e)), false, false);
        // The category is read back so it carries its stored id. "Later" is added before the
        // update so the new order value can be seen in the sort.
        Category category = (Category) db.getCategories(true, true, false).get(0);
        db.insertCategory(category("Later", false), true, true);
        category.setName("Renamed");
        category.setVisible(false);
        // Order 100 places "Renamed" after "Later" in the full listing. Because "Renamed" is now
        // hidden, the visible-only query returns nothing.
        category.setOrder(100);
        assertEquals(1, db.updateCategory(category));
        Feed feed = (Feed) db.getFeeds(news, true).get(0);
        feed.setTitle("Feed2");
        assertEquals(1, db.updateFeed(feed));
        // The Entry object that was inserted is edited and saved. Favourite 9 makes it the only
        // favourite, listed under its new title.
        e.setTitle("new");
        e.setFavorite(9L);
        assertEquals(1, db.updateEntry(e));

        assertEquals(0, db.getCategories(true, true, true).size());
        assertEquals(List.of("Later", "Renamed"), titles(db.getCategories(true, true, false)));
        assertEquals("Feed2", db.getFeed(feed.getId(), true).getTitle());
        assertEquals(List.of("new"), titles(db.getFavoriteEntries(news)));
    }

    @Test
    public void databaseBeforeVersion35GainsVisitedAndFavorite() throws Exception {
        // Deleting the file first makes the hand-built version-34 schema, which has no visited or
        // favourite columns, the one that initialize opens.
        File file = TestEnv.app().getDatabasePath("news_database");
        file.getParentFile().mkdirs();
        file.delete();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("CREATE TABLE category(_id INTEGER PRIMARY KEY, color INTEGER,name TEXT,"
                + "last_update LONG,visible INTEGER,_order INTEGER)");
        old.execSQL("CREATE TABLE feed(_id INTEGER PRIMARY KEY, category_id LONG,title TEXT,"
                + "description TEXT,url TEXT,visible INTEGER)");
        old.execSQL("CREATE TABLE entry(_id INTEGER PRIMARY KEY, category_id LONG,feed_id LONG,"
                + "title TEXT,description TEXT,date LONG,src_name TEXT,url TEXT,shortened_url TEXT,"
                + "image_url TEXT,visible INTEGER)");
        old.setVersion(34);
        old.close();
        // Clearing the private static instance by reflection lets the next initialize build a new
        // NewsDatabase over the prepared file.
        Field instance = NewsDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);

        NewsDatabase.initialize(TestEnv.app());
        db = NewsDatabase.getInstance();
        // Storing visited 4 and favourite 2 and reading both back only works if the upgrade added
        // those columns.
        long news = db.insertCategory(category("News", true, feed("F", true, entry("x", 4L, 2L))), false, false);
        assertEquals(List.of("x"), titles(db.getReadEntries(news)));
        assertEquals(Long.valueOf(2), ((Entry) db.getFavoriteEntries(news).get(0)).getFavorite());
        assertTrue(file.exists());
    }
}
