package app.ui.model;

import org.json.JSONObject;

/** A stored account: its name, the user id that keys its data, its server, user and password. */
public class UserCredentials {
    public final String name;
    public final String userId;
    public final String server;
    public final String username;
    public final String password;

    public UserCredentials(String name, JSONObject account) {
        this.name = name;
        // optString gives "" for a missing key, so no field is ever null; account itself must not
        // be null.
        this.userId = account.optString("user_id");
        this.server = account.optString("server");
        this.username = account.optString("username");
        this.password = account.optString("password");
    }
}
