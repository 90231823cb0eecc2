package c.e.b.a;

/** Stand-in for ExoPlayer (under its obfuscated names, see README): the listener's default callbacks, which do nothing. */
public class p0 {
    public static void a(q0.a listener, boolean isPlaying) {
    }

    public static void d(q0.a listener, int playbackState) {
    }

    public static void j(q0.a listener, x0 timeline, int reason) {
    }
}
