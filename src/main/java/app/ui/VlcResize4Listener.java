package app.ui;

import android.view.View;

import com.nathnetwork.xciptv.SettingsMenuActivity;

public class VlcResize4Listener implements View.OnClickListener {
    public final SettingsMenuActivity settingsActivity;
    public final android.app.AlertDialog dialog;

    public VlcResize4Listener(SettingsMenuActivity activity, android.app.AlertDialog dialog) {
        this.settingsActivity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        settingsActivity.prefs.edit().putString("video_resize_vlc", "4").apply();
        dialog.dismiss();
    }
}
