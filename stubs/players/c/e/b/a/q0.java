package c.e.b.a;

/** Stand-in for ExoPlayer (under its obfuscated names, see README): the player's interface; its nested interface a is the event listener. */
public interface q0 {

    interface a {
        void f(boolean playWhenReady, int playbackState);

        void B(c.e.b.a.i1.o0 trackGroups, c.e.b.a.k1.i trackSelections);

        void G(n0 playbackParameters);

        void o(a0 error);

        void onRepeatModeChanged(int repeatMode);

        void g(boolean isLoading);

        void n(x0 timeline, Object manifest, int reason);

        void E(boolean shuffleModeEnabled);

        void d();

        void h(int index);

        void L(boolean isPlaying);

        void e(int playbackState);

        void s(x0 timeline, int reason);
    }
}
