/*
 * Does the same for the settings screen's update dialog: the stored "apkurl" is copied into
 * ApkDownloader's static apkUrl, a DownloadTask runs only for a non-null URL, and the dialog
 * closes afterwards.
 */
package app.ui;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;

import app.ui.update.ApkDownloader;

import com.nathnetwork.xciptv.SettingsMenuActivity;

public class ApkUpdateSettingsListener implements View.OnClickListener {
    public final SettingsMenuActivity settingsActivity;
    public final AlertDialog dialog;

    public ApkUpdateSettingsListener(SettingsMenuActivity activity, AlertDialog dialog) {
        this.settingsActivity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String apkUrl = settingsActivity.prefs.getString("apkurl", null);
        Log.d("XCIPTV_TAG", "APK URL - " + apkUrl);
        // The new ApkDownloader is kept in no variable; it is built with the settings screen's
        // context before the static URL is set.
        new ApkDownloader(settingsActivity.context);
        ApkDownloader.apkUrl = apkUrl;
        if (apkUrl != null) {
            new ApkDownloader.DownloadTask().execute();
        }
        dialog.dismiss();
    }
}
