/*
 * Signs in with the stored account named in the "currentUser" setting. With no such account, a
 * dialog that ends the app is shown; otherwise LoginTask fills the shared Config fields, copies
 * the server's live streams into the database and loads the favourites. LoginTask then returns
 * either null or a failure text. On the main thread, null opens CategoriesActivity and closes this
 * screen, while a failure text shows the not-set-up dialog with that reason.
 */
package com.nathnetwork.xciptv;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;

import app.ui.FinishActivityClickListener;
import app.ui.data.CredentialsStore;
import app.ui.data.DatabaseHelper;
import app.ui.model.UserCredentials;

import com.nathnetwork.xciptv.encryption.Encrypt;
import com.nathnetwork.xciptv.util.Config;
import com.nathnetwork.xciptv.util.Methods;

import org.json.JSONException;

import java.io.IOException;

/**
 * The start: signs in with the stored account of the setting "currentUser", copies its live
 * streams into the database and opens the home screen.
 */
public class SplashActivity extends Activity {
    public SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = getSharedPreferences(Config.prefsName, MODE_PRIVATE);
        // Config.currentUser is set first so later screens know the account in use; it stays null
        // when the setting is missing.
        Config.currentUser = prefs.getString("currentUser", null);
        UserCredentials account = new CredentialsStore(this).getCredentials(Config.currentUser);
        if (account == null) {
            showNotSetup(null);
        } else {
            new LoginTask(account).execute();
        }
    }

    /** The not-set-up dialog, with the server's reason when there is one; its button ends the app. */
    public void showNotSetup(String reason) {
        String message = getString(R.string.not_setup);
        // Not cancelable, so the back key cannot close it; its button is the only way out.
        new AlertDialog.Builder(this)
                .setMessage(reason == null ? message : message + "\n" + reason)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, new FinishActivityClickListener(this))
                .show();
    }

    public class LoginTask extends AsyncTask<Void, Void, String> {
        public final UserCredentials account;

        public LoginTask(UserCredentials account) {
            this.account = account;
        }

        /** Returns null when signed in, else the reason of the failure. */
        @Override
        protected String doInBackground(Void... voids) {
            // These must be set before Methods.api runs, because it builds the request address by
            // decrypting Config.serverUrl, username and password with Encrypt's in-process key.
            Config.serverUrl = Encrypt.encrypt(account.server);
            Config.username = Encrypt.encrypt(account.username);
            Config.password = Encrypt.encrypt(account.password);
            Config.userId = account.userId;
            Config.serverType = prefs.getString("serverType", "xtreamcodes");
            Config.playerType = prefs.getString("playerType", "EXO");
            Config.timeFormat = prefs.getString("timeFormat", "12");
            try {
                DatabaseHelper dbHelper = DatabaseHelper.get(SplashActivity.this);
                // On a non-2xx answer, fetch throws an IOException carrying the server's body, so
                // that text reaches the dialog.
                dbHelper.replaceStreams(account.userId, Methods.api("get_live_streams"));
                Config.favouriteChannels = dbHelper.getFavourites(account.userId);
                return null;
            } catch (IOException | JSONException e) {
                return e.getMessage();
            }
        }

        @Override
        protected void onPostExecute(String failure) {
            if (failure != null) {
                showNotSetup(failure);
            } else {
                startActivity(new Intent(SplashActivity.this, CategoriesActivity.class));
                // Finishing removes the splash screen from the back stack, so back from home does
                // not return here.
                finish();
            }
        }
    }
}
