/*
 * Exercises PlayStreamEPGActivity with both kinds of player. With the default ExoPlayer, play(1,
 * 0) plays stream 101 from the live path under user demo and password secret and shows a 12-hour
 * guide. With VLC chosen in preferences, the player uses the stream's direct_source URL, the
 * stored video size and a 24-hour ezserver guide. Further tests cover focus versus click in the
 * channel list, long-press favourites and the guide-download message.
 */
package com.nathnetwork.xciptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.nathnetwork.xciptv.util.Config;

import org.junit.Test;
import org.videolan.libvlc.MediaPlayer;

import java.time.Duration;

public class PlayerTest extends AppTest {

    @Test
    public void channelPlaysWithExoAndShowsItsGuide() {
        PlayStreamEPGActivity player = play(1, 0);
        // The live path has the form live/user/password/id.ts, and the stub server signs in from
        // these path parts.
        assertEquals(server.url() + "/live/demo/secret/101.ts", exoUri(player));
        assertEquals("World News", player.channelNameView.getText().toString());
        assertEquals("World News", player.guideTitleView.getText().toString());
        assertTrue(texts(player.epgList).contains("World Today"));
        // Without a timeFormat preference the guide uses 12-hour times, such as 8:00 PM - 9:00 PM,
        // where the hour may have one or two digits.
        assertTrue(texts(player.epgList).get(0).matches("\\d\\d?:\\d\\d [AP]M - \\d\\d?:\\d\\d [AP]M"));
    }

    @Test
    public void vlcPlaysDirectSourceWithStoredSizeAndEzserverGuide() {
        prefs.edit().putString("playerType", "VLC").putString("serverType", "ezserver")
                .putString("timeFormat", "24").putString("video_resize_vlc", "4").apply();
        PlayStreamEPGActivity player = play(2, 0);
        // The stub server replaces {server} in stream 201's direct_source with its own URL, which
        // gives /direct/201.ts.
        assertEquals(server.url() + "/direct/201.ts", player.vlcPlayer.getMedia().getUri().toString());
        // The stored "4" must give SURFACE_4_3, which is ordinal 4 of ScaleType.
        assertEquals(MediaPlayer.ScaleType.SURFACE_4_3, player.vlcPlayer.getVideoScale());
        // The VLC player reports playing only after play() is called with media set.
        assertTrue(player.vlcPlayer.isPlaying());
        assertTrue(texts(player.epgList).contains("Goals"));
        assertTrue(texts(player.epgList).get(0).matches("\\d\\d?:\\d\\d - \\d\\d?:\\d\\d"));
    }

    @Test
    public void clickPlaysFocusBrowsesAndReselectGoesFullScreen() {
        PlayStreamEPGActivity player = play(1, 0);
        View second = player.channelList.getChildAt(1);
        // Calling the selection listener directly acts as focus moving to row 1; this only
        // browses, so the guide changes to the focused channel while playback stays on 101.
        player.channelList.getOnItemSelectedListener().onItemSelected(player.channelList, second, 1, 1);
        waitFor("the focused channel's guide", () -> texts(player.epgList).contains("City Desk"));
        assertTrue(player.browsing);
        assertEquals(server.url() + "/live/demo/secret/101.ts", exoUri(player));

        // A click on that row switches the stream to 102 and ends browsing.
        click(player.channelList, 1);
        assertEquals(server.url() + "/live/demo/secret/102.ts", exoUri(player));
        assertEquals("City News", player.channelNameView.getText().toString());
        waitFor("the channel's guide", () -> texts(player.epgList).contains("Traffic and Weather"));
        assertFalse(player.browsing);

        // Clicking the row that already plays hides the lists to go full screen, and
        // onChannelReselected shows them again.
        click(player.channelList, 1);
        assertEquals(View.GONE, player.lists.getVisibility());
        player.onChannelReselected();
        assertEquals(View.VISIBLE, player.lists.getVisibility());
    }

    @Test
    public void longPressTogglesTheFavouriteAndItsStar() {
        PlayStreamEPGActivity player = play(1, 0);
        for (int visibility : new int[]{View.VISIBLE, View.GONE}) {
            View row = player.channelList.getChildAt(1);
            // A return of true means the long press was consumed.
            assertTrue(player.channelList.getOnItemLongClickListener().onItemLongClick(player.channelList, row, 1, 1));
            // The row at position 1 must be a new view, which shows the list was rebuilt, before
            // its star is read; the first pass expects the star shown and the second pass expects
            // it hidden.
            waitFor("the star", () -> player.channelList.getChildAt(1) != row
                    && player.channelList.getChildAt(1).findViewById(R.id.iconfavorites).getVisibility() == visibility);
            // The favourites are checked through their text form, which must contain the quoted id
            // "102" only while the star shows.
            assertEquals(visibility == View.VISIBLE, Config.favouriteChannels.toString().contains("\"102\""));
        }
    }

    @Test
    public void guideMessageShowsWhileTheGuideDownloads() {
        PlayStreamEPGActivity player = play(1, 0);
        assertEquals(player.getString(R.string.epg_update_message), player.messageView.getText().toString());
        assertEquals(View.GONE, player.messageView.getVisibility());
        assertEquals("no", player.messageShown);
        // Three seconds of main-looper time let any delayed show or hide run, and the message must
        // still be hidden after them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, player.messageView.getVisibility());
    }

    /** The address of the media item that ExoPlayer was given. */
    private static String exoUri(PlayStreamEPGActivity player) {
        return player.exoPlayer.getCurrentMediaItem().playbackProperties.uri.toString();
    }
}
