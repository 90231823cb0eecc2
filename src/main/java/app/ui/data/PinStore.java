package app.ui.data;

import android.content.Context;

/** The parental PIN's store; the screens of this code only construct it. */
public class PinStore {
    /**
     * Holds only the context it is given.
     */
    public final Context context;

    public PinStore(Context context) {
        this.context = context;
    }
}
