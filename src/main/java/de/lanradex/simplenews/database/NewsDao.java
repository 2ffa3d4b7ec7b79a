package de.lanradex.simplenews.database;

import de.lanradex.simplenews.common.Category;
import de.lanradex.simplenews.common.Entry;
import de.lanradex.simplenews.common.Feed;

import java.util.List;

/**
 * This interface defines all database functionality for the News application.
 */
public interface NewsDao {
    /**
     * Update the values of a category in the configured database.
     *
     * @param category
     *            Contains the updated values of the category.
     * @return The number of affected rows.
     */
    public int updateCategory(Category category);

    /**
     * Update the values of an entry in the configured database.
     *
     * @param entry
     *            Contains the updated values of the entry.
     * @return The number of affected rows.
     */
    public int updateEntry(Entry entry);

    /**
     * Update the values of a feed in the configured database.
     *
     * @param feed
     *            Contains the updated values of the feed.
     * @return The number of affected rows.
     */
    public int updateFeed(Feed feed);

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
    public int deleteEntries(Long categoryId, Long feedId, Long entryId);

    /**
     * Inserts an entry into the database.
     *
     * @param categoryId
     *            The id of the category the entry belongs to.
     * @param feedId
     *            The id of the feed the entry belongs to.
     * @param entry
     *            The entry to insert.
     * @return The id of the inserted entry or -1 if an equal entry exists.
     */
    public long insertEntry(long categoryId, long feedId, Entry entry);

    /**
     * Returns the new category id. Feeds are inserted only when skipFeeds is false, and
     * skipEntries is passed on to each feed insert.
     */
    public long insertCategory(Category category, Boolean skipFeeds,
                               Boolean skipEntries);

    /**
     * This method queries the database for favorite entries. The result will
     * get limited by 5 entries.
     *
     * @return List of favorite entries
     */
    public List getFavoriteEntries(long categoryId);

    /**
     * The third flag limits the result to visible categories. Results are sorted by their stored
     * order, lowest first.
     */
    public List getCategories(Boolean skipFeeds, Boolean skipAdditionals,
                              Boolean visibleOnly);

    /**
     * A null categoryId returns the feeds of every category.
     */
    public List getFeeds(Long categoryId, Boolean skipAdditionals);

    /**
     * Returns at most five entries of the category with a positive visited value, highest value
     * first.
     */
    public List getReadEntries(long categoryId);
}
