package app.ui.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The app's database: the live streams copied from the server for each user, the users' favourite
 * channels, the parental locks on categories and the programme reminders.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    /** The columns of a stream, as the server names them. */
    public static final String[] STREAM_COLUMNS =
            {"stream_id", "name", "category_id", "epg_channel_id", "stream_icon", "direct_source"};

    /**
     * The shared helper, replaced only when asked for with a different application context.
     */
    private static DatabaseHelper instance;
    private final Context application;

    private DatabaseHelper(Context application) {
        // Version 1 with an empty onUpgrade: raising the version leaves existing tables exactly as
        // they are.
        super(application, "xciptv.db", null, 1);
        this.application = application;
    }

    /** The app's one helper, so that the database is opened once. */
    public static synchronized DatabaseHelper get(Context context) {
        // Compared by identity with the application context, which all activities of one process
        // share, so they all get the same helper.
        if (instance == null || instance.application != context.getApplicationContext()) {
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // No table has a key or unique constraint; reads order by rowid to get insertion order.
        db.execSQL("CREATE TABLE streams (user_id TEXT, stream_id TEXT, name TEXT, category_id TEXT,"
                + " epg_channel_id TEXT, stream_icon TEXT, direct_source TEXT)");
        db.execSQL("CREATE TABLE favourites (user_id TEXT, stream_id TEXT)");
        db.execSQL("CREATE TABLE category_locks (user_id TEXT, category_id TEXT, type TEXT)");
        db.execSQL("CREATE TABLE reminders (user_id TEXT, channel TEXT, title TEXT, start TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Replaces the stored streams of the user by those of the server, in the server's order. */
    public void replaceStreams(String userId, JSONArray streams) throws JSONException {
        SQLiteDatabase db = getWritableDatabase();
        // The delete and all inserts commit together. A JSONException from a bad entry skips
        // setTransactionSuccessful, so endTransaction rolls back and the old streams stay.
        db.beginTransaction();
        try {
            db.delete("streams", "user_id = ?", new String[]{userId});
            for (int i = 0; i < streams.length(); i++) {
                JSONObject stream = streams.getJSONObject(i);
                ContentValues values = new ContentValues();
                values.put("user_id", userId);
                for (String column : STREAM_COLUMNS) {
                    // isNull is true for both a missing key and JSON null, so both are stored as
                    // ""; other values are stored as text, a number 42 as "42".
                    values.put(column, stream.isNull(column) ? "" : stream.getString(column));
                }
                db.insert("streams", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** The guide's channel id of a stream, "" when the stream is unknown. */
    public String getEpgChannelId(String streamId) {
        // Matches the stream in any user's rows and takes the first found.
        try (Cursor c = getReadableDatabase().query("streams", new String[]{"epg_channel_id"},
                "stream_id = ?", new String[]{streamId}, null, null, null, "1")) {
            // No row gives "", the same value a stored null guide id becomes.
            return c.moveToFirst() ? c.getString(0) : "";
        }
    }

    /** The user's favourite channels as [{"stream_id":"..."}]. */
    public JSONArray getFavourites(String userId) {
        JSONArray favourites = new JSONArray();
        try (Cursor c = getReadableDatabase().query("favourites", new String[]{"stream_id"},
                "user_id = ?", new String[]{userId}, null, null, "rowid")) {
            while (c.moveToNext()) {
                favourites.put(new JSONObject().put("stream_id", c.getString(0)));
            }
        } catch (JSONException e) {
            // The checked exception of put is rethrown unchecked, so callers need no handler.
            throw new IllegalStateException(e);
        }
        return favourites;
    }

    public void addFavorite(String streamId, String userId) {
        ContentValues values = new ContentValues();
        values.put("user_id", userId);
        values.put("stream_id", streamId);
        // A repeated add stores another row; removeFavorite deletes all rows of the pair at once.
        getWritableDatabase().insert("favourites", null, values);
    }

    public void removeFavorite(String streamId, String userId) {
        getWritableDatabase().delete("favourites", "stream_id = ? AND user_id = ?", new String[]{streamId, userId});
    }

    /** The user's reminders in the order stored, each with its id, channel, title and start. */
    public ArrayList<HashMap<String, String>> getReminders(String userId) {
        ArrayList<HashMap<String, String>> reminders = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query("reminders", new String[]{"rowid", "channel", "title", "start"},
                "user_id = ?", new String[]{userId}, null, null, "rowid")) {
            while (c.moveToNext()) {
                HashMap<String, String> reminder = new HashMap<>();
                for (int i = 0; i < c.getColumnCount(); i++) {
                    // Column 0 is the rowid, stored under "id", the value removeReminder expects.
                    reminder.put(i == 0 ? "id" : c.getColumnName(i), c.getString(i));
                }
                reminders.add(reminder);
            }
        }
        return reminders;
    }

    public void removeReminder(String id) {
        // The id arrives as text but still matches, since SQLite applies the rowid's integer
        // affinity to the bound value.
        getWritableDatabase().delete("reminders", "rowid = ?", new String[]{id});
    }
}
