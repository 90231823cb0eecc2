/*
 * Shows a clock, the live categories and the channels of one chosen category. onCreate starts a
 * ClockThread and CategoryListTask. That task fetches get_live_categories, puts a Favourites row
 * with id "99999" in front, stores the result in categories and fills categoryList.
 * LoadChannelsTask reads categoryId, which must be set before it runs, from the local streams
 * table rather than the server and fills channelList. A channel click opens PlayStreamEPGActivity
 * with its stream_id, and onDestroy interrupts the clock.
 */
package com.nathnetwork.xciptv;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;
import android.widget.TextView;

import app.ui.ChannelCategoryClickListener;
import app.ui.ClockThread;
import app.ui.StreamListAdapter;
import app.ui.TvCategoryAdapter;
import app.ui.data.StreamStore;

import com.nathnetwork.xciptv.util.Config;
import com.nathnetwork.xciptv.util.Methods;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/** Live TV: a clock, the categories with Favourites first, and the channels of the one chosen. */
public class ChannelListActivity extends Activity {
    public String timeFormat;
    public TextView dateText;
    public TextView timeText;
    public ListView categoryList;
    public ListView channelList;
    public String categoryId;
    public String categoryName;
    public Context context;
    /** The rows of categoryList, Favourites first. */
    public JSONArray categories = new JSONArray();
    private ClockThread clock;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_list);
        context = this;
        timeFormat = Config.timeFormat;
        dateText = findViewById(R.id.date_text);
        timeText = findViewById(R.id.time_text);
        categoryList = findViewById(R.id.category_list);
        channelList = findViewById(R.id.channel_list);
        clock = new ClockThread(this);
        clock.start();
        new CategoryListTask().execute();
    }

    @Override
    protected void onDestroy() {
        clock.interrupt();
        super.onDestroy();
    }

    public class CategoryListTask extends AsyncTask<Void, Void, JSONArray> {
        public final ChannelListActivity activity = ChannelListActivity.this;

        @Override
        protected JSONArray doInBackground(Void... voids) {
            try {
                // "99999" is the id given to the Favourites row. LoadChannelsTask checks for this
                // same value to list favourites, so both places must change together.
                JSONArray rows = new JSONArray().put(new JSONObject()
                        .put("category_id", "99999").put("category_name", getString(R.string.favourites)));
                JSONArray live = Methods.api("get_live_categories");
                for (int i = 0; i < live.length(); i++) {
                    rows.put(live.getJSONObject(i));
                }
                return rows;
            } catch (IOException | JSONException e) {
                Log.e("ERROR", "ChannelListActivity CategoryListTask - " + e.getMessage());
                // Returning null makes onPostExecute stop early, leaving the list empty and
                // categories as the empty array it started as.
                return null;
            }
        }

        @Override
        protected void onPostExecute(JSONArray rows) {
            if (rows == null) {
                return;
            }
            try {
                // This is set to the same rows the adapter shows, so position i in categoryList is
                // entry i in categories.
                categories = rows;
                categoryList.setAdapter(new TvCategoryAdapter(activity, Methods.toRows(rows)));
                categoryList.setOnItemClickListener(new ChannelCategoryClickListener(this));
            } catch (JSONException e) {
                Log.e("ERROR", "ChannelListActivity CategoryListTask - " + e.getMessage());
            }
        }
    }

    /** Lists the channels of categoryId, or the user's favourites for "99999". */
    public class LoadChannelsTask extends AsyncTask<Void, Void, ArrayList<HashMap<String, String>>> {

        @Override
        protected ArrayList<HashMap<String, String>> doInBackground(Void... voids) {
            // For "99999", favouritesOnly is true and the category id is not used; any other id
            // selects that category's streams. "0" means no row limit. Only the local database is
            // read, so nothing appears until streams have been stored for Config.userId.
            return StreamStore.getStreams(context, categoryId.equals("99999"), categoryId, Config.userId, "0");
        }

        @Override
        protected void onPostExecute(ArrayList<HashMap<String, String>> channels) {
            channelList.setAdapter(new StreamListAdapter(context, channels));
            // The click position indexes the same list the adapter was built from, so row i opens
            // the stream_id of channels.get(i).
            channelList.setOnItemClickListener((parent, view, position, id) -> startActivity(
                    new Intent(context, PlayStreamEPGActivity.class).putExtra("stream_id", channels.get(position).get("stream_id"))));
        }
    }
}
