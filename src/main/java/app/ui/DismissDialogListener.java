package app.ui;

import android.view.View;

import com.nathnetwork.xciptv.SettingsMenuActivity;

public class DismissDialogListener implements View.OnClickListener {
    public final SettingsMenuActivity settingsActivity;
    public final android.app.AlertDialog dialog;

    public DismissDialogListener(SettingsMenuActivity activity, android.app.AlertDialog dialog) {
        this.settingsActivity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Closes the dialog without saving anything.
        dialog.dismiss();
    }
}
