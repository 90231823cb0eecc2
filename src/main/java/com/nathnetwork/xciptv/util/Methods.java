package com.nathnetwork.xciptv.util;

import android.content.Context;

import com.nathnetwork.xciptv.encryption.Encrypt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public class Methods {

    /** Rewrites a time from one pattern into another; a time that does not parse is kept. */
    public static String formatTime(Context context, String time, String fromPattern, String toPattern) {
        // Locale.US makes month and AM/PM names parse and print the same in every device locale.
        // For example, "21:05" from "HH:mm" to "hh:mm a" gives "09:05 PM".
        try {
            return new SimpleDateFormat(toPattern, Locale.US)
                    .format(new SimpleDateFormat(fromPattern, Locale.US).parse(time));
        } catch (ParseException e) {
            return time;
        }
    }

    /** The address of a file of the account's server with the account's user and password. */
    public static String accountUrl(String file) {
        try {
            // User and password are URL-encoded, so "a&b" is sent as "a%26b". The server address
            // is used as it was stored.
            return Encrypt.decrypt(Config.serverUrl) + "/" + file
                    + "?username=" + URLEncoder.encode(Encrypt.decrypt(Config.username), "UTF-8")
                    + "&password=" + URLEncoder.encode(Encrypt.decrypt(Config.password), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs an action of the server's player API, for example get_live_categories. */
    public static JSONArray api(String action) throws IOException, JSONException {
        // action is appended unencoded, so it must be a plain API word.
        return new JSONArray(fetch(accountUrl("player_api.php") + "&action=" + action));
    }

    /** The body of a GET; an answer other than 2xx fails with the server's own text as reason. */
    public static String fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Up to 10 s to connect, then up to 30 s for each read.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(30000);
        try {
            int code = connection.getResponseCode();
            // Below 300 the body is the answer. Otherwise it comes from the error stream, which
            // can be null.
            InputStream in = code < 300 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Stops at the end of the stream, or at once when there is no stream.
            for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            // Decoded as UTF-8 whatever charset the server declares.
            String text = body.toString("UTF-8");
            if (code >= 300) {
                // An empty error body still gives a reason, for example "HTTP 404".
                throw new IOException(text.isEmpty() ? "HTTP " + code : text);
            }
            return text;
        } finally {
            // In finally so that a failed read still releases the connection.
            connection.disconnect();
        }
    }

    /** The objects of a JSON array as rows for the list adapters, each value as a string. */
    public static ArrayList<HashMap<String, String>> toRows(JSONArray array) throws JSONException {
        ArrayList<HashMap<String, String>> rows = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // Every element must be an object, else this throws JSONException.
            JSONObject object = array.getJSONObject(i);
            HashMap<String, String> row = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // getString turns numbers and booleans into text, so 7 becomes "7" and a JSON null
                // becomes "null".
                row.put(key, object.getString(key));
            }
            rows.add(row);
        }
        return rows;
    }
}
