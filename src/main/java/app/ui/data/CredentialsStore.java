package app.ui.data;

import android.content.Context;

import app.ui.model.UserCredentials;

import com.nathnetwork.xciptv.util.Config;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The stored accounts, kept in the settings under "accounts" as a JSON object from each account's
 * name to {"user_id", "server", "username", "password"}.
 */
public class CredentialsStore {
    private final Context context;

    public CredentialsStore(Context context) {
        this.context = context;
    }

    /**
     * Read and parsed on every call; a missing key gives "{}" and text that is not a JSON object
     * gives an empty one, so callers see no accounts rather than an exception.
     */
    private JSONObject accounts() {
        String stored = context.getSharedPreferences(Config.prefsName, Context.MODE_PRIVATE)
                .getString("accounts", "{}");
        try {
            return new JSONObject(stored);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /** The account stored under that name, or null when there is none. */
    public UserCredentials getCredentials(String name) {
        // A null name returns null without reading the settings; an entry that is not a JSON
        // object also returns null.
        JSONObject account = name == null ? null : accounts().optJSONObject(name);
        return account == null ? null : new UserCredentials(name, account);
    }

    /**
     * A fresh list on each call, one entry per stored name.
     */
    public ArrayList<UserCredentials> getAllCredentials() {
        JSONObject accounts = accounts();
        ArrayList<UserCredentials> all = new ArrayList<>();
        for (Iterator<String> names = accounts.keys(); names.hasNext(); ) {
            String name = names.next();
            all.add(new UserCredentials(name, accounts.optJSONObject(name)));
        }
        return all;
    }
}
