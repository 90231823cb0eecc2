/*
 * Builds three equal-width list views side by side and fills them from the live, VOD and series
 * category calls, each run as its own AsyncTask. CategoriesTask holds the shared flow: fetch by
 * action name in the background, log and drop failures, convert the result to rows, then let the
 * subclass keep the raw array and set the adapter and click listener. Each load succeeds or fails
 * on its own, and a failed one leaves its column empty. categoryStore and credentials are set
 * before any load starts.
 */
package com.nathnetwork.xciptv;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.ListView;

import app.ui.SeriesCategoryAdapter;
import app.ui.SeriesCategoryClickListener;
import app.ui.TvCategoryAdapter;
import app.ui.TvCategoryFilterClickListener;
import app.ui.VodCategoryAdapter;
import app.ui.VodCategoryFilterClickListener;
import app.ui.data.CategoryFavouritesStore;
import app.ui.data.CredentialsStore;
import app.ui.model.UserCredentials;

import com.nathnetwork.xciptv.util.Config;
import com.nathnetwork.xciptv.util.Methods;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/** Parental control: the server's TV, VOD and series categories; a click locks or unlocks one. */
public class ParentalControlActivity extends Activity {
    public JSONArray tvCategories = new JSONArray();
    public JSONArray vodCategories = new JSONArray();
    /** The series categories. */
    public JSONArray categories = new JSONArray();
    public ListView tvCategoryList;
    public ListView vodCategoryList;
    public ListView categoryListView;
    public CategoryFavouritesStore categoryStore;
    public UserCredentials credentials;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        categoryStore = new CategoryFavouritesStore(this);
        // getCredentials returns null when Config.currentUser is null or has no stored account, so
        // credentials can be null from here on.
        credentials = new CredentialsStore(this).getCredentials(Config.currentUser);
        LinearLayout root = new LinearLayout(this);
        tvCategoryList = new ListView(this);
        vodCategoryList = new ListView(this);
        categoryListView = new ListView(this);
        for (ListView list : new ListView[]{tvCategoryList, vodCategoryList, categoryListView}) {
            // A width of 0 with weight 1 splits the row into three equal columns.
            root.addView(list, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        setContentView(root);
        new TvCategoryListTask().execute();
        new VodCategoryListTask().execute();
        new SeriesGetCategoriesList().execute();
    }

    /** Loads the categories of a player API action and shows them. */
    public abstract class CategoriesTask extends AsyncTask<Void, Void, JSONArray> {
        /**
         * Lets code that is handed the task reach the activity and its fields.
         */
        public final ParentalControlActivity activity = ParentalControlActivity.this;
        private final String action;

        CategoriesTask(String action) {
            this.action = action;
        }

        @Override
        protected JSONArray doInBackground(Void... voids) {
            try {
                return Methods.api(action);
            } catch (IOException | JSONException e) {
                Log.e("ERROR", "ParentalControlActivity " + action + " - " + e.getMessage());
                // Null tells onPostExecute to show nothing, which leaves that column's list and
                // array as they were.
                return null;
            }
        }

        @Override
        protected void onPostExecute(JSONArray loaded) {
            try {
                // show runs only when loading succeeded. A JSONException from the row conversion
                // is logged and leaves the column unfilled.
                if (loaded != null) show(loaded, Methods.toRows(loaded));
            } catch (JSONException e) {
                Log.e("ERROR", "ParentalControlActivity " + action + " - " + e.getMessage());
            }
        }

        /**
         * Runs on the main thread with the raw array and the same data as rows. Each subclass
         * keeps the array in its own field and sets its list's adapter and click listener.
         */
        abstract void show(JSONArray loaded, ArrayList<HashMap<String, String>> rows);
    }

    public class TvCategoryListTask extends CategoriesTask {
        TvCategoryListTask() {
            super("get_live_categories");
        }

        @Override
        void show(JSONArray loaded, ArrayList<HashMap<String, String>> rows) {
            // Keeping the array lets a position in tvCategoryList index the same entry in
            // tvCategories.
            tvCategories = loaded;
            tvCategoryList.setAdapter(new TvCategoryAdapter(activity, rows));
            tvCategoryList.setOnItemClickListener(new TvCategoryFilterClickListener(this));
        }
    }

    public class VodCategoryListTask extends CategoriesTask {
        VodCategoryListTask() {
            super("get_vod_categories");
        }

        @Override
        void show(JSONArray loaded, ArrayList<HashMap<String, String>> rows) {
            vodCategories = loaded;
            vodCategoryList.setAdapter(new VodCategoryAdapter(activity, rows));
            vodCategoryList.setOnItemClickListener(new VodCategoryFilterClickListener(this));
        }
    }

    public class SeriesGetCategoriesList extends CategoriesTask {
        SeriesGetCategoriesList() {
            super("get_series_categories");
        }

        @Override
        void show(JSONArray loaded, ArrayList<HashMap<String, String>> rows) {
            // Series categories are stored in the field named categories.
            categories = loaded;
            categoryListView.setAdapter(new SeriesCategoryAdapter(activity, rows));
            categoryListView.setOnItemClickListener(new SeriesCategoryClickListener(this));
        }
    }
}
