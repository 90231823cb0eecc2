package app.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class Helpers {

    public static void putString(SharedPreferences prefs, String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public static void logError(Exception e, StringBuilder builder) {
        Log.e("ERROR", builder.append(e.getMessage()).toString());
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    /**
     * Shows a dialog with a message and up to three buttons (positive, negative, neutral); their
     * listeners are set on dialog.getButton by the caller.
     */
    public static AlertDialog showDialog(Context context, CharSequence message, int... buttons) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message);
        if (buttons.length > 0) builder.setPositiveButton(buttons[0], null);
        if (buttons.length > 1) builder.setNegativeButton(buttons[1], null);
        if (buttons.length > 2) builder.setNeutralButton(buttons[2], null);
        return builder.show();
    }
}
