package c.e.b.a;

/** Stand-in for ExoPlayer (under its obfuscated names, see README): a playback error. */
public class a0 extends Exception {
    public a0(String message) {
        super(message);
    }
}
