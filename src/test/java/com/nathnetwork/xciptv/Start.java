package com.nathnetwork.xciptv;

import android.app.Activity;
import android.app.AlertDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start: launches the app against the stub server and prints the texts of the screen that
 * it reaches (mvn -q test -Dtest=Start).
 */
public class Start extends AppTest {

    @Test
    public void start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash either finishes and moves on to the next screen, or stays behind a dialog.
        waitFor("the home screen or a dialog", () -> splash.isFinishing() || ShadowAlertDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // While a dialog is showing, the splash is still the screen to print.
        Activity screen = dialog != null ? splash : next(splash);
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        if (dialog != null) {
            System.out.println(org.robolectric.Shadows.shadowOf(dialog).getMessage());
        }
        for (String text : texts(screen.getWindow().getDecorView())) {
            System.out.println(text);
        }
    }
}
