/*
 * Toggles a VOD category's parental-control mark on tap. It looks up category_id in
 * activity.vodCategories at the tapped index and reads that category's status for the current
 * user. A "yes" status removes the "VOD" mark and hides the row's imagelock icon. Anything else
 * adds the mark, shows the icon and redraws the list.
 */
package app.ui;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.nathnetwork.xciptv.ParentalControlActivity;
import com.nathnetwork.xciptv.R;

import org.json.JSONException;

public class VodCategoryFilterClickListener implements AdapterView.OnItemClickListener {
    public final ParentalControlActivity.VodCategoryListTask holder;

    public VodCategoryFilterClickListener(ParentalControlActivity.VodCategoryListTask adapterHolder) {
        holder = adapterHolder;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //GET CATEGORY ID
        ImageView imageView = view.findViewById(R.id.imagelock);
        try {
            String categoryId = holder.activity.vodCategories.getJSONObject(position).getString("category_id");
            String status = holder.activity.categoryStore.getCategoryStatus(categoryId, "VOD", holder.activity.credentials.userId);
            // Only the exact string "yes" means marked, so any other status is treated as unmarked
            // and leads to an add.
            if (status.equals("yes")){
                holder.activity.categoryStore.removeCategory(categoryId, "VOD");
                imageView.setVisibility(View.INVISIBLE);
            } else {
                holder.activity.categoryStore.addCategory(categoryId, "VOD", holder.activity.credentials.userId);
                imageView.setVisibility(View.VISIBLE);
                // The list is redrawn only after an add. The removal path hides the icon on the
                // row directly.
                holder.activity.vodCategoryList.invalidateViews();
            }
        } catch (JSONException e) {
            // A lookup failure leaves the store and the icon untouched and is only logged.
            Log.e("ERROR", "ParentalControlActivity VodGetCategoriesList -"+e.getMessage());
        }
    }
}
