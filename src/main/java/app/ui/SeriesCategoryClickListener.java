/*
 * A tap on a series category in parental control toggles its lock. The row's category_id is
 * checked in categoryStore for the current user, then removed or added under "SERIES", and the
 * row's lock icon is hidden or shown to match.
 */
package app.ui;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.nathnetwork.xciptv.ParentalControlActivity;
import com.nathnetwork.xciptv.R;

import org.json.JSONException;

public class SeriesCategoryClickListener implements AdapterView.OnItemClickListener {
    public final ParentalControlActivity.SeriesGetCategoriesList holder;
    public SeriesCategoryClickListener(ParentalControlActivity.SeriesGetCategoriesList holder) { this.holder = holder; }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ImageView image = view.findViewById(R.id.imagelock);
        try {
            String category_id = holder.activity.categories.getJSONObject(position).getString("category_id");
            // Only a status of exactly "yes" counts as locked; any other value leads to adding the
            // category.
            if (holder.activity.categoryStore.getCategoryStatus(category_id, "SERIES", holder.activity.credentials.userId).equals("yes")) {
                holder.activity.categoryStore.removeCategory(category_id, "SERIES");
                image.setVisibility(View.INVISIBLE);
            } else {
                holder.activity.categoryStore.addCategory(category_id, "SERIES", holder.activity.credentials.userId);
                image.setVisibility(View.VISIBLE);
                // Only adding refreshes the whole list; removing just hides the icon on the tapped
                // row.
                holder.activity.categoryListView.invalidateViews();
            }
        } catch (JSONException e) {
            Log.e("ERROR", "ParentalControlActivity SeriesGetCategoriesList -" + e.getMessage());
        }
    }
}
