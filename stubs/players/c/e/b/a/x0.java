package c.e.b.a;

/** Stand-in for ExoPlayer (under its obfuscated names, see README): a timeline. */
public class x0 {}
