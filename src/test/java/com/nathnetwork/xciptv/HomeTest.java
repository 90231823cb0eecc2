/*
 * Drives the home grid of CategoriesActivity and the update flow. Each of the first five tiles
 * must start its own screen, in grid order, and size its icon from the screen width; the sixth
 * tile opens the update dialog. The update tests point the apkurl preference at the stub server's
 * update.apk and press the dialog's positive button. They then check that the downloaded file
 * reaches an ACTION_VIEW intent for the package installer. Without a URL, both buttons only close
 * the dialog.
 */
package com.nathnetwork.xciptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.AbsListView;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

public class HomeTest extends AppTest {

    @Test
    public void eachTileOpensItsScreen() {
        CategoriesActivity home = home();
        AbsListView grid = content(home);
        Class<?>[] screens = {ChannelListActivity.class, ParentalControlActivity.class, ProgramRemindersActivity.class,
                UsersHistoryActivity.class, SettingsMenuActivity.class};
        for (int i = 0; i < screens.length; i++) {
            ImageView icon = click(grid, i).findViewById(R.id.gridview_icon);
            // The icon width uses integer division at each step: a screen width of 1280 gives 1280
            // * 3 = 3840, then 3840 / 4 = 960, then 960 / 6 = 160 pixels.
            assertEquals(CategoriesActivity.screenWidth * 3 / 4 / 6, icon.getLayoutParams().width);
            // getNextStartedActivity takes the intent off the queue, so each pass of the loop sees
            // only the activity that its own click started.
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        // Position 5 is the Update tile, which shows a dialog instead of starting an activity.
        click(grid, 5);
        assertEquals(home.getString(R.string.update_message), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    /** Presses a button of the latest dialog and checks that the dialog closed. */
    private static void press(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        // The dialog's state is polled until it stops showing rather than read once after the
        // click.
        waitFor("the dialog to close", () -> !dialog.isShowing());
    }

    /** Update downloads the stub server's file and hands it to the package installer. */
    private void assertUpdateInstalls(Activity screen) throws Exception {
        press(AlertDialog.BUTTON_POSITIVE);
        // peekNextStartedActivity leaves the intent queued, so the next line can still take it.
        waitFor("the installer", () -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent install = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The intent's data is a file path, and its content must equal the update text that the
        // stub server sends for update.apk, which proves the download was saved whole.
        assertEquals("update package of the app", new String(Files.readAllBytes(new File(install.getData().getPath()).toPath())));
    }

    @Test
    public void updateFromHomeDownloadsAndInstalls() throws Exception {
        prefs.edit().putString("apkurl", server.url() + "/update.apk").apply();
        CategoriesActivity home = home();
        home.showUpdateDialog();
        assertUpdateInstalls(home);
    }

    @Test
    public void updateWithoutUrlAndLaterOnlyClose() {
        CategoriesActivity home = home();
        home.showUpdateDialog();
        press(AlertDialog.BUTTON_POSITIVE);
        home.showUpdateDialog();
        press(AlertDialog.BUTTON_NEGATIVE);
        // With no apkurl stored, neither the positive nor the negative button started any
        // activity.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void settingsStoreVideoSizeAndUpdate() throws Exception {
        prefs.edit().putString("apkurl", server.url() + "/update.apk").apply();
        CategoriesActivity home = home();
        // Tile 4 is Settings.
        click((AbsListView) content(home), 4);
        SettingsMenuActivity settings = next(home);
        AbsListView rows = content(settings);
        // Row 0 opens the video size dialog: the positive button stores "2", the neutral button
        // "4", and the negative button leaves the stored value as it was.
        click(rows, 0);
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("2", prefs.getString("video_resize_vlc", null));
        click(rows, 0);
        press(AlertDialog.BUTTON_NEUTRAL);
        assertEquals("4", prefs.getString("video_resize_vlc", null));
        click(rows, 0);
        press(AlertDialog.BUTTON_NEGATIVE);
        // After the negative press, the "4" stored by the neutral press is still there.
        assertEquals("4", prefs.getString("video_resize_vlc", null));
        // Row 1 offers the update, which must go through the same dialog, download and installer
        // intent as it does from home.
        click(rows, 1);
        assertUpdateInstalls(settings);
    }
}
