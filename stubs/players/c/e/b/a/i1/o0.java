package c.e.b.a.i1;

/** Stand-in for ExoPlayer (under its obfuscated names, see README): a group of tracks. */
public class o0 {}
