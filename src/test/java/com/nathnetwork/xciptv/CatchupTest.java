/*
 * Checks catch-up playback from the live player's guide. The catchup helper clicks a guide row and
 * builds CatchupPlayerActivity from the intent the live player started. It checks the buffering
 * state before the stream's answer can arrive. The first test then follows the timeshift URL until
 * playback starts. The second counts repeated load errors for a channel that has no archive.
 */
package com.nathnetwork.xciptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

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
        // The expected path is timeshift/user/password/minutes/start/id.ts, with user demo,
        // password secret and stream 101 of play(1, 0); the stub server only serves this path for
        // a stream whose tv_archive is 1.
        assertEquals(server.url() + "/timeshift/demo/secret/" + player.programmes.get(0).get("minutes") + "/" + first + "/101.ts",
                catchup.mediaSource.getMediaItem().playbackProperties.uri.toString());
        // The start is a four-digit year, then two-digit month and day, a colon, and two-digit
        // hour and minute joined by a dash.
        assertTrue(first.matches("\\d{4}-\\d\\d-\\d\\d:\\d\\d-\\d\\d"));
        waitFor("playback", () -> catchup.playerState.equals("playing"));
        assertEquals(View.INVISIBLE, catchup.progressView.getVisibility());
    }

    @Test
    public void channelWithoutArchivePreparesTheSourceAgain() {
        // play(1, 1) opens a channel that has no archive, so the stub server answers each of its
        // timeshift requests with 404 and every prepare of the catch-up source fails.
        PlayStreamEPGActivity player = play(1, 1);
        CatchupPlayerActivity catchup = catchup(player);
        // A one-element array lets the anonymous listener count errors, since a plain local int
        // cannot be changed from inside it.
        int[] errors = {0};
        catchup.player.addListener(new Player.EventListener() {
            @Override
            public void onPlayerError(ExoPlaybackException error) {
                errors[0]++;
            }
        });
        // The player retries a failed load after a delay on its clock, which only moves when told.
        waitFor("the source to fail again", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // More than one error proves that the source was prepared again after the first
            // failure.
            return errors[0] > 1;
        });
        // After the failures the player is still set to play when ready.
        assertTrue(catchup.player.getPlayWhenReady());
    }
}
