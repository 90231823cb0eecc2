/*
 * Background thread that wakes once a second and posts an update of the owning activity's date and
 * time labels to the UI thread. It reads activity.timeFormat on every tick, so a change there
 * shows on the next second. The loop runs until the thread is interrupted. An interrupt during
 * sleep ends it quietly through the empty catch.
 */
package app.ui;

import com.nathnetwork.xciptv.ChannelListActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ClockThread extends Thread {
    public final ChannelListActivity activity;

    public ClockThread(ChannelListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            while (!isInterrupted()) {

                // Sleeping comes first, so the labels first change about one second after start.
                Thread.sleep(1000);
                // TextViews must be changed on the UI thread, so the formatting and setText calls
                // are posted there.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE, d MMM yyyy");
                        SimpleDateFormat clockFormat;
                        // Any value other than "24" picks the 12-hour form. For example, 15:04:09
                        // shows as 03:04:09 PM in an English locale.
                        if (activity.timeFormat.equals("24")){
                            clockFormat = new SimpleDateFormat("HH:mm:ss");
                        } else {
                            clockFormat = new SimpleDateFormat("hh:mm:ss aaa");
                        }
                        activity.dateText.setText(dateFormat.format(new Date()));
                        activity.timeText.setText(clockFormat.format(new Date()));
                    }
                });
            }
        } catch (InterruptedException ie) {
        }
    }
}
