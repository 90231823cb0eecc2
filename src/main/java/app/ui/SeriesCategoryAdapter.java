/*
 * List adapter for series categories. For each row it loads the credentials of Config.currentUser
 * and inflates a category_list_item with the name in upper case. It shows the imagelock icon only
 * when CategoryFavouritesStore returns "yes" for that category id under the "SERIES" type and the
 * user's id. The screen width is read on every call to work out a text size scaled from a
 * 1280-pixel base.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.data.CategoryFavouritesStore;
import app.ui.data.CredentialsStore;
import app.ui.model.UserCredentials;
import app.ui.util.ScreenMetrics;

import com.nathnetwork.xciptv.R;
import com.nathnetwork.xciptv.util.Config;

import java.util.ArrayList;
import java.util.HashMap;

public class SeriesCategoryAdapter extends BaseAdapter {

    public Context context;
    public ArrayList<HashMap<String, String>> items;
    /**
     * This is replaced by the row map on each getView call, so it holds the last row drawn.
     */
    public HashMap<String, String> currentItem = new HashMap<>();

    public LayoutInflater inflater;

    public SeriesCategoryAdapter(Context context, ArrayList<HashMap<String, String>> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        //GET SCREEN SIZE
        ScreenMetrics size = new ScreenMetrics((Activity)context);
        int devicewidth = size.widthPixels;
        size.getHeightPixels();

        CredentialsStore rw = new CredentialsStore(context);
        // The user is read from shared Config.currentUser each time, so the icons follow whichever
        // user is set there when the row is drawn.
        UserCredentials cred = rw.getCredentials(Config.currentUser);

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.category_list_item, parent, false);
        currentItem = items.get(position);

        TextView text1 = view.findViewById(R.id.title);
        ImageView imageView = view.findViewById(R.id.imagelock);

        // The upper-casing uses the default locale.
        text1.setText(currentItem.get("category_name").toUpperCase());

        //SHOW ICON WHEN CATEGORY IS MARKED
        CategoryFavouritesStore fav = new CategoryFavouritesStore(context);
        String checked = fav.getCategoryStatus(currentItem.get("category_id"), "SERIES", cred.userId);
        // Only the exact string "yes" shows the icon. Any other status hides it.
        if(checked.equals("yes")){
            imageView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the icon's space, so names stay aligned whether or not a row is
            // marked.
            imageView.setVisibility(View.INVISIBLE);
        }

        // Integer math scales 18 by width/1280. A 1920-pixel width gives 27. A 1024-pixel width
        // gives 14, from 18432/1280 = 14.4 truncated.
        int textSize = 18*devicewidth/1280;

        return view;
    }
}
