package app.util;

import android.app.AlertDialog;
import android.content.Context;

public class Helpers {

    /**
     * Shows a dialog with a message and up to three buttons (positive, negative, neutral); their
     * listeners are set on dialog.getButton by the caller.
     */
    public static AlertDialog showDialog(Context context, CharSequence message, int... buttons) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message);
        // Null listeners make every button dismiss the dialog unless the caller replaces its
        // listener.
        if (buttons.length > 0) builder.setPositiveButton(buttons[0], null);
        if (buttons.length > 1) builder.setNegativeButton(buttons[1], null);
        if (buttons.length > 2) builder.setNeutralButton(buttons[2], null);
        // show() has to happen here, since getButton returns the buttons only once the dialog is
        // shown.
        return builder.show();
    }
}
