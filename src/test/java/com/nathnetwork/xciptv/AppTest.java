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
import android.widget.AbsListView;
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
        // A new stub server for each test, stopped in stopServer.
        server = new ProviderServer();
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences(Config.prefsName, Context.MODE_PRIVATE);
        // Stored before the app starts, since SplashActivity reads the account in onCreate.
        storeAccount("secret");
        // currentUser must name a stored account, or SplashActivity shows the not-set-up dialog
        // instead of home.
        prefs.edit().putString("currentUser", "home").putString("streamFormat", "ts").apply();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Protected so a test can store a different password before starting the app.
     */
    protected void storeAccount(String password) {
        // Accounts are one JSON object keyed by account name. server.url() goes in unescaped, so
        // it must hold no quote.
        prefs.edit().putString("accounts", "{\"home\":{\"user_id\":\"7\",\"server\":\"" + server.url()
                + "\",\"username\":\"demo\",\"password\":\"" + password + "\"}}").apply();
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // Idling the main looper delivers AsyncTask results posted there, and the short sleep
        // gives background work time to run.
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
        // Each call takes the next started intent, so calls must follow the order the activities
        // were started in.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        try {
            // Built with the same intent so its extras reach onCreate.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the app and waits for the home screen. */
    protected static CategoriesActivity home() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // SplashActivity finishes only after a successful sign-in; on failure it stays up and this
        // times out.
        waitFor("the home screen", splash::isFinishing);
        return next(splash);
    }

    /** Clicks a row of a list once its rows are laid out, and returns the row. */
    protected static View click(AbsListView list, int position) {
        // Children exist only once the list is laid out, so this waits to avoid a null row.
        waitFor("row " + position, () -> list.getChildCount() > position);
        View row = list.getChildAt(position);
        // The id passed is the position, matching what an ArrayAdapter gives as item id.
        list.performItemClick(row, position, position);
        return row;
    }

    /** Opens Live TV from home and waits for its categories. */
    protected ChannelListActivity liveTv() {
        CategoriesActivity home = home();
        // Row 0 of the home list is Live TV.
        click((AbsListView) content(home), 0);
        ChannelListActivity live = next(home);
        // Waits until more than three category rows are laid out.
        waitFor("the categories", () -> live.categoryList.getChildCount() > 3);
        return live;
    }

    /** Opens the player on a channel of a category, from home through Live TV. */
    protected PlayStreamEPGActivity play(int category, int channel) {
        ChannelListActivity live = liveTv();
        click(live.categoryList, category);
        waitFor("the channels", () -> live.channelList.getChildCount() > channel);
        click(live.channelList, channel);
        PlayStreamEPGActivity player = next(live);
        // Ready once the stream address is set and the guide shows at least one programme.
        waitFor("the channel to play", () -> !player.streamUrl.isEmpty() && player.epgList.getChildCount() > 0);
        return player;
    }

    /** The view that an activity set as its content. */
    @SuppressWarnings("unchecked")
    protected static <T extends View> T content(Activity activity) {
        // Child 0 of android.R.id.content is the view passed to setContentView.
        return (T) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The texts shown in a view and its children. */
    protected static ArrayList<String> texts(View view) {
        ArrayList<String> texts = new ArrayList<>();
        // Only visible TextViews count.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        }
        // A hidden ViewGroup is still walked, so the texts of its visible children are included.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
