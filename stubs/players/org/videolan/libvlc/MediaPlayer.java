package org.videolan.libvlc;

/** Stand-in for libVLC (see README): plays nothing and records what it is told. */
public class MediaPlayer {

    /** The video size modes. */
    public enum ScaleType { SURFACE_BEST_FIT, SURFACE_FIT_SCREEN, SURFACE_FILL, SURFACE_16_9, SURFACE_4_3, SURFACE_ORIGINAL }

    private Media media;
    private ScaleType scale = ScaleType.SURFACE_BEST_FIT;
    private boolean playing;

    public MediaPlayer(LibVLC libVLC) {
    }

    public void setMedia(Media media) {
        this.media = media;
    }

    public Media getMedia() {
        return media;
    }

    public void setVideoScale(ScaleType scale) {
        this.scale = scale;
    }

    public ScaleType getVideoScale() {
        return scale;
    }

    public void play() {
        // Unlike libVLC, nothing plays here: isPlaying turns true at once if media is set.
        playing = media != null;
    }

    public void stop() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }
}
