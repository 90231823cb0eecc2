/*
 * Dialog button listener for SplashActivity. It closes the dialog and then finishes the activity,
 * so choosing the button ends the splash screen.
 */
package app.ui;

import android.content.DialogInterface;

import com.nathnetwork.xciptv.SplashActivity;

public class FinishActivityClickListener implements DialogInterface.OnClickListener {
    public final SplashActivity activity;

    public FinishActivityClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
