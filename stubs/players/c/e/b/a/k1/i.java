package c.e.b.a.k1;

/** Stand-in for ExoPlayer (under its obfuscated names, see README): a selection of tracks. */
public class i {}
