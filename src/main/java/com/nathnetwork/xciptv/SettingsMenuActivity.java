/*
 * Shows a list of settings rows and opens a dialog for the tapped one. Row 0 opens the VLC video
 * size choice and every other row opens the update prompt, so the order of the settings_rows
 * string array decides what each row does. Each dialog comes from Helpers.showDialog, and its
 * buttons then get their own click listeners. Each listener is given the dialog so it can act on
 * it or close it.
 */
package com.nathnetwork.xciptv;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.ui.ApkUpdateSettingsListener;
import app.ui.DismissDialogListener;
import app.ui.VlcResize2Listener;
import app.ui.VlcResize4Listener;
import app.util.Helpers;

import com.nathnetwork.xciptv.util.Config;

/** Settings: the VLC video size and the app's update. */
public class SettingsMenuActivity extends Activity {
    public SharedPreferences prefs;
    public Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        prefs = getSharedPreferences(Config.prefsName, MODE_PRIVATE);
        ListView rows = new ListView(this);
        rows.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.settings_rows)));
        // Only position 0 is tested, so any extra row added to settings_rows would also open the
        // update dialog.
        rows.setOnItemClickListener((parent, view, position, id) -> {
            if (position == 0) {
                showVideoSizeDialog();
            } else {
                showUpdateDialog();
            }
        });
        setContentView(rows);
    }

    public void showVideoSizeDialog() {
        AlertDialog dialog = Helpers.showDialog(this, getString(R.string.vlc_video_size),
                R.string.fill, R.string.cancel, R.string.aspect_4_3);
        // Setting a listener on the button itself replaces the dialog's own handling, which would
        // otherwise close the dialog on any press. The listeners receive the dialog for that
        // reason.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new VlcResize2Listener(this, dialog));
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(new VlcResize4Listener(this, dialog));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new DismissDialogListener(this, dialog));
    }

    public void showUpdateDialog() {
        AlertDialog dialog = Helpers.showDialog(this, getString(R.string.update_message), R.string.update, R.string.later);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ApkUpdateSettingsListener(this, dialog));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new DismissDialogListener(this, dialog));
    }
}
