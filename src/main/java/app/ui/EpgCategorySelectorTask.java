/*
 * Finds the category of the activity's current stream and opens that category's channel list. It
 * loads the user's streams through StreamStore and wraps them as a JSON array. It then looks for
 * entries whose stream_id equals activity.streamId and matches their category_id against
 * activity.categories. On a match it stores the index in categoryPosition before starting
 * TvChannelsList, which can read it.
 */
package app.ui;

import android.util.Log;

import app.ui.data.StreamStore;

import com.nathnetwork.xciptv.PlayStreamEPGActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EpgCategorySelectorTask implements Runnable {
    public final PlayStreamEPGActivity.ChannelCategoryFinder holder;

    public EpgCategorySelectorTask(PlayStreamEPGActivity.ChannelCategoryFinder categoryFinder) {
        holder = categoryFinder;
    }

    @Override
    public void run() {
        try {
            ArrayList<HashMap<String, String>> channels = StreamStore.getStreams(holder.activity.context, false, "all", holder.activity.currentUser,"0");
            // Wrapping the list as a JSONArray lets each stream map be read with getString. A
            // missing key then throws JSONException and lands in the catch below.
            JSONArray jsonChannels = new JSONArray(channels);
            for (int x=0; x<jsonChannels.length(); x++){
                JSONObject c = jsonChannels.getJSONObject(x);
                if (c.getString("stream_id").equals(holder.activity.streamId)){
                    String catid = c.getString("category_id");
                    for (int i=0; i<holder.activity.categories.length(); i++){
                        JSONObject jsonObject = holder.activity.categories.getJSONObject(i);
                        String id = jsonObject.getString("category_id");
                        if (catid.equals(id)){
                            // This is the index within categories, not the id. A stream with
                            // category_id "7" found at index 2 sets it to 2.
                            holder.activity.categoryPosition = i;
                            holder.activity.new TvChannelsList().execute();
                        }
                    }
                }
            } //End of getting category from channel
        } catch (JSONException e) {
            // A parse error stops the search at that point and is only logged.
            Log.e("ERROR", "PlayStreamEPGActivity ChannelCategoryFinder -" + e.getMessage());
        }
    }
}
