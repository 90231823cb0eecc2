/*
 * Handles a tap on a live channel. It reads that entry from the activity's channels JSON array,
 * builds or takes its stream URL, and stores id, name, icon and position on the activity. It
 * restarts playback only when the URL changed, then refreshes the name labels and loads the guide
 * by server type. A missing JSON key stops the handler midway and is only logged.
 */
package app.ui;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.nathnetwork.xciptv.PlayStreamEPGActivity;
import com.nathnetwork.xciptv.encryption.Encrypt;
import com.nathnetwork.xciptv.util.Config;

import org.json.JSONException;

import java.util.ArrayList;

public class ChannelClickListener implements AdapterView.OnItemClickListener {
    public final PlayStreamEPGActivity.TvChannelsList channelsHolder;
    public ChannelClickListener(PlayStreamEPGActivity.TvChannelsList holder) { this.channelsHolder = holder; }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            if (channelsHolder.activity.selectedPosition == position) channelsHolder.activity.onChannelReselected();

            // The previous URL is kept before it is overwritten, so choosing the same stream again
            // does not restart playback.
            String oldStreamLink = channelsHolder.activity.streamUrl;
            channelsHolder.activity.streamId = channelsHolder.activity.channels.getJSONObject(position).getString("stream_id");

            // An empty "direct_source" means the configured server serves the stream. The URL is
            // built as server/live/user/password/streamId.format from the decrypted Config values
            // and the "streamFormat" preference.
            if (channelsHolder.activity.channels.getJSONObject(position).getString("direct_source").equals("")) {
                channelsHolder.activity.streamUrl = Encrypt.decrypt(Config.serverUrl) + "/live/" +
                        Encrypt.decrypt(Config.username) + "/" +
                        Encrypt.decrypt(Config.password) + "/" +
                        channelsHolder.activity.streamId + "." + channelsHolder.activity.prefs.getString("streamFormat", null);
                channelsHolder.activity.directSource = "no";
            } else {
                channelsHolder.activity.streamUrl = channelsHolder.activity.channels.getJSONObject(position).getString("direct_source");
                channelsHolder.activity.directSource = "yes";
            }

            channelsHolder.activity.channelName = channelsHolder.activity.channels.getJSONObject(position).getString("name");
            channelsHolder.activity.selectedPosition = position;
            channelsHolder.activity.streamIcon = channelsHolder.activity.channels.getJSONObject(position).getString("stream_icon");

            // If playerType is neither "EXO" nor "VLC", the new URL is stored but nothing is
            // played.
            if (!oldStreamLink.equals(channelsHolder.activity.streamUrl)) {
                if (Config.playerType.equals("EXO")) {
                    channelsHolder.activity.playExo(channelsHolder.activity.streamUrl);
                } else if (Config.playerType.equals("VLC")) {
                    channelsHolder.activity.playVlc(channelsHolder.activity.streamUrl);
                }
            }

            channelsHolder.activity.channelNameView.setText(channelsHolder.activity.channelName);
            channelsHolder.activity.overlayChannelNameView.setText(channelsHolder.activity.channelName);
            // currentEntry comes from entries at entryIndex, not from the tapped position.
            channelsHolder.activity.currentEntry = channelsHolder.activity.entries[channelsHolder.activity.entryIndex];

            if (Config.serverType.equals("xtreamcodes")) {
                if (Config.epgList == null) {
                    Config.epgList = new ArrayList<>();
                }
                // For "xtreamcodes" the guide id is looked up from streamId in the database;
                // server types other than these two load no guide.
                channelsHolder.activity.loadEpg(channelsHolder.activity.dbHelper.getEpgChannelId(channelsHolder.activity.streamId), "no");
            } else if (Config.serverType.equals("ezserver")) {
                channelsHolder.activity.new LoadEpgTask().execute();
            }
        } catch (JSONException e) {
            Log.e("ERROR", "PlayStreamEPGActivity  TvChannelsList onItemClick -" + e.getMessage());
        }
    }
}
