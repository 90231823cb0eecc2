/*
 * Player event listener for the catch-up screen that writes straight into that activity's fields.
 * State changes toggle the progress view and a playerState string, and any playback error restarts
 * the same media source. The other callbacks only log, or are empty for shuffle, seek and
 * discontinuity events.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import com.nathnetwork.xciptv.CatchupPlayerActivity;

public class CatchupPlayerListener implements Player.EventListener {

    /**
     * Activity whose public progressView, playerState, player and mediaSource fields this listener
     * reads and writes.
     */
    public final CatchupPlayerActivity playerActivity;

    public CatchupPlayerListener(CatchupPlayerActivity activity) {
        this.playerActivity = activity;
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // 2 is the buffering state
        if (playbackState == 2) {
            playerActivity.progressView.setVisibility(View.VISIBLE);
            playerActivity.playerState = "buffering";
        } else {
            // INVISIBLE rather than GONE keeps the spinner's layout space, so the surrounding
            // views do not shift.
            playerActivity.progressView.setVisibility(View.INVISIBLE);
            playerActivity.playerState = "playing";
        }
        Log.v("XCIPTV_TAG", "Listener-onPlayerStateChanged..." + playbackState);
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        Log.v("XCIPTV_TAG", "Listener-onTracksChanged...");
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Log.v("XCIPTV_TAG", "Listener-onPlaybackParametersChanged...");
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Log.v("XCIPTV_TAG", "Listener-onPlayerError...");
        // On every error the same mediaSource is handed back to the player between stop(false) and
        // setPlayWhenReady(true), so a source that keeps failing keeps returning here.
        playerActivity.player.stop(false);
        playerActivity.player.prepare(playerActivity.mediaSource);
        playerActivity.player.setPlayWhenReady(true);
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        Log.v("XCIPTV_TAG", "Listener-onRepeatModeChanged...");
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        Log.v("XCIPTV_TAG", "Listener-onLoadingChanged...isLoading:" + isLoading);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        Log.v("XCIPTV_TAG", "Listener-onTimelineChanged...");
    }

    @Override public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {}
    @Override public void onSeekProcessed() {}
    @Override public void onPositionDiscontinuity(int reason) {}
}
