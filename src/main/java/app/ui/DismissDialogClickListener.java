/*
 * Click listener tied to one AlertDialog shown by a CategoriesActivity. A click only dismisses
 * that dialog and makes no other change to the activity.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;

import com.nathnetwork.xciptv.CategoriesActivity;

public class DismissDialogClickListener implements View.OnClickListener {
    public final CategoriesActivity activity;
    public final AlertDialog dialog;

    public DismissDialogClickListener(CategoriesActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
