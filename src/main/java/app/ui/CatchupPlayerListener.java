package app.ui;

import android.view.View;

import com.nathnetwork.xciptv.CatchupPlayerActivity;

/**
 * Player listener for catch-up playback; it drives the progress view and the playerState string.
 */
public class CatchupPlayerListener implements c.e.b.a.q0.a {

    public final CatchupPlayerActivity playerActivity;

    public CatchupPlayerListener(CatchupPlayerActivity activity) {
        this.playerActivity = activity;
    }

    @Override
    public void f(boolean playWhenReady, int playbackState) {
        // 2 is the buffering state
        if (playbackState == 2) {
            playerActivity.progressView.setVisibility(View.VISIBLE);
            // Any state other than 2 is recorded as "playing", including states that are not
            // actually playback.
            playerActivity.playerState = "buffering";
        } else {
            playerActivity.progressView.setVisibility(View.INVISIBLE);
            playerActivity.playerState = "playing";
        }
        android.util.Log.v("XCIPTV_TAG", "Listener-onPlayerStateChanged..." + playbackState);
    }

    @Override
    public void B(c.e.b.a.i1.o0 trackGroups, c.e.b.a.k1.i trackSelections) {
        android.util.Log.v("XCIPTV_TAG", "Listener-onTracksChanged...");
    }

    @Override
    public void G(c.e.b.a.n0 playbackParameters) {
        android.util.Log.v("XCIPTV_TAG", "Listener-onPlaybackParametersChanged...");
    }

    @Override
    public void o(c.e.b.a.a0 error) {
        android.util.Log.v("XCIPTV_TAG", "Listener-onPlayerError...");
        // On every error the same mediaSource is handed back to the player between Q(false) and
        // c(true), so a source that keeps failing keeps returning here.
        playerActivity.player.Q(false);
        playerActivity.player.G(playerActivity.mediaSource);
        playerActivity.player.c(true);
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        android.util.Log.v("XCIPTV_TAG", "Listener-onRepeatModeChanged...");
    }

    @Override
    public void g(boolean isLoading) {
        android.util.Log.v("XCIPTV_TAG", "Listener-onLoadingChanged...isLoading:" + isLoading);
    }

    @Override
    public void n(c.e.b.a.x0 timeline, Object manifest, int reason) {
        android.util.Log.v("XCIPTV_TAG", "Listener-onTimelineChanged...");
    }

    @Override public void E(boolean shuffleModeEnabled) {}
    @Override public void d() {}
    @Override public void h(int index) {}

    /**
     * The next three callbacks only forward to the static helpers in c.e.b.a.p0.
     */
    @Override
    public void L(boolean isPlaying) {
        c.e.b.a.p0.a(this, isPlaying);
    }

    @Override
    public void e(int playbackState) {
        c.e.b.a.p0.d(this, playbackState);
    }

    @Override
    public void s(c.e.b.a.x0 timeline, int reason) {
        c.e.b.a.p0.j(this, timeline, reason);
    }
}
