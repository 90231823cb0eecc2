/*
 * Fetches an update package over HTTP on a background thread and then starts the installer on it.
 * The task reads the static apkUrl and context, so a caller must construct an ApkDownloader and
 * set apkUrl before executing DownloadTask. doInBackground writes update.apk into the app's
 * external files directory and returns it. On any I/O failure it returns null, and onPostExecute
 * then does nothing.
 */
package app.ui.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.StrictMode;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the app's update from apkUrl into the app's own storage and hands the file to the
 * package installer.
 */
public class ApkDownloader {
    public static String apkUrl;
    static Context context;

    public ApkDownloader(Context context) {
        ApkDownloader.context = context;
    }

    public static class DownloadTask extends AsyncTask<Void, Void, File> {

        @Override
        protected File doInBackground(Void... voids) {
            File apk = new File(context.getExternalFilesDir(null), "update.apk");
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(apkUrl).openConnection();
                // Any status other than 200 becomes an IOException, so it takes the same logged,
                // null-returning path as a network error.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + connection.getResponseCode());
                }
                // An existing update.apk is overwritten. Both streams are closed even when copying
                // fails partway through.
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buffer = new byte[8192];
                    // Copies in 8 KB chunks until read signals the end of the stream.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                return apk;
            } catch (IOException e) {
                Log.e("XCIPTV_TAG", "ApkDownloader - download failed - " + e.getMessage());
                return null;
            }
        }

        @Override
        protected void onPostExecute(File apk) {
            if (apk == null) {
                return;
            }
            // The installer is handed a file:// URI, which the default VM policy would refuse.
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
            Intent install = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // FLAG_ACTIVITY_NEW_TASK lets the start succeed even when the stored context is not an
            // activity.
            context.startActivity(install);
        }
    }
}
