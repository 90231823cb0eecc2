package com.nathnetwork.xciptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CatchupTest extends AppTest {

    /** Clicks the last guide row of the channel playing and opens the catch-up player. */
    private CatchupPlayerActivity catchup(PlayStreamEPGActivity player) {
        click(player.epgList, player.epgList.getChildCount() - 1);
        // Created without running the main looper, so that the URL's answer is not yet in.
        CatchupPlayerActivity catchup = Robolectric.buildActivity(CatchupPlayerActivity.class,
                shadowOf(player).getNextStartedActivity()).create().get();
        assertEquals("buffering", catchup.playerState);
        assertEquals(View.VISIBLE, catchup.progressView.getVisibility());
        return catchup;
    }

    @Test
    public void guideRowPlaysTheChannelFromItsFirstProgramme() {
        PlayStreamEPGActivity player = play(1, 0);
        String first = player.programmes.get(0).get("timeshift_start");
        CatchupPlayerActivity catchup = catchup(player);
        assertEquals(server.url() + "/timeshift/demo/secret/" + player.programmes.get(0).get("minutes") + "/" + first + "/101.ts",
                catchup.mediaSource.url);
        assertTrue(first.matches("\\d{4}-\\d\\d-\\d\\d:\\d\\d-\\d\\d"));
        waitFor("playback", () -> catchup.playerState.equals("playing"));
        assertEquals(View.INVISIBLE, catchup.progressView.getVisibility());
    }

    @Test
    public void channelWithoutArchivePreparesTheSourceAgain() {
        PlayStreamEPGActivity player = play(1, 1);
        CatchupPlayerActivity catchup = catchup(player);
        waitFor("a second prepare", () -> catchup.player.prepareCount > 1);
        assertSame(catchup.mediaSource, catchup.player.source);
        assertTrue(catchup.player.playWhenReady);
    }
}
