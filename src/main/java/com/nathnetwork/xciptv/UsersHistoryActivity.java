/*
 * Shows one centred button whose click is handled by SetupClickListener, given "not_setup" when no
 * account is stored and "setup" otherwise. The status is read once in onCreate, so accounts added
 * while the screen is open do not change it. UsersHistoryTask reads every stored account off the
 * main thread and joins them into one text. It then shows that text in a dialog whose close button
 * gets UsersHistoryDismissListener.
 */
package com.nathnetwork.xciptv;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import app.ui.SetupClickListener;
import app.ui.UsersHistoryDismissListener;
import app.ui.data.CredentialsStore;
import app.ui.model.UserCredentials;
import app.util.Helpers;

/** A button that shows the stored accounts. */
public class UsersHistoryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button button = new Button(this);
        button.setText(R.string.users_history);
        String status = new CredentialsStore(this).getAllCredentials().isEmpty() ? "not_setup" : "setup";
        button.setOnClickListener(new SetupClickListener(this, status));
        FrameLayout root = new FrameLayout(this);
        root.addView(button, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
    }

    public static void showMessage(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    /** Shows each stored account's name, server and user in a dialog. */
    public class UsersHistoryTask extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... voids) {
            StringBuilder text = new StringBuilder();
            // Each account adds its name, server and user name on three lines plus a blank line.
            // For accounts A and B the text becomes "A\nsrvA\nuserA\n\nB\nsrvB\nuserB", because
            // trim drops the final blank line. With no accounts the text is empty.
            for (UserCredentials account : new CredentialsStore(UsersHistoryActivity.this).getAllCredentials()) {
                text.append(account.name).append('\n').append(account.server).append('\n')
                        .append(account.username).append("\n\n");
            }
            return text.toString().trim();
        }

        @Override
        protected void onPostExecute(String text) {
            AlertDialog dialog = Helpers.showDialog(UsersHistoryActivity.this, text, R.string.close);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(
                    new UsersHistoryDismissListener(UsersHistoryActivity.this, dialog));
        }
    }
}
