package c.e.b.a;

import android.os.Handler;
import android.os.Looper;

import c.e.b.a.i1.UrlSource;

import java.util.ArrayList;

/**
 * Stand-in for ExoPlayer (see README): plays nothing, but reports to its listeners as a player
 * does. Preparing reports state 2 (buffering), then state 3 (ready) when the source's URL answers
 * with media, or the error o(a0) when it does not.
 */
public class Player {
    public static final int STATE_IDLE = 1;
    public static final int STATE_BUFFERING = 2;
    public static final int STATE_READY = 3;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayList<q0.a> listeners = new ArrayList<>();
    public UrlSource source;
    public boolean playWhenReady;
    /** How many times a source was prepared. */
    public int prepareCount;

    public void addListener(q0.a listener) {
        listeners.add(listener);
    }

    /** Stops playback; the source is dropped. */
    public void Q(boolean reset) {
        source = null;
        report(STATE_IDLE);
    }

    /** Prepares a source. */
    public void G(UrlSource mediaSource) {
        source = mediaSource;
        prepareCount++;
        report(STATE_BUFFERING);
        new Thread(() -> {
            boolean opens = mediaSource.opens();
            handler.post(() -> {
                if (source != mediaSource) {
                    return;
                }
                if (opens) {
                    report(STATE_READY);
                } else {
                    for (q0.a listener : new ArrayList<>(listeners)) {
                        listener.o(new a0("Source error: " + mediaSource.url));
                    }
                }
            });
        }).start();
    }

    /** Sets whether playback goes on when ready. */
    public void c(boolean play) {
        playWhenReady = play;
    }

    public void release() {
        listeners.clear();
        source = null;
    }

    private void report(int state) {
        for (q0.a listener : new ArrayList<>(listeners)) {
            listener.f(playWhenReady, state);
        }
    }
}
