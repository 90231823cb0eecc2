package c.e.b.a;

/** Stand-in for ExoPlayer (under its obfuscated names, see README): playback parameters. */
public class n0 {}
