/*
 * Runnable that shows the guide-update message, sets messageShown to "yes" and calls startTimeout
 * with 60000, then reposts itself on the activity's handler.
 */
package app.ui;

import android.view.View;

import com.nathnetwork.xciptv.PlayStreamEPGActivity;
import com.nathnetwork.xciptv.R;

public class EpgRefresher implements Runnable {
    public final PlayStreamEPGActivity.MessageTask owner;
    public EpgRefresher(PlayStreamEPGActivity.MessageTask m) { this.owner = m; }

    public void run() {
        PlayStreamEPGActivity activity = owner.activity;
        activity.messageShown = "yes";
        activity.messageView.setText(activity.context.getString(R.string.epg_update_message));
        activity.messageView.setVisibility(View.VISIBLE);
        // Because it reposts itself, this call repeats on each run until the runnable is removed
        // from that handler.
        PlayStreamEPGActivity.startTimeout(owner.activity, 60000);
        // Runs again every second.
        owner.activity.handler.postDelayed(this, 1000);
    }
}
