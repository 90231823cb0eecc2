/*
 * Handles a tap in the channel category list by recording the tapped position in shared Config
 * state, redrawing the category list, and filling the owning activity's categoryId and
 * categoryName. It then starts the activity's LoadChannelsTask, which reads those fields. Row 0 is
 * the favourites entry. Every other row is read from the activity's categories JSON array at the
 * same index.
 */
package app.ui;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.nathnetwork.xciptv.ChannelListActivity;
import com.nathnetwork.xciptv.R;
import com.nathnetwork.xciptv.util.Config;

import org.json.JSONException;

public class ChannelCategoryClickListener implements AdapterView.OnItemClickListener {
    public final ChannelListActivity.CategoryListTask holder;

    public ChannelCategoryClickListener(ChannelListActivity.CategoryListTask adapterHolder) {
        holder = adapterHolder;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // This is set before the try block, so the new position is kept even when the JSON lookup
        // below fails.
        Config.selectedCategoryPosition = position;
        holder.activity.categoryList.invalidateViews();
        try {
            // Row 0 never reads the categories array. Tapping row 3, for example, reads
            // categories[3].
            if (position == 0){
                //FAVORITES
                holder.activity.categoryId = "99999";
                // The name comes from the favourites string resource, so it follows the device
                // language.
                holder.activity.categoryName = holder.activity.context.getString(R.string.favourites);
                Config.selectedCategoryName = holder.activity.categoryName;
            } else {
                //GET CATEGORY ID
                holder.activity.categoryId = holder.activity.categories.getJSONObject(position).getString("category_id");
                holder.activity.categoryName = holder.activity.categories.getJSONObject(position).getString("category_name");
                Config.selectedCategoryName = holder.activity.categoryName;
            }

            //RUN CHANNELS
            holder.activity.new LoadChannelsTask().execute();
        } catch (JSONException e) {
            Log.e("ERROR", "ChannelsListActivity TvGetCategoriesList onItemClick - "+e.getMessage());
        }
    }
}
