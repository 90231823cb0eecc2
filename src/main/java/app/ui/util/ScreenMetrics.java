/*
 * Reads the display size from the activity's resources once, at construction. The width is a
 * public field and the height is read through a getter.
 */
package app.ui.util;

import android.app.Activity;
import android.util.DisplayMetrics;

/** The size of the activity's display in pixels. */
public class ScreenMetrics {
    public final int widthPixels;
    private final int heightPixels;

    public ScreenMetrics(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        widthPixels = metrics.widthPixels;
        heightPixels = metrics.heightPixels;
    }

    public int getHeightPixels() {
        return heightPixels;
    }
}
