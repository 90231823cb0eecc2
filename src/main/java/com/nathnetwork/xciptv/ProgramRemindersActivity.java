/*
 * Lists the signed-in user's programme reminders and deletes one when its row is tapped. onCreate
 * builds a bare ListView, sets the click handler and starts RemindersTask. The task reads the rows
 * for Config.userId off the main thread, then on the main thread keeps them in reminders and shows
 * one text line per row. The click handler finds the tapped row in reminders by position, so that
 * list and the adapter's texts must stay in the same order.
 */
package com.nathnetwork.xciptv;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.ui.ReminderDialogClickListener;
import app.ui.data.DatabaseHelper;
import app.util.Helpers;

import com.nathnetwork.xciptv.util.Config;

import java.util.ArrayList;
import java.util.HashMap;

/** The user's programme reminders; a click removes one. */
public class ProgramRemindersActivity extends Activity {
    public ListView reminderList;
    public ArrayList<HashMap<String, String>> reminders = new ArrayList<>();
    private DatabaseHelper dbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dbHelper = DatabaseHelper.get(this);
        reminderList = new ListView(this);
        reminderList.setOnItemClickListener((parent, view, position, id) -> {
            // The list position indexes reminders directly, and the row's "id" value is what
            // removeReminder receives.
            dbHelper.removeReminder(reminders.get(position).get("id"));
            AlertDialog dialog = Helpers.showDialog(this, getString(R.string.reminder_removed), R.string.ok);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ReminderDialogClickListener(this, dialog));
        });
        setContentView(reminderList);
        new RemindersTask().execute();
    }

    public class RemindersTask extends AsyncTask<Void, Void, ArrayList<HashMap<String, String>>> {

        @Override
        protected ArrayList<HashMap<String, String>> doInBackground(Void... voids) {
            return dbHelper.getReminders(Config.userId);
        }

        @Override
        protected void onPostExecute(ArrayList<HashMap<String, String>> rows) {
            // Replacing reminders before setting the adapter keeps click positions matching the
            // rows shown. A row reads, for example, "20:00  News One - Evening Bulletin", with two
            // spaces after the start.
            reminders = rows;
            ArrayList<String> texts = new ArrayList<>();
            for (HashMap<String, String> reminder : rows) {
                texts.add(reminder.get("start") + "  " + reminder.get("channel") + " - " + reminder.get("title"));
            }
            reminderList.setAdapter(new ArrayAdapter<>(ProgramRemindersActivity.this,
                    android.R.layout.simple_list_item_1, texts));
        }
    }
}
