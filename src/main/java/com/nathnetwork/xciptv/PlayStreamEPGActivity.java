/*
 * Plays a live channel beside the channel list of its category and that channel's guide. onCreate
 * reads "stream_id" and the stored VLC scale mode, then starts MessageTask, which downloads the
 * XMLTV guide into Config.epgList while an EpgRefresher runs. It also starts
 * ChannelCategoryFinder, which fetches the live categories and hands off to
 * EpgCategorySelectorTask. TvChannelsList lists the chosen category from the local database and
 * clicks the opening stream's row while streamUrl is empty. LoadEpgTask keeps one channel's
 * unfinished programmes. playExo and playVlc each stop the other player before starting.
 */
package com.nathnetwork.xciptv;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Xml;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.ui.ChannelClickListener;
import app.ui.ChannelLongClickListener;
import app.ui.ChannelSelectedListener;
import app.ui.EpgCategorySelectorTask;
import app.ui.EpgItemClickListener;
import app.ui.EpgProgramAdapter;
import app.ui.EpgRefresher;
import app.ui.StreamListAdapter;
import app.ui.data.DatabaseHelper;
import app.ui.data.StreamStore;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;

import com.nathnetwork.xciptv.encryption.Encrypt;
import com.nathnetwork.xciptv.util.Config;
import com.nathnetwork.xciptv.util.Methods;

import org.json.JSONArray;
import org.json.JSONException;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.StringReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Plays a live channel, opened with its "stream_id", beside the channels of its category and the
 * channel's TV guide.
 */
public class PlayStreamEPGActivity extends Activity {
    public Context context;
    public SharedPreferences prefs;
    public DatabaseHelper dbHelper;
    /**
     * This main-thread handler runs both the message timeout and the guide refresher. onDestroy
     * clears it so neither runs after the activity is gone.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public String currentUser;

    public String streamId;
    /**
     * "" means nothing plays yet. While it is empty, TvChannelsList clicks the opening row and
     * MessageTask skips loading the guide.
     */
    public String streamUrl = "";
    public String directSource;
    public String channelName;
    public String streamIcon;
    public int selectedPosition = -1;
    public boolean browsing;

    /** The server's live categories; categoryPosition is the one whose channels are listed. */
    public JSONArray categories = new JSONArray();
    public int categoryPosition;
    public JSONArray channels = new JSONArray();
    /** The guide's channel id that LoadEpgTask shows, and the programmes it shows. */
    public String epgChannelId;
    public ArrayList<HashMap<String, String>> programmes = new ArrayList<>();

    public TextView channelNameView;
    public TextView overlayChannelNameView;
    public TextView guideTitleView;
    public TextView messageView;
    public String messageShown = "no";
    public ListView channelList;
    public ListView epgList;
    public View lists;

    /** The VLC video size modes; entryIndex is the stored "video_resize_vlc". */
    public final MediaPlayer.ScaleType[] entries = MediaPlayer.ScaleType.values();
    public int entryIndex;
    public MediaPlayer.ScaleType currentEntry;
    public SimpleExoPlayer exoPlayer;
    public LibVLC libVlc;
    public MediaPlayer vlcPlayer;

    /**
     * startTimeout posts this with a delay, and MessageTask runs it directly once the guide
     * download ends.
     */
    private final Runnable hideMessage = () -> {
        messageView.setVisibility(View.GONE);
        messageShown = "no";
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_stream);
        context = this;
        prefs = getSharedPreferences(Config.prefsName, MODE_PRIVATE);
        dbHelper = DatabaseHelper.get(this);
        currentUser = Config.userId;
        streamId = getIntent().getStringExtra("stream_id");
        // The stored value must parse as an integer from 0 to entries.length - 1. Otherwise create
        // fails with a NumberFormatException or an index error; "0" selects the first ScaleType.
        entryIndex = Integer.parseInt(prefs.getString("video_resize_vlc", "0"));
        currentEntry = entries[entryIndex];
        channelNameView = findViewById(R.id.channel_name);
        overlayChannelNameView = findViewById(R.id.overlay_channel_name);
        guideTitleView = findViewById(R.id.guide_title);
        messageView = findViewById(R.id.message);
        channelList = findViewById(R.id.channel_list);
        epgList = findViewById(R.id.epg_list);
        lists = findViewById(R.id.lists);
        new MessageTask().execute();
        new ChannelCategoryFinder().execute();
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback and message, including hideMessage and the
        // refresher.
        handler.removeCallbacksAndMessages(null);
        if (exoPlayer != null) exoPlayer.release();
        if (vlcPlayer != null) vlcPlayer.stop();
        super.onDestroy();
    }

    public void playExo(String url) {
        // VLC is stopped first so that two players never play at once when switching engines.
        if (vlcPlayer != null) vlcPlayer.stop();
        if (exoPlayer == null) exoPlayer = new SimpleExoPlayer.Builder(this).build();
        exoPlayer.setPlayWhenReady(true);
        exoPlayer.setMediaItem(MediaItem.fromUri(url));
        exoPlayer.prepare();
    }

    public void playVlc(String url) {
        // stop(false) halts ExoPlayer without resetting it, so playExo can set a new item and
        // prepare it again.
        if (exoPlayer != null) exoPlayer.stop(false);
        if (vlcPlayer == null) {
            libVlc = new LibVLC(this);
            vlcPlayer = new MediaPlayer(libVlc);
        }
        // The previous stream is stopped before the new media is set, and the stored scale mode is
        // applied on every start.
        vlcPlayer.stop();
        vlcPlayer.setMedia(new Media(libVlc, Uri.parse(url)));
        vlcPlayer.setVideoScale(currentEntry);
        vlcPlayer.play();
    }

    /** A click on the channel playing shows the video full screen, and the next shows the lists again. */
    public void onChannelReselected() {
        lists.setVisibility(lists.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Centre or Enter brings the lists back only while they are hidden; otherwise the key gets
        // the default handling.
        if (lists.getVisibility() != View.VISIBLE
                && (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)) {
            onChannelReselected();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /** Shows the guide of a channel; browsing is "yes" for a channel focused but not playing. */
    public void loadEpg(String epgChannelId, String browsing) {
        this.epgChannelId = epgChannelId;
        // Any value other than "yes", including "no", counts as playing and sets the guide title
        // to channelName; while browsing, the title keeps its text.
        this.browsing = browsing.equals("yes");
        if (!this.browsing) {
            guideTitleView.setText(channelName);
        }
        new LoadEpgTask().execute();
    }

    /** Hides the guide message after ms, unless started again before. */
    public static void startTimeout(PlayStreamEPGActivity activity, long ms) {
        // Removing the pending callback first makes repeated calls restart the delay rather than
        // stack up. For example, calling with 5000 and again 2 s later hides the message 5 s after
        // the second call.
        activity.handler.removeCallbacks(activity.hideMessage);
        activity.handler.postDelayed(activity.hideMessage, ms);
    }

    /** Plays the channel playing from the start of the first programme of its guide. */
    public static void handleEpgClick(PlayStreamEPGActivity activity) {
        // Does nothing while the guide is empty, for example before LoadEpgTask has finished or
        // when the channel has no unfinished programmes.
        if (activity.programmes.isEmpty()) {
            return;
        }
        HashMap<String, String> first = activity.programmes.get(0);
        // The URL is the decrypted server, username and password, then the first row's length in
        // minutes, its start as yyyy-MM-dd:HH-mm and finally streamId with ".ts". A 90-minute
        // programme gives ".../90/<start>/<stream id>.ts".
        String url = Encrypt.decrypt(Config.serverUrl) + "/timeshift/" + Encrypt.decrypt(Config.username) + "/"
                + Encrypt.decrypt(Config.password) + "/" + first.get("minutes") + "/"
                + first.get("timeshift_start") + "/" + activity.streamId + ".ts";
        activity.startActivity(new Intent(activity, CatchupPlayerActivity.class).putExtra("url", url));
    }

    /** Finds the category of the opening stream among the server's live categories. */
    public class ChannelCategoryFinder extends AsyncTask<Void, Void, JSONArray> {
        public final PlayStreamEPGActivity activity = PlayStreamEPGActivity.this;

        @Override
        protected JSONArray doInBackground(Void... voids) {
            try {
                return Methods.api("get_live_categories");
            } catch (IOException | JSONException e) {
                Log.e("ERROR", "PlayStreamEPGActivity ChannelCategoryFinder - " + e.getMessage());
                // On failure an empty array is returned, so categories is still replaced and the
                // selector still runs.
                return new JSONArray();
            }
        }

        @Override
        protected void onPostExecute(JSONArray liveCategories) {
            categories = liveCategories;
            // Hands this task, and through its activity field the whole screen, to
            // EpgCategorySelectorTask. run() is called directly here on the main thread.
            new EpgCategorySelectorTask(this).run();
        }
    }

    /**
     * Lists the channels of categories[categoryPosition] with the favourites' stars; while nothing
     * plays yet, it plays the opening stream through a click on its row.
     */
    public class TvChannelsList extends AsyncTask<Void, Void, ArrayList<HashMap<String, String>>> {
        public final PlayStreamEPGActivity activity = PlayStreamEPGActivity.this;

        @Override
        protected ArrayList<HashMap<String, String>> doInBackground(Void... voids) {
            // Favourites are re-read on the background thread before the adapter is built, so the
            // stars match the database at this moment.
            Config.favouriteChannels = dbHelper.getFavourites(Config.userId);
            // categoryPosition must index an entry of categories before this task runs, because
            // optJSONObject gives null for an out-of-range position.
            String categoryId = categories.optJSONObject(categoryPosition).optString("category_id");
            return StreamStore.getStreams(context, false, categoryId, currentUser, "0");
        }

        @Override
        protected void onPostExecute(ArrayList<HashMap<String, String>> rows) {
            // Wraps the same rows as JSON objects, so channels index i matches row i of
            // channelList.
            channels = new JSONArray(rows);
            channelList.setAdapter(new StreamListAdapter(context, rows));
            channelList.setOnItemClickListener(new ChannelClickListener(this));
            channelList.setOnItemLongClickListener(new ChannelLongClickListener(this));
            channelList.setOnItemSelectedListener(new ChannelSelectedListener(this));
            // The streamUrl check runs before every row. Once a stream plays, reloading the list
            // only shows rows and clicks none.
            for (int i = 0; streamUrl.isEmpty() && i < rows.size(); i++) {
                if (rows.get(i).get("stream_id").equals(streamId)) {
                    channelList.setSelection(i);
                    // A null view is passed, and the click still reaches ChannelClickListener with
                    // position and id both set to i, as a tap would.
                    channelList.performItemClick(null, i, i);
                }
            }
        }
    }

    /** Downloads the server's XMLTV guide into Config.epgList while the guide message shows. */
    public class MessageTask extends AsyncTask<Void, Void, ArrayList<HashMap<String, String>>> {
        public final PlayStreamEPGActivity activity = PlayStreamEPGActivity.this;
        private final EpgRefresher refresher = new EpgRefresher(this);

        @Override
        protected void onPreExecute() {
            // Posted at once on the main thread, and removed again in onPostExecute.
            handler.post(refresher);
        }

        @Override
        protected ArrayList<HashMap<String, String>> doInBackground(Void... voids) {
            try {
                XmlPullParser parser = Xml.newPullParser();
                // The whole guide is read into one string from the account's xmltv.php address
                // before parsing begins.
                parser.setInput(new StringReader(Methods.fetch(Methods.accountUrl("xmltv.php"))));
                ArrayList<HashMap<String, String>> guide = new ArrayList<>();
                HashMap<String, String> programme = null;
                // Each programme start tag opens a map holding its channel, start and stop
                // attributes (null when absent) and adds it to the guide immediately. Later title
                // and desc text is then added to that same map.
                for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                    // getName is null for text events. Every branch tests the event type before
                    // using tag, so it is only read on start and end tags.
                    String tag = parser.getName();
                    if (event == XmlPullParser.START_TAG && tag.equals("programme")) {
                        programme = new HashMap<>();
                        for (String attribute : new String[]{"channel", "start", "stop"}) {
                            programme.put(attribute, parser.getAttributeValue(null, attribute));
                        }
                        guide.add(programme);
                    } else if (event == XmlPullParser.START_TAG && programme != null
                            && (tag.equals("title") || tag.equals("desc"))) {
                        // nextText leaves the parser on the element's end tag. A title or desc
                        // outside any programme is ignored because programme is null then.
                        programme.put(tag, parser.nextText());
                    } else if (event == XmlPullParser.END_TAG && tag.equals("programme")) {
                        // Clearing this at the end tag stops later titles from attaching to the
                        // previous programme.
                        programme = null;
                    }
                }
                return guide;
            } catch (IOException | XmlPullParserException e) {
                Log.e("ERROR", "PlayStreamEPGActivity MessageTask - " + e.getMessage());
                return null;
            }
        }

        @Override
        protected void onPostExecute(ArrayList<HashMap<String, String>> guide) {
            handler.removeCallbacks(refresher);
            hideMessage.run();
            // If the download failed, Config.epgList keeps whatever it held before.
            if (guide != null) {
                Config.epgList = guide;
            }
            if (!streamUrl.isEmpty()) {
                loadEpg(dbHelper.getEpgChannelId(streamId), "no");
            }
        }
    }

    /**
     * The programmes of a channel that have not ended, from Config.epgList: start and end as
     * "h:mm a" (end "" when unknown), title, description, and for catch-up the start as
     * "yyyy-MM-dd:HH-mm" and the length in minutes.
     */
    public class LoadEpgTask extends AsyncTask<Void, Void, ArrayList<HashMap<String, String>>> {
        public final PlayStreamEPGActivity activity = PlayStreamEPGActivity.this;

        @Override
        protected ArrayList<HashMap<String, String>> doInBackground(Void... voids) {
            // For one server type the guide channel comes from the stored row of streamId, and the
            // id passed to loadEpg is not used. Other types use epgChannelId.
            String channel = Config.serverType.equals("ezserver") ? dbHelper.getEpgChannelId(streamId) : epgChannelId;
            // This matches XMLTV times such as 14 digits followed by " +0000". Results are
            // formatted in the device's time zone, for example "9:30 PM".
            SimpleDateFormat xmltv = new SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US);
            SimpleDateFormat shown = new SimpleDateFormat("h:mm a", Locale.US);
            SimpleDateFormat timeshift = new SimpleDateFormat("yyyy-MM-dd:HH-mm", Locale.US);
            ArrayList<HashMap<String, String>> rows = new ArrayList<>();
            // With no guide loaded, the loop runs over the empty rows list itself and returns it
            // empty.
            for (HashMap<String, String> programme : Config.epgList == null ? rows : Config.epgList) {
                // When channel is null, no programme matches and the result is empty.
                if (!programme.get("channel").equals(channel)) {
                    continue;
                }
                try {
                    Date start = xmltv.parse(programme.get("start"));
                    Date stop = programme.get("stop") == null ? null : xmltv.parse(programme.get("stop"));
                    // A programme whose stop is now or earlier is dropped. One without a stop is
                    // kept, with end "" and minutes "0".
                    if (stop != null && !stop.after(new Date())) {
                        continue;
                    }
                    HashMap<String, String> row = new HashMap<>();
                    row.put("title", programme.get("title"));
                    row.put("description", programme.containsKey("desc") ? programme.get("desc") : "");
                    row.put("start", shown.format(start));
                    row.put("end", stop == null ? "" : shown.format(stop));
                    row.put("timeshift_start", timeshift.format(start));
                    // Gives whole minutes rounded down: 20:00 to 21:30 is 5400000 ms, and 5400000
                    // / 60000 gives "90".
                    row.put("minutes", stop == null ? "0" : String.valueOf((stop.getTime() - start.getTime()) / 60000));
                    rows.add(row);
                } catch (ParseException e) {
                    // A programme whose times fail to parse is logged and skipped, and the others
                    // still appear.
                    Log.e("ERROR", "PlayStreamEPGActivity LoadEpgTask - " + e.getMessage());
                }
            }
            return rows;
        }

        @Override
        protected void onPostExecute(ArrayList<HashMap<String, String>> rows) {
            // handleEpgClick reads programmes, so it is replaced together with the adapter to keep
            // click positions matched to rows.
            programmes = rows;
            epgList.setAdapter(new EpgProgramAdapter(context, rows));
            epgList.setOnItemClickListener(new EpgItemClickListener(this));
        }
    }
}
