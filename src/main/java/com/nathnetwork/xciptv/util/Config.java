package com.nathnetwork.xciptv.util;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * State shared by the screens for the account in use; SplashActivity fills it at start.
 */
public class Config {
    /**
     * SharedPreferences file read by every screen and by the tests.
     */
    public static final String prefsName = "xciptv_settings";
    /** Name of the stored account in use, from the setting "currentUser". */
    public static String currentUser;
    /**
     * Keys the user's rows in the database; SplashActivity sets it from the stored account.
     */
    public static String userId;
    /** Favourite channels of the user, each as {"stream_id":"..."}. */
    public static JSONArray favouriteChannels = new JSONArray();
    public static int selectedCategoryPosition;
    public static String selectedCategoryName;
    /** Server address, user name and password, each held encrypted (see Encrypt). */
    public static String serverUrl;
    public static String username;
    public static String password;
    /** "EXO" or "VLC". */
    public static String playerType = "EXO";
    /** "xtreamcodes" or "ezserver". */
    public static String serverType = "xtreamcodes";
    /** Programmes of the server's XMLTV guide: channel, start, stop, title, desc. */
    public static ArrayList<HashMap<String, String>> epgList;
    /** "12" or "24". */
    public static String timeFormat = "12";
}
