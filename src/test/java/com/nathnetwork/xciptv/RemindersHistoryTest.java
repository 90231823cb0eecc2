/*
 * Covers the reminders and users history screens, reached from home tiles 2 and 3. Reminders are
 * inserted straight into the reminders table for user 7. Clicking one shows a removal dialog whose
 * positive button reloads the list, and with no reminders stored the list is empty. Users history
 * shows the stored account in a dialog, or a toast when the accounts preference has been removed.
 */
package com.nathnetwork.xciptv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import app.ui.data.DatabaseHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

public class RemindersHistoryTest extends AppTest {

    private static void storeReminder(String title, String start) {
        ContentValues values = new ContentValues();
        values.put("user_id", "7");
        values.put("channel", "World News");
        values.put("title", title);
        values.put("start", start);
        // The row is written through the app's own DatabaseHelper, so the screen reads the same
        // database.
        DatabaseHelper.get(RuntimeEnvironment.getApplication()).getWritableDatabase().insert("reminders", null, values);
    }

    private ListView reminders(CategoriesActivity home) {
        click((AbsListView) content(home), 2);
        ProgramRemindersActivity screen = next(home);
        return screen.reminderList;
    }

    @Test
    public void clickRemovesAReminderAndTheDialogReloadsTheList() {
        storeReminder("Headlines", "8:00 PM");
        storeReminder("World Today", "9:00 PM");
        CategoriesActivity home = home();
        ListView list = reminders(home);
        waitFor("the reminders", () -> list.getChildCount() == 2);
        click(list, 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.reminder_removed), shadowOf(dialog).getMessage());
        // The list still has two rows while the dialog is open; it only shrinks after the button
        // is pressed.
        assertEquals(2, list.getCount());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("the list to reload", () -> list.getCount() == 1);
        // A row reads the start time, two spaces, the channel, " - ", then the title.
        assertEquals(Arrays.asList("9:00 PM  World News - World Today"), texts(list));
    }

    @Test
    public void noRemindersListNothing() {
        ListView list = reminders(home());
        // Waiting for the adapter tells an empty list apart from one that has not loaded yet.
        waitFor("the adapter", () -> list.getAdapter() != null);
        assertEquals(0, list.getCount());
    }

    @Test
    public void usersHistoryShowsStoredAccounts() {
        CategoriesActivity home = home();
        click((AbsListView) content(home), 3);
        UsersHistoryActivity history = next(home);
        ((ViewGroup) content(history)).getChildAt(0).performClick();
        waitFor("the dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The message has three lines: home, the server URL and the user demo.
        assertEquals("home\n" + server.url() + "\ndemo", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("the dialog to close", () -> !dialog.isShowing());
    }

    @Test
    public void usersHistoryWithoutAccountSaysNotSetUp() {
        CategoriesActivity home = home();
        // The preference is removed after home() has already opened, so only the history screen
        // runs without an account.
        prefs.edit().remove("accounts").apply();
        click((AbsListView) content(home), 3);
        UsersHistoryActivity history = next(home);
        ((ViewGroup) content(history)).getChildAt(0).performClick();
        assertEquals(history.getString(R.string.not_setup), ShadowToast.getTextOfLatestToast());
        // Only the toast appears; no dialog was shown at all.
        assertEquals(Collections.emptyList(), ShadowAlertDialog.getShownDialogs());
    }
}
