/*
 * Click listener bound to one AlertDialog of UsersHistoryActivity. A click only dismisses that
 * dialog and makes no other change to the activity.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;

import com.nathnetwork.xciptv.UsersHistoryActivity;

public class UsersHistoryDismissListener implements View.OnClickListener {
    public final UsersHistoryActivity activity;
    public final AlertDialog dialog;

    public UsersHistoryDismissListener(UsersHistoryActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
