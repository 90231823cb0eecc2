/*
 * Click listener for UsersHistoryActivity that branches on a status string captured at
 * construction. "not_setup" shows the not_setup message. Any other value starts a new
 * UsersHistoryTask on the activity.
 */
package app.ui;

import android.view.View;

import com.nathnetwork.xciptv.R;
import com.nathnetwork.xciptv.UsersHistoryActivity;

public class SetupClickListener implements View.OnClickListener {
    public final UsersHistoryActivity activity;
    public final String status;

    public SetupClickListener(UsersHistoryActivity activity, String status) {
        this.activity = activity;
        this.status = status;
    }

    @Override
    public void onClick(View v) {
        // The status is fixed when the listener is made, so a later change in setup state is not
        // seen here.
        if (status.equals("not_setup")){
            UsersHistoryActivity.showMessage(activity, activity.getString(R.string.not_setup));
        } else {
            activity.new UsersHistoryTask().execute();
        }
    }
}
