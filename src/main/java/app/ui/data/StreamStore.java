package app.ui.data;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;

/** Reads the live streams stored for a user. */
public class StreamStore {

    /**
     * The user's streams of a category ("all" for every category), or with favouritesOnly the
     * user's favourite streams; at most limit rows, "0" meaning no limit.
     */
    public static ArrayList<HashMap<String, String>> getStreams(Context context, boolean favouritesOnly,
                                                                String categoryId, String user, String limit) {
        // Each clause appends its argument right after, so args stay in the order of the "?"
        // marks.
        String where = "user_id = ?";
        ArrayList<String> args = new ArrayList<>();
        args.add(user);
        if (favouritesOnly) {
            where += " AND stream_id IN (SELECT stream_id FROM favourites WHERE user_id = ?)";
            args.add(user);
        } else if (!categoryId.equals("all")) {
            where += " AND category_id = ?";
            args.add(categoryId);
        }
        // The limit must parse as an int or this throws; "0" or a negative value means no LIMIT
        // clause.
        int maxRows = Integer.parseInt(limit);
        ArrayList<HashMap<String, String>> streams = new ArrayList<>();
        // Ordered by rowid, which is the server's order as replaceStreams inserted it.
        try (Cursor c = DatabaseHelper.get(context).getReadableDatabase().query("streams",
                DatabaseHelper.STREAM_COLUMNS, where, args.toArray(new String[0]), null, null, "rowid",
                maxRows > 0 ? String.valueOf(maxRows) : null)) {
            while (c.moveToNext()) {
                HashMap<String, String> stream = new HashMap<>();
                for (int i = 0; i < c.getColumnCount(); i++) {
                    stream.put(c.getColumnName(i), c.getString(i));
                }
                streams.add(stream);
            }
        }
        return streams;
    }
}
