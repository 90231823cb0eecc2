/*
 * Shows a three-column GridView whose adapter takes the labels from R.array.home_labels and the
 * ICONS array. Clicking a position below SCREENS.length opens the screen at that index; any later
 * position opens the update dialog. screenWidth is static and is rewritten on each create, so it
 * holds the width measured by the most recent home screen.
 */
package com.nathnetwork.xciptv;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.GridView;

import app.ui.ApkUpdateCategoriesListener;
import app.ui.CategoryGridAdapter;
import app.ui.DismissDialogClickListener;
import app.ui.util.ScreenMetrics;
import app.util.Helpers;

import com.nathnetwork.xciptv.util.Config;

/** The home screen: a grid of tiles, one for each screen, the last for the app's update. */
public class CategoriesActivity extends Activity {
    public static int screenWidth;
    public SharedPreferences prefs;
    public Context context;

    /**
     * There are six icons but only five screens, so the last tile, position 5, has no screen and
     * falls through to the update dialog. Tiles map to screens by index, so ICONS, SCREENS and
     * home_labels must keep the same order.
     */
    private static final int[] ICONS = {R.drawable.icon_live, R.drawable.icon_parental, R.drawable.icon_reminders,
            R.drawable.icon_history, R.drawable.icon_settings, R.drawable.icon_update};
    private static final Class<?>[] SCREENS = {ChannelListActivity.class, ParentalControlActivity.class,
            ProgramRemindersActivity.class, UsersHistoryActivity.class, SettingsMenuActivity.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        prefs = getSharedPreferences(Config.prefsName, MODE_PRIVATE);
        screenWidth = new ScreenMetrics(this).widthPixels;
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new CategoryGridAdapter(this, getResources().getStringArray(R.array.home_labels), ICONS));
        grid.setOnItemClickListener((parent, view, position, id) -> {
            // With five screens, positions 0 to 4 open an activity and position 5 shows the
            // dialog.
            if (position < SCREENS.length) {
                startActivity(new Intent(this, SCREENS[position]));
            } else {
                showUpdateDialog();
            }
        });
        setContentView(grid);
    }

    public void showUpdateDialog() {
        // The buttons are "update" (positive) and "later" (negative). getButton returns a button
        // only after the dialog is shown, which showDialog has already done, so the listeners can
        // be attached on the next lines.
        AlertDialog dialog = Helpers.showDialog(this, getString(R.string.update_message), R.string.update, R.string.later);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ApkUpdateCategoriesListener(this, dialog));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new DismissDialogClickListener(this, dialog));
    }
}
