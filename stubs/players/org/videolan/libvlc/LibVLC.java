package org.videolan.libvlc;

import android.content.Context;

/** Stand-in for libVLC (see README): the library instance. */
public class LibVLC {
    /**
     * This stub ignores the context, whereas libVLC loads its native libraries here.
     */
    public LibVLC(Context context) {
    }
}
