/*
 * Checks the live TV channel list screen: its clock, the category list with FAVOURITES first and
 * its lock icons, the channels of a category, and the favourites list. Favourite categories and
 * channels are stored for user 7 before the screen opens. The tests wait for the lists because
 * they fill after loading.
 */
package com.nathnetwork.xciptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.ui.data.CategoryFavouritesStore;
import app.ui.data.DatabaseHelper;

import org.junit.Test;

import java.util.Arrays;

public class LiveTvTest extends AppTest {

    @Test
    public void clockShowsDateAndTimeEachSecond() {
        // With the 24-hour format the time has no AM/PM suffix, so it must match hh:mm:ss.
        prefs.edit().putString("timeFormat", "24").apply();
        ChannelListActivity live = liveTv();
        waitFor("the clock", () -> live.timeText.getText().length() > 0);
        String first = live.timeText.getText().toString();
        assertTrue(first, first.matches("\\d\\d:\\d\\d:\\d\\d"));
        assertTrue(live.dateText.getText().toString().matches("\\w+, \\d+ \\w+ \\d{4}"));
        // This only passes once the text differs from the first reading, which shows that the
        // clock refreshes by itself.
        waitFor("the next second", () -> !live.timeText.getText().toString().equals(first));
    }

    @Test
    public void categoriesListFavouritesFirstAndLocks() {
        new CategoryFavouritesStore(org.robolectric.RuntimeEnvironment.getApplication()).addCategory("2", "TV", "7");
        ChannelListActivity live = liveTv();
        assertEquals(Arrays.asList("FAVOURITES", "NEWS", "SPORTS", "KIDS"), texts(live.categoryList));
        for (int i = 0; i < 4; i++) {
            int lock = live.categoryList.getChildAt(i).findViewById(R.id.imagelock).getVisibility();
            // Only the third row shows a lock; the others use INVISIBLE rather than GONE, so the
            // icon still takes its space in the row.
            assertEquals(i == 2 ? View.VISIBLE : View.INVISIBLE, lock);
        }
    }

    @Test
    public void categoryListsItsChannelsAndAChannelOpensThePlayer() {
        ChannelListActivity live = liveTv();
        // Position 2 is SPORTS, after FAVOURITES and NEWS.
        click(live.categoryList, 2);
        waitFor("the channels", () -> live.channelList.getChildCount() == 2);
        assertEquals(Arrays.asList("Sport One", "Sport Two"), texts(live.channelList));
        click(live.channelList, 1);
        Intent intent = shadowOf(live).getNextStartedActivity();
        assertEquals(PlayStreamEPGActivity.class.getName(), intent.getComponent().getClassName());
        // The player receives the stream id as a string extra; 202 belongs to Sport Two, the
        // second row.
        assertEquals("202", intent.getStringExtra("stream_id"));
    }

    @Test
    public void favouritesListTheUsersFavouritesWithTheirStar() {
        // Stream 301 is stored as a favourite of user 7 before the screen loads, so FAVOURITES at
        // position 0 lists only that channel.
        DatabaseHelper.get(org.robolectric.RuntimeEnvironment.getApplication()).addFavorite("301", "7");
        ChannelListActivity live = liveTv();
        click(live.categoryList, 0);
        waitFor("the favourites", () -> live.channelList.getChildCount() == 1);
        assertEquals(Arrays.asList("Cartoon Time"), texts(live.channelList));
        assertEquals(View.VISIBLE, live.channelList.getChildAt(0).findViewById(R.id.iconfavorites).getVisibility());
    }
}
