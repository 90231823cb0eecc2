/*
 * Builds its layout in code: a frame holding only a centred progress bar. onCreate creates an
 * ExoPlayer, attaches a CatchupPlayerListener that receives this activity, and prepares a
 * progressive HTTP source for the "url" extra. Playback starts as soon as the player is ready. The
 * player fields are public, and onDestroy releases the player.
 */
package com.nathnetwork.xciptv;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import app.ui.CatchupPlayerListener;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

/** Plays the catch-up URL it is started with ("url"), with a progress view while buffering. */
public class CatchupPlayerActivity extends Activity {
    public ProgressBar progressView;
    public String playerState = "";
    public SimpleExoPlayer player;
    public MediaSource mediaSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        progressView = new ProgressBar(this);
        root.addView(progressView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
        player = new SimpleExoPlayer.Builder(this).build();
        player.addListener(new CatchupPlayerListener(this));
        // A progressive source reads the URL as a single media file served over HTTP.
        mediaSource = new ProgressiveMediaSource.Factory(new DefaultHttpDataSource.Factory())
                .createMediaSource(MediaItem.fromUri(getIntent().getStringExtra("url")));
        player.setPlayWhenReady(true);
        player.prepare(mediaSource);
    }

    @Override
    protected void onDestroy() {
        // After release the player cannot be used again, so this must stay the last use of it.
        player.release();
        super.onDestroy();
    }
}
