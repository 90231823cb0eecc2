/*
 * Click listener for a dialog in ProgramRemindersActivity. It dismisses the dialog first, then
 * creates and runs a new RemindersTask on the activity.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;

import com.nathnetwork.xciptv.ProgramRemindersActivity;

public class ReminderDialogClickListener implements View.OnClickListener {
    public final ProgramRemindersActivity activity;
    public final AlertDialog dialog;

    public ReminderDialogClickListener(ProgramRemindersActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.new RemindersTask().execute();
    }
}
