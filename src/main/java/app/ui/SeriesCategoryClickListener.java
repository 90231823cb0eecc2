package app.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import app.util.Helpers;

import com.nathnetwork.xciptv.ParentalControlActivity;
import com.nathnetwork.xciptv.R;

public class SeriesCategoryClickListener implements AdapterView.OnItemClickListener {
    public final ParentalControlActivity.SeriesGetCategoriesList holder;
    public SeriesCategoryClickListener(ParentalControlActivity.SeriesGetCategoriesList holder) { this.holder = holder; }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Fetches the lock icon of the clicked row, which shows or hides with the lock state.
        ImageView image = (ImageView) view.findViewById(R.id.iv_seriespin);
        try {
            String category_id = holder.activity.categories.getJSONObject(position).getString("category_id");
            // Toggles the category: a "yes" lock for this account is removed, otherwise a SERIES
            // lock is added for the account.
            if (holder.activity.parentalDb.isLocked(category_id, "SERIES", holder.activity.account.id).equals("yes")) {
                holder.activity.parentalDb.unlock(category_id, "SERIES");
                image.setVisibility(View.INVISIBLE);
            } else {
                holder.activity.parentalDb.lock(category_id, "SERIES", holder.activity.account.id);
                image.setVisibility(View.VISIBLE);
                // Only the locking branch redraws the list.
                holder.activity.categoryListView.invalidateViews();
            }
        } catch (org.json.JSONException e) {
            Helpers.logError(e, Helpers.newBuilder("ParentalControlActivity SeriesGetCategoriesList -"));
        }
    }
}
