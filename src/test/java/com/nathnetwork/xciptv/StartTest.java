/*
 * Checks the start through the splash screen. With a stored account, the app signs in and reaches
 * home with its six tiles in order. Without an account, or with a login the server refuses, the
 * splash shows a not-set-up dialog whose button closes it. For a refused login, the message adds
 * the stub server's 401 body on a new line.
 */
package com.nathnetwork.xciptv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

public class StartTest extends AppTest {

    @Test
    public void startSignsInAndShowsHome() {
        CategoriesActivity home = home();
        assertEquals(Arrays.asList("Live TV", "Parental control", "Reminders", "Users history", "Settings", "Update"),
                texts(content(home)));
    }

    /** The not-set-up dialog that the splash shows; its button closes the splash. */
    private AlertDialog notSetupDialog(String expected) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor("the dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(expected, shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("the splash to close", splash::isFinishing);
        return dialog;
    }

    @Test
    public void withoutAccountSplashSaysNotSetUp() {
        prefs.edit().remove("accounts").apply();
        notSetupDialog(splashText(R.string.not_setup));
    }

    @Test
    public void refusedLoginShowsTheServersReason() {
        // The stub server refuses the account stored here with 401 and the text that the next line
        // expects after the not-set-up message.
        storeAccount("wrong");
        notSetupDialog(splashText(R.string.not_setup) + "\nInvalid username or password");
    }

    private static String splashText(int id) {
        return org.robolectric.RuntimeEnvironment.getApplication().getString(id);
    }
}
