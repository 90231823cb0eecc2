/*
 * Click handler for the update dialog on the categories screen. It reads the stored "apkurl"
 * preference and copies it into ApkDownloader's static apkUrl field, which is set before any task
 * runs.
 */
package app.ui;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;

import app.ui.update.ApkDownloader;

import com.nathnetwork.xciptv.CategoriesActivity;

public class ApkUpdateCategoriesListener implements View.OnClickListener {
    public final CategoriesActivity categoriesActivity;
    public final AlertDialog dialog;

    public ApkUpdateCategoriesListener(CategoriesActivity activity, AlertDialog dialog) {
        this.categoriesActivity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String apkUrl = categoriesActivity.prefs.getString("apkurl", null);
        Log.d("XCIPTV_TAG", "CategoriesActivity - APK URL - " + apkUrl);
        new ApkDownloader(categoriesActivity.context);
        ApkDownloader.apkUrl = apkUrl;
        // With no stored URL nothing is downloaded, but the downloader is still built and the
        // dialog is still dismissed.
        if (apkUrl != null) {
            new ApkDownloader.DownloadTask().execute();
        }
        dialog.dismiss();
    }
}
