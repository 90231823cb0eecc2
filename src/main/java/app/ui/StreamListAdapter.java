/*
 * List adapter for channel rows. For each position it inflates a new channel_list_item, sets the
 * channel name, and colours the name from a selector resource. It shows the favourites icon when
 * the stream's id appears in the text of Config.favouriteChannels. That favourite check is a
 * substring search on the list's string form rather than a parsed lookup.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.data.CredentialsStore;
import app.ui.data.PinStore;
import app.ui.model.UserCredentials;

import com.nathnetwork.xciptv.R;
import com.nathnetwork.xciptv.util.Config;

import java.util.ArrayList;
import java.util.HashMap;

public class StreamListAdapter extends BaseAdapter {

    public Context context;
    public ArrayList<HashMap<String, String>> items;
    /**
     * This is overwritten by each getView call with the row being drawn.
     */
    public HashMap<String, String> currentItem = new HashMap<>();

    public CredentialsStore credentials;
    public LayoutInflater inflater;

    public StreamListAdapter(Context context, ArrayList<HashMap<String, String>> items) {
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

        PinStore pinStore = new PinStore(context);

        //GET LOGGED USER
        credentials = new CredentialsStore(context);
        UserCredentials cred = credentials.getCredentials(Config.currentUser);

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.channel_list_item, parent, false);
        currentItem = items.get(position);

        //VIEWS
        TextView text1 = view.findViewById(R.id.title);
        ImageView imgfav = view.findViewById(R.id.iconfavorites);

        //GET WINDOW SIZE
        int deviceSize = context.getResources().getDisplayMetrics().heightPixels;

        CredentialsStore rw = new CredentialsStore(context);

        //GET FAVOURITES
        if (Config.favouriteChannels.toString().contains("\"stream_id\":\""+currentItem.get("stream_id")+"\"")){
            imgfav.setVisibility(View.VISIBLE);
        } else {
            // GONE frees the icon's space, unlike the INVISIBLE used for the category row icons.
            imgfav.setVisibility(View.GONE);
        }

        text1.setText(currentItem.get("name"));
        // The selector is loaded as a ColorStateList, so the title colour follows the row's view
        // state.
        text1.setTextColor(context.getResources().getColorStateList(R.drawable.textview_selector));

        return view;
    }
}
