package de.lanradex.simplenews.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import de.lanradex.simplenews.common.Category;
import de.lanradex.simplenews.common.Entry;
import de.lanradex.simplenews.common.Feed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The database class used for storing categories, feeds and entries.
 * <tt>NewsDatabase</tt> extends <tt>SQLiteOpenHelper</tt> and is
 * based on a singleton pattern. This means that only one NewsDatabase object
 * will exist. You can retrieve it by calling
 * {@link #getInstance() NewsDatabase.getInstance()}. Only after calling it the
 * first time via {@link #initialize(Context) NewsDatabase.initialize(context)}
 * getInstance will return a object, otherwise it will return null!
 */
public class NewsDatabase extends SQLiteOpenHelper implements NewsDao {

    /**
     * This static <tt>NewsDatabase</tt> object must be called
     * {@link #initialize(Context) initialize(context)} before getting used.
     */
    private static NewsDatabase instance = null;

    /**
     * The SQLiteDatabase object used for all database interactions. It gets
     * retrieved when calling {@link #initialize(Context) initialize(context)}.
     */
    private static SQLiteDatabase database = null;

    /**
     * The context of the application, used to get the application writeable
     * directory.
     */
    private Context context = null;

    /**
     * The string value identifying the table to operate on when using the
     * <tt>SQLiteDatabase</tt> class methods.
     */
    public static final String ENTRY_TABLE = "entry";

    /**
     * The string value identifying the table to operate on when using the
     * <tt>SQLiteDatabase</tt> class methods.
     */
    public static final String CATEGORY_TABLE = "category";

    /**
     * The string value identifying the table to operate on when using the
     * <tt>SQLiteDatabase</tt> class methods.
     */
    public static final String FEED_TABLE = "feed";

    /**
     * Used internaly to keep track of the database version. Every update to the
     * database structure should change the value of <tt>VERSION</tt>.
     */
    private static final int VERSION = 38;

    /**
     * Private constructor called by {@link #initialize(Context)
     * initialize(context)} when creating the <tt>NewsDatabase</tt> singleton.
     * It sets up the object and opens or creates the database if it is not yet
     * existent.
     *
     * @param context The context of the application, used to get the
     *                application writeable directory.
     */
    private NewsDatabase(Context context) {
        // The file name and VERSION together decide which database is opened. Raising VERSION
        // makes the next open call onUpgrade.
        super(context, "news_database", null, VERSION);
        this.context = context;
    }

    /**
     * This static function works as singleton access. It will return the
     * previously created <tt>NewsDatabase</tt> object or null if it wasn't
     * initialized.
     *
     * @return The <tt>NewsDatabase</tt> object if
     * {@link #initialize(Context) initialize(context)} was previously
     * called, otherwise it will return null.
     */
    public static synchronized NewsDatabase getInstance() {
        // Returns null until initialize has run once.
        return instance;
    }

    /**
     * This function will create a new object via the {@link #NewsDatabase(Context)} constructor,
     * passing the given Context or it will return the previously created
     * NewsDatabase.
     *
     * @param context The context of the application, used to get the
     *                application writeable directory.
     */
    public static void initialize(Context context) {
        // Only the first call creates the helper; contexts passed later are ignored.
        // getWritableDatabase opens or creates the file and runs onCreate or onUpgrade as needed.
        if (instance == null) {
            instance = new NewsDatabase(context);
            database = instance.getWritableDatabase();
        }
    }

    /**
     * Extracts an instance of a category from a Cursor pointing to a category.
     * It interprets the values of the current row as a database entry and
     * generates a Category object containing the values.
     *
     * @param c The cursor which points to a category entry.
     * @return The Category object containing the values of the database row.
     */
    private Category cursorToCategory(Cursor c) {
        // Indexes follow the category table order: _id, color, name, last_update, visible, _order.
        long id = c.getLong(0);
        int color = c.getInt(1);
        String name = c.getString(2);
        long lastUpdate = c.getLong(3);

        // Only a stored 1 counts as visible for categories and feeds. Entries treat any positive
        // value as visible.
        boolean visible = (c.getInt(4) == 1);

        int order = c.getInt(5);

        Category category = new Category();
        category.setId(id);
        category.setColor(color);
        category.setName(name);
        category.setLastUpdate(lastUpdate);
        category.setVisible(visible);
        category.setOrder(order);
        return category;
    }

    /**
     * Appends a where condition to an existing where clause string by
     * automatically adding "AND" if necessary while merging both strings.
     *
     * @param whereClause
     *            The existing where clause, may be null.
     * @param whereCondition
     *            The condition to append.
     * @return The merged whereClause strings, created by appending the
     * condition to existing whereClause string with "AND" added
     * automatically.
     */
    public static String appendCondition(String whereClause, String whereCondition) {
        // Conditions are joined without parentheses, so each should be one comparison. Example:
        // null and "a=1" give "a=1"; "a=1" and "b=2" give "a=1 AND b=2".
        if (whereClause != null) {
            return whereClause + " AND " + whereCondition;
        } else {
            return whereCondition;
        }
    }

    /**
     * Extracts an instance of a feed from a Cursor pointing to a feed. It
     * interprets the values of the current row as a database entry and generates
     * a Feed object containing the values.
     *
     * @param c The cursor which points to a feed entry.
     * @return The Feed object containing the values of the database row.
     */
    private Feed cursorToFeed(Cursor c) {
        // Indexes follow the feed table order: _id, category_id, title, description, url, visible.
        long id = c.getLong(0);
        long categoryId = c.getLong(1);
        String title = c.getString(2);
        String description = c.getString(3);
        String url = c.getString(4);

        // retrieve visibility status
        boolean visible = (c.getInt(5) == 1);

        Feed feed = new Feed();
        feed.setId(id);
        feed.setCategoryId(categoryId);
        feed.setTitle(title);
        feed.setDescription(description);
        feed.setUrl(url);
        feed.setVisible(visible);
        return feed;
    }

    /**
     * Extracts an instance of a entry from a Cursor pointing to a entry. It
     * interprets the values of the current row as a database entry and generates
     * a Entry object containing the values.
     *
     * @param c The cursor which points to a entry entry.
     * @return The Entry object containing the values of the database row.
     */
    private Entry cursorToEntry(Cursor c) {
        // Indexes follow the column order of the entry table as created in onCreate; visited and
        // favorite are at 11 and 12.
        long id = c.getLong(0);
        long categoryId = c.getLong(1);
        long feedId = c.getLong(2);
        String title = c.getString(3);
        String description = c.getString(4);
        long date = c.getLong(5);
        String srcName = c.getString(6);
        String url = c.getString(7);
        String shortenedUrl = c.getString(8);
        String imageUrl = c.getString(9);

        // retrieve visibility status
        boolean visible = (c.getInt(10) > 0);

        // A NULL column would read as 0, so unset visited and favorite stay null.
        Long visited = c.isNull(11) ? null : c.getLong(11);
        Long favorite = c.isNull(12) ? null : c.getLong(12);

        Entry entry = new Entry();
        entry.setId(id);
        entry.setCategoryId(categoryId);
        entry.setFeedId(feedId);
        entry.setTitle(title);
        entry.setDescription(description);
        entry.setDate(date);
        entry.setSrcName(srcName);
        entry.setUrl(url);
        entry.setImageUrl(imageUrl);
        entry.setVisible(visible);
        entry.setShortenedUrl(shortenedUrl);
        entry.setVisited(visited);
        entry.setFavorite(favorite);
        return entry;
    }

    /**
     * Update the values of a category in the configured database.
     *
     * @param category
     *            Contains the updated values of the category.
     * @return The number of affected rows.
     */
    @Override
    public int updateCategory(Category category) {
        ContentValues categoryValues = new ContentValues();
        categoryValues.put("color", category.getColor());
        categoryValues.put("name", category.getName());
        categoryValues.put("last_update", category.getLastUpdate());
        categoryValues.put("visible", category.isVisible() ? 1 : 0);
        categoryValues.put("_order", category.getOrder());
        // The id is concatenated into the where clause; the result is 0 when no row has that id.
        return NewsDatabase.database.update(CATEGORY_TABLE, categoryValues, "_id="
                + category.getId(), null);
    }

    /**
     * Update the values of an entry in the configured database.
     *
     * @param entry
     *            Contains the updated values of the entry.
     * @return The number of affected rows.
     */
    @Override
    public int updateEntry(Entry entry) {
        // category_id and feed_id are not written, so an entry keeps its feed and category on
        // update.
        ContentValues entryValues = new ContentValues();
        entryValues.put("title", entry.getTitle());
        entryValues.put("description", entry.getDescription());
        entryValues.put("date", entry.getDate());
        entryValues.put("src_name", entry.getSrcName());
        entryValues.put("url", entry.getUrl());
        entryValues.put("shortened_url", entry.getShortenedUrl());
        entryValues.put("image_url", entry.getImageUrl());
        entryValues.put("visible", entry.isVisible() ? 1 : 0);
        entryValues.put("visited", entry.getVisited());
        entryValues.put("favorite", entry.getFavorite());
        return NewsDatabase.database.update(ENTRY_TABLE, entryValues, "_id="
                + entry.getId(), null);
    }

    /**
     * Update the values of a feed in the configured database.
     *
     * @param feed
     *            Contains the updated values of the feed.
     * @return The number of affected rows.
     */
    @Override
    public int updateFeed(Feed feed) {
        ContentValues feedValues = new ContentValues();
        // A feed can move to another category here; its entries keep their own category_id.
        feedValues.put("category_id", feed.getCategoryId());
        feedValues.put("title", feed.getTitle());
        feedValues.put("description", feed.getDescription());
        feedValues.put("url", feed.getUrl());
        feedValues.put("visible", feed.isVisible() ? 1 : 0);
        return NewsDatabase.database.update(FEED_TABLE, feedValues, "_id="
                + feed.getId(), null);
    }

    /**
     * Delete a feed based on the given criteria.
     *
     * @param categoryId
     *            The id of the category the feed belongs to, will only delete
     *            feeds with this id.
     * @param feedId
     *            The id of the feed which should delete, will only delete
     *            feeds with this id.
     * @param skipEntries
     *            If false, the entries of the feeds get deleted too. If true
     *            or null, only the feeds get deleted from the database and
     *            the entries of the feeds remain.
     * @return the number of affected rows.
     */
    public int deleteFeeds(Long categoryId, Long feedId, Boolean skipEntries) {
        // Append criteria's to where clause
        String whereClause = null;
        if (categoryId != null) {
            whereClause = appendCondition(whereClause, "category_id="
                    + categoryId);
        }
        if (feedId != null) {
            whereClause = appendCondition(whereClause, "_id=" + feedId);
        }

        // With both ids null the where clause stays null and every feed row is deleted.
        int result = NewsDatabase.database.delete(FEED_TABLE, whereClause, null);

        // Entries are removed only when skipEntries is explicitly false, using the same category
        // and feed filters. Visited or favorite entries remain.
        if (skipEntries != null && !skipEntries) {
            deleteEntries(categoryId, feedId, null);
        }
        return result;
    }

    /**
     * Delete entries based on the given criteria.
     *
     * @param categoryId
     *            The id of the category the entry belongs to, will only delete
     *            entries with this id.
     * @param feedId
     *            The id of the feed the entry belongs to, will only delete
     *            entries with this id.
     * @param entryId
     *            The id of the entry which should delete, will only delete
     *            entries with this id.
     * @return the number of affected rows.
     */
    @Override
    public int deleteEntries(Long categoryId, Long feedId, Long entryId) {
        // Append criteria's to where clause
        String whereClause = null;
        // Each null id leaves its filter out; with all three null every entry that is neither
        // visited nor favorite is deleted.
        if (categoryId != null) {
            whereClause = appendCondition(whereClause, "category_id="
                    + categoryId);
        }

        if (feedId != null) {
            whereClause = appendCondition(whereClause, "feed_id=" + feedId);
        }

        if (entryId != null) {
            whereClause = appendCondition(whereClause, "_id=" + entryId);
        }

        // Visited or favorite entries are never deleted by this method. A delete by the id of a
        // visited entry removes 0 rows.
        whereClause = appendCondition(whereClause, "favorite is null");
        whereClause = appendCondition(whereClause, "visited is null");

        // Delete the entries with matching criteria and return the number of
        // affected rows
        return NewsDatabase.database.delete(ENTRY_TABLE, whereClause, null);
    }

    /**
     * Inserts an entry into the database, unless an entry with the same
     * description and title already exists.
     *
     * @param categoryId
     *            The id of the category the entry belongs to.
     * @param feedId
     *            The id of the feed the entry belongs to.
     * @param entry
     *            The entry to insert.
     * @return The id of the inserted entry or -1 if an equal entry exists.
     */
    @Override
    public long insertEntry(long categoryId, long feedId, Entry entry) {
        long id = -1;

        // The duplicate check compares only title and description across all feeds and categories.
        // On a match nothing is written and the entry's id stays as it was.
        List elements = findEntries(entry);
        if (elements != null && !elements.isEmpty()) {
            return -1;
        }

        ContentValues entryValues = new ContentValues();
        // The given ids are stored, not whatever ids the entry object carries.
        entryValues.put("category_id", categoryId);
        entryValues.put("feed_id", feedId);
        entryValues.put("title", entry.getTitle());
        entryValues.put("description", entry.getDescription());
        entryValues.put("date", entry.getDate());
        entryValues.put("src_name", entry.getSrcName());
        entryValues.put("url", entry.getUrl());
        entryValues.put("shortened_url", entry.getShortenedUrl());
        entryValues.put("image_url", entry.getImageUrl());
        entryValues.put("visible", entry.isVisible() ? 1 : 0);
        entryValues.put("visited", entry.getVisited());
        entryValues.put("favorite", entry.getFavorite());
        // SQLiteDatabase.insert also returns -1 on failure, so -1 means either a duplicate or an
        // error. That value is then stored as the entry's id.
        id = NewsDatabase.database.insert(ENTRY_TABLE, null, entryValues);

        // Save id in entry
        entry.setId(id);

        return id;
    }

    /**
     * Inserts a feed into the database.
     *
     * @param categoryId
     *            The id of the category the feed belongs to.
     * @param feed
     *            The feed to insert.
     * @param skipEntries
     *            Decides whether to skip the insertion of the entries. If
     *            null, the entries are skipped as well.
     * @return The id of the inserted feed.
     */
    public long insertFeed(long categoryId, Feed feed, Boolean skipEntries) {
        long id = -1;


        // Create ContentValues object and add values
        ContentValues feedValues = new ContentValues();
        feedValues.put("category_id", categoryId);
        feedValues.put("title", feed.getTitle());
        feedValues.put("description", feed.getDescription());
        feedValues.put("url", feed.getUrl());
        feedValues.put("visible", feed.isVisible() ? 1 : 0);

        // Insert the entry and save the id
        id = NewsDatabase.database.insert(FEED_TABLE, null, feedValues);

        // Skip entry synchronization if told to do so
        if (skipEntries != null && !skipEntries) {

            // Add all feed elements to database
            if (feed.getEntries() != null) {
                // Each entry goes through insertEntry, so entries already stored with the same
                // title and description are skipped.
                for (Object o : feed.getEntries()) {
                    Entry e = (Entry) o;
                    // Entries are linked to the id of the feed row just inserted.
                    insertEntry(categoryId, id, e);
                }
            }
        }

        return id;
    }

    /**
     * Inserts the category, then sets its _order to its new row id. For example, a category
     * inserted as id 7 gets _order 7 and sorts after categories with lower orders.
     */
    @Override
    public long insertCategory(Category category, Boolean skipFeeds,
                               Boolean skipEntries) {
        long id = -1;

        // Create ContentValues object and add values
        ContentValues categoryValues = new ContentValues();
        categoryValues.put("color", category.getColor());
        categoryValues.put("name", category.getName());
        categoryValues.put("last_update", category.getLastUpdate());
        categoryValues.put("visible", category.isVisible() ? 1 : 0);

        // Insert the entry and save the id
        id = NewsDatabase.database.insert(CATEGORY_TABLE, null, categoryValues);

        ContentValues orderValues = new ContentValues();
        // If the insert failed, id is -1; this update then matches no row.
        orderValues.put("_order", id);
        // Add order to entry
        NewsDatabase.database.update(CATEGORY_TABLE, orderValues, "_id = " + id,
                null);

        // Skip feed synchronization if told to do so
        if (skipFeeds != null && !skipFeeds) {

            // Add all feed elements to database
            for (Feed f : (List<Feed>) category.getFeeds()) {
                // skipEntries is forwarded as is; null or true keeps entries out.
                insertFeed(id, f, skipEntries);
            }
        }

        return id;
    }

    /**
     * Returns the feed with the given id or null if it does not exist.
     *
     * @param feedId        The id of the feed which will be queried.
     * @param skipEntries   If false, the entries of a visible feed are read
     *                      too; if true or null they are not.
     *
     * @return The feed with a matching id or null if the feed does not
     * exist.
     */
    public Feed getFeed(long feedId, Boolean skipEntries) {
        // Entries are read only for a visible feed with skipEntries false; otherwise the feed is
        // returned without them.
        Feed result = null;

        // Get the feed
        Cursor c = NewsDatabase.database.query(FEED_TABLE, null, "_id = "
                + feedId, null, null, null, null);

        // Check for first result
        if (c.moveToFirst()) {
            result = cursorToFeed(c); // Convert row to feed object

            // Check if we should skip synchronization
            if (!result.isVisible() || skipEntries == null || skipEntries == true) {
                c.close();
                return result;
            }

            // getEntries calls getFeed with skipEntries true, so this does not recurse.
            result.setEntries(getEntries(null, result.getId()));
        }
        c.close();
        return result;
    }

    @Override
    public List getFavoriteEntries(long categoryId) {

        // Returns at most five entries of the category with a positive favorite value, highest
        // value first.
        List elements = new ArrayList<>();

        String whereClause = null;

        whereClause = appendCondition(whereClause, "category_id=" + categoryId);

        whereClause = appendCondition(whereClause, "favorite IS NOT NULL");
        whereClause = appendCondition(whereClause, "favorite > 0");


        // Query the database and get the favorite entries of the category
        Cursor cursor = NewsDatabase.database.query(ENTRY_TABLE, null,
                whereClause, null, null, null, "favorite DESC", "" + 5);

        // Check for first result
        if (cursor.moveToFirst()) {
            // Iterate cursor and convert elements to entries add to list that
            // will get returned
            do {
                elements.add(cursorToEntry(cursor));
                // Loop all entries and add it to result list
            } while (cursor.moveToNext());
        }
        cursor.close();

        return elements;
    }

    @Override
    public List getCategories(Boolean skipFeeds, Boolean skipEntries,
                              Boolean visibleOnly) {
        List result = new ArrayList<Category>();

        String whereClause = null;

        // visibleOnly is unboxed here and must not be null.
        if (visibleOnly) {
            whereClause = appendCondition(whereClause, "visible=1");
        }

        // Get all categories
        Cursor c = NewsDatabase.database.query(CATEGORY_TABLE, null, whereClause, null,
                null, null, "_order ASC");

        // Check for first result
        if (c.moveToFirst()) {
            // Iterate cursor and convert elements to categories add to list that
            // will get returned
            do {
                Category category = cursorToCategory(c); // Category object

                // Append entries and feeds if not told to skip it
                if (skipFeeds != null && !skipFeeds) {
                    // Add all feeds to the category object
                    category.setFeeds(getFeeds(category.getId(), skipEntries));
                }

                result.add(category); // Add category to list

                // Loop all categories and add it to result list
            } while (c.moveToNext());
        }
        c.close();
        return result;
    }

    @Override
    public List getFeeds(Long categoryId, Boolean skipEntries) {
        // Append criteria's to where clause
        String whereClause = null;
        if (categoryId != null) {
            whereClause = appendCondition(whereClause, "category_id="
                    + categoryId);
        }

        // Get all feeds
        Cursor c = NewsDatabase.database.query(FEED_TABLE, null, whereClause, null, null,
                null, null);

        List result = new ArrayList<>();

        // Check for first result
        if (c.moveToFirst()) {
            // Iterate cursor and convert elements to feeds add to list that
            // will get returned
            do {
                Feed feed = cursorToFeed(c); // Feed object

                // continue in a do-while jumps to the loop condition, so moveToNext still runs for
                // skipped feeds.
                if (!feed.isVisible() || skipEntries == null || skipEntries == true) {
                    result.add(feed); // Add feed to list
                    continue;
                }

                // categoryId may be null here, in which case entries are filtered by feed only.
                feed.setEntries(getEntries(categoryId, feed.getId()));
                result.add(feed); // Add feed to list
                // Loop all feeds and add it to result list
            } while (c.moveToNext());
        }
        c.close();
        return result;
    }

    public List getEntries(Long categoryId, Long feedId) {

        // Append criteria's to where clause
        String whereClause = null;
        if (categoryId != null) {
            whereClause = appendCondition(whereClause, "category_id="
                    + categoryId);
        }

        // The list is filled only when feedId is given. A call with just a categoryId returns an
        // empty list.
        List elements = new ArrayList<>();

        if (feedId != null) {
            // Check if feed wants to get synchronized
            Feed feed = getFeed(feedId, true);

            // Return empty list if we shouldn't synchronize the feed, otherwise
            // append the feed id to the where clause
            if (feed == null || !feed.isVisible()) {
                return elements;
            }

            whereClause = appendCondition(whereClause, "feed_id=" + feedId);

            // Query the database and get all entries for the feed
            Cursor cursor = NewsDatabase.database.query(ENTRY_TABLE, null,
                    whereClause, null, null, null, null);

            // Check for first result
            if (cursor.moveToFirst()) {
                // Iterate cursor and convert elements to entries add to list that
                // will get returned
                do {
                    elements.add(cursorToEntry(cursor));
                    // Loop all entries and add it to result list
                } while (cursor.moveToNext());
            }
            // The query has no ORDER BY, so the reversal below applies to whatever order SQLite
            // returned.
            cursor.close();
        }

        // Reverse the order of the list
        Collections.reverse(elements);

        return elements;
    }

    @Override
    public List getReadEntries(long categoryId) {
        List elements = new ArrayList<>();

        String whereClause = null;

        whereClause = appendCondition(whereClause, "category_id=" + categoryId);

        whereClause = appendCondition(whereClause, "visited IS NOT NULL");
        whereClause = appendCondition(whereClause, "visited > 0");


        // Query the database and get the visited entries of the category
        Cursor cursor = NewsDatabase.database.query(ENTRY_TABLE, null,
                whereClause, null, null, null, "visited DESC", "" + 5);

        // Check for first result
        if (cursor.moveToFirst()) {
            // Iterate cursor and convert elements to entries add to list that
            // will get returned
            do {
                elements.add(cursorToEntry(cursor));
                // Loop all entries and add it to result list
            } while (cursor.moveToNext());
        }
        cursor.close();

        return elements;

    }

    /**
     * Returns a list of all entries with a matching description and title.
     *
     * @param e            The Entry to find a match for
     *
     * @return A List of Entry objects matching the given entry or an empty list.
     */
    public List findEntries(Entry e) {
        List result = new ArrayList<>();

        if (e == null)
            return result;

        // A null title or description is searched as the empty string, and matches a stored NULL.
        // Values are bound as arguments, not concatenated into the SQL.
        String description = (e.getDescription() == null) ? "" : e.getDescription();
        String title = (e.getTitle() == null) ? "" : e.getTitle();
        String query = "SELECT * FROM " + ENTRY_TABLE + " WHERE IFNULL(description,'')=? AND IFNULL(title,'')=?";
        Cursor c = NewsDatabase.database.rawQuery(query, new String[]{description, title});

        // Check for first result
        if (c.moveToFirst()) {
            do {
                result.add(cursorToEntry(c)); // Convert row to entry object
                // Loop all entries and add it to result list
            } while (c.moveToNext());
        }
        c.close();

        return result;
    }


    /**
     * This method deletes all database entries (rows) from all tables. Only
     * the tables itself will remain untouched.
     */
    public void clearAll() {
        // The schema has no foreign keys, so the order of these deletes does not matter.
        NewsDatabase.database.delete(CATEGORY_TABLE, null, null);
        NewsDatabase.database.delete(ENTRY_TABLE, null, null);
        NewsDatabase.database.delete(FEED_TABLE, null, null);
    }

    /**
     * Function will close database.
     */
    @Override
    public synchronized void close() {
        // Only the shared static handle is closed; instance keeps its value, so a later initialize
        // does not reopen it.
        if (instance != null)
            NewsDatabase.database.close();
    }

    /**
     * The implementation of the abstract onCreate method. When called, it
     * creates all database tables needed for this application.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order in these statements fixes the numeric indexes read by cursorToCategory,
        // cursorToFeed and cursorToEntry, because queries select all columns. New columns must be
        // appended at the end.
        db.execSQL("CREATE TABLE " + CATEGORY_TABLE
                + "(_id INTEGER PRIMARY KEY, color INTEGER,"
                + "name TEXT,last_update LONG,visible INTEGER,"
                + "_order INTEGER)");

        db.execSQL("CREATE TABLE " + FEED_TABLE
                + "(_id INTEGER PRIMARY KEY, category_id LONG,"
                + "title TEXT,description TEXT,url TEXT,visible INTEGER)");

        // visited and favorite are the last two columns, the same position the upgrade path
        // appends them to. Entry indexes 11 and 12 therefore hold for both new and upgraded
        // databases.
        db.execSQL("CREATE TABLE " + ENTRY_TABLE
                + "(_id INTEGER PRIMARY KEY, category_id LONG,"
                + "feed_id LONG,title TEXT,description TEXT,date LONG,"
                + "src_name TEXT,url TEXT,shortened_url TEXT,"
                + "image_url TEXT,visible INTEGER,visited LONG,favorite LONG)");
    }

    /**
     * The implementation of the abstract onUpgrade method. When called, it
     * checks the oldVersion and newVersion and upgrades the database
     * accordingly.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion,
                          int newVersion) {
        // Only the step across version 35 changes the schema. Upgrades that start at 35 or later
        // leave the tables as they are.
        if (oldVersion < 35 && newVersion >= 35) {
            database.execSQL("ALTER TABLE " + ENTRY_TABLE
                    + " ADD COLUMN visited LONG");

            database.execSQL("ALTER TABLE " + ENTRY_TABLE
                    + " ADD COLUMN favorite LONG");
        }
    }
}
