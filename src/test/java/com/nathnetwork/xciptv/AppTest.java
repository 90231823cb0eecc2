package com.nathnetwork.xciptv;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nathnetwork.xciptv.util.Config;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import stub.ProviderServer;

/**
 * Runs the app in Robolectric against the stub provider server, with the account "home" stored
 * as the README says.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ProviderServer server;
    protected SharedPreferences prefs;

    @Before
    public void startServer() throws Exception {
        server = new ProviderServer();
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences(Config.prefsName, Context.MODE_PRIVATE);
        storeAccount("secret");
        prefs.edit().putString("currentUser", "home").putString("streamFormat", "ts").apply();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected void storeAccount(String password) {
        prefs.edit().putString("accounts", "{\"home\":{\"user_id\":\"7\",\"server\":\"" + server.url()
                + "\",\"username\":\"demo\",\"password\":\"" + password + "\"}}").apply();
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("Timed out waiting for " + what);
    }

    /** Builds and shows the activity that the given one started last. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the app and waits for the home screen. */
    protected static CategoriesActivity home() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor("the home screen", splash::isFinishing);
        return next(splash);
    }

    /** The texts shown in a view and its children. */
    protected static ArrayList<String> texts(View view) {
        ArrayList<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
