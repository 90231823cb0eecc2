/*
 * A long press toggles a channel's favourite status for Config.userId in the database, then
 * reloads the channel list with a new TvChannelsList task.
 */
package app.ui;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.nathnetwork.xciptv.PlayStreamEPGActivity;
import com.nathnetwork.xciptv.util.Config;

import org.json.JSONException;

public class ChannelLongClickListener implements AdapterView.OnItemLongClickListener {
    public final PlayStreamEPGActivity.TvChannelsList channelsHolder;
    public ChannelLongClickListener(PlayStreamEPGActivity.TvChannelsList holder) { this.channelsHolder = holder; }

    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            String streamId = channelsHolder.activity.channels.getJSONObject(position).getString("stream_id");
            // Substring test on the JSON text: id 12 matches only "stream_id":"12" because the
            // closing quote is included, so "123" does not match.
            if (Config.favouriteChannels.toString().contains("\"stream_id\":\"" + streamId + "\"")) {
                channelsHolder.activity.dbHelper.removeFavorite(streamId, Config.userId);
            } else {
                channelsHolder.activity.dbHelper.addFavorite(streamId, Config.userId);
            }
            channelsHolder.activity.new TvChannelsList().execute();
        } catch (JSONException e) {
            Log.e("ERROR", "PlayStreamEPGActivity  TvChannelsList onItemLongClick -" + e.getMessage());
        }
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
