/*
 * Every guide row tap hands the task's activity to the static handleEpgClick. Position and id are
 * not passed on, so each row is handled the same way.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.nathnetwork.xciptv.PlayStreamEPGActivity;

public class EpgItemClickListener implements AdapterView.OnItemClickListener {
    public final PlayStreamEPGActivity.LoadEpgTask holder;
    public EpgItemClickListener(PlayStreamEPGActivity.LoadEpgTask holder) { this.holder = holder; }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PlayStreamEPGActivity.handleEpgClick(holder.activity);
    }
}
