/*
 * Click handler for a settings dialog button that only closes the dialog and stores no preference.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;

import com.nathnetwork.xciptv.SettingsMenuActivity;

public class DismissDialogListener implements View.OnClickListener {
    public final SettingsMenuActivity settingsActivity;
    public final AlertDialog dialog;

    public DismissDialogListener(SettingsMenuActivity activity, AlertDialog dialog) {
        this.settingsActivity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
