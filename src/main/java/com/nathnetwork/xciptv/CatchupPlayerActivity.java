package com.nathnetwork.xciptv;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import app.ui.CatchupPlayerListener;

import c.e.b.a.Player;
import c.e.b.a.i1.UrlSource;

/** Plays the catch-up URL it is started with ("url"), with a progress view while buffering. */
public class CatchupPlayerActivity extends Activity {
    public ProgressBar progressView;
    public String playerState = "";
    public Player player;
    public UrlSource mediaSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        progressView = new ProgressBar(this);
        root.addView(progressView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
        player = new Player();
        player.addListener(new CatchupPlayerListener(this));
        mediaSource = new UrlSource(getIntent().getStringExtra("url"));
        player.c(true);
        player.G(mediaSource);
    }

    @Override
    protected void onDestroy() {
        player.release();
        super.onDestroy();
    }
}
