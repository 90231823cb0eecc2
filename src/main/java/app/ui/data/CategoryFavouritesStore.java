/*
 * Keeps parental locks as rows of the category_locks table, reached through the shared
 * DatabaseHelper. addCategory inserts a row, getCategoryStatus counts matching rows, and
 * removeCategory deletes them.
 */
package app.ui.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;

/** Parental locks on categories, per category, type ("TV", "VOD", "SERIES") and user. */
public class CategoryFavouritesStore {
    private final DatabaseHelper dbHelper;

    public CategoryFavouritesStore(Context context) {
        dbHelper = DatabaseHelper.get(context);
    }

    /** "yes" when the user locked the category, else "no". */
    public String getCategoryStatus(String categoryId, String type, String userId) {
        // It counts rows rather than fetching one, so a lock stored twice still gives "yes", and
        // no rows gives "no".
        long count = DatabaseUtils.queryNumEntries(dbHelper.getReadableDatabase(), "category_locks",
                "category_id = ? AND type = ? AND user_id = ?", new String[]{categoryId, type, userId});
        return count > 0 ? "yes" : "no";
    }

    public void addCategory(String categoryId, String type, String userId) {
        ContentValues values = new ContentValues();
        values.put("category_id", categoryId);
        values.put("type", type);
        values.put("user_id", userId);
        // There is no check for an existing row, so adding the same lock twice stores two rows.
        dbHelper.getWritableDatabase().insert("category_locks", null, values);
    }

    public void removeCategory(String categoryId, String type) {
        // This deletes every matching row, so a lock stored twice is gone after one call.
        dbHelper.getWritableDatabase().delete("category_locks", "category_id = ? AND type = ?",
                new String[]{categoryId, type});
    }
}
