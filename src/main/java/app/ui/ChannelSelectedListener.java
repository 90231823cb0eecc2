/*
 * Reacts when focus moves onto a channel row without changing playback. If the row's name differs
 * from channelName, it sets browsing and loads that row's guide. For "xtreamcodes" the guide comes
 * from the row's epg_channel_id and the title is updated; for "ezserver" LoadEpgTask runs.
 */
package app.ui;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.nathnetwork.xciptv.PlayStreamEPGActivity;
import com.nathnetwork.xciptv.util.Config;

import org.json.JSONException;

public class ChannelSelectedListener implements AdapterView.OnItemSelectedListener {
    public final PlayStreamEPGActivity.TvChannelsList channelsHolder;
    public ChannelSelectedListener(PlayStreamEPGActivity.TvChannelsList holder) { this.channelsHolder = holder; }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        try {
            // Focusing the row of the channel already playing does nothing, so browsing keeps its
            // old value.
            if (!channelsHolder.activity.channels.getJSONObject(position).getString("name").equals(channelsHolder.activity.channelName)) {
                channelsHolder.activity.browsing = true;
                if (Config.serverType.equals("xtreamcodes")) {
                    channelsHolder.activity.loadEpg(channelsHolder.activity.channels.getJSONObject(position).getString("epg_channel_id"), "yes");
                    channelsHolder.activity.guideTitleView.setText("PlayStreamEPGActivity - TV Guide For - " + channelsHolder.activity.channels.getJSONObject(position).getString("name"));
                    Log.d("XCIPTV_TAG", channelsHolder.activity.channels.getJSONObject(position).getString("name"));
                } else if (Config.serverType.equals("ezserver")) {
                    Log.d("XCIPTV_TAG", channelsHolder.activity.channels.getJSONObject(position).getString("stream_id"));
                    // From here streamId names the focused row, not the playing channel, until the
                    // next tap sets it again.
                    channelsHolder.activity.streamId = channelsHolder.activity.channels.getJSONObject(position).getString("stream_id");
                    channelsHolder.activity.new LoadEpgTask().execute();
                }
            }
        } catch (JSONException e) {
            Log.e("ERROR", "PlayStreamEPGActivity  TvChannelsList onItemSelected -" + e.getMessage());
        }
    }

    /**
     * Losing the selection leaves browsing and the guide unchanged.
     */
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
