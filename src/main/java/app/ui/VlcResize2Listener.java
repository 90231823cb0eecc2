/*
 * Dialog button that stores "2" under the "video_resize_vlc" preference and closes the dialog;
 * apply() writes in the background, so the click does not wait on disk.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;

import com.nathnetwork.xciptv.SettingsMenuActivity;

public class VlcResize2Listener implements View.OnClickListener {
    public final SettingsMenuActivity settingsActivity;
    public final AlertDialog dialog;

    public VlcResize2Listener(SettingsMenuActivity activity, AlertDialog dialog) {
        this.settingsActivity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        settingsActivity.prefs.edit().putString("video_resize_vlc", "2").apply();
        dialog.dismiss();
    }
}
